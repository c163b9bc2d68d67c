package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Search criteria for the file listing. Every field is a String, so dates travel as text and no
 * format or range is checked here; a null field is simply left as null.
 */
public class SearchMadVO implements IValueObject {
	private static final long	serialVersionUID	= 1L;

	
	/**
	 * Kept as free text; which values are accepted is decided by whoever reads this object.
	 */
	private String typeSort;
	/**
	 * Lower bound of the date range, as text. Nothing here checks that it comes before
	 * dateSortFin.
	 */
	private String dateSortDebut;
	private String dateSortFin;
	/**
	 * The field and its accessors are spelled refFicheir; a mapper or page that binds by property
	 * name must use that exact spelling.
	 */
	private String refFicheir;
	private String refStructure;
	private String dateFichierDebut;
	private String dateFichierFin;
	private String numeroSinistre;
	private String numeroQuittance;
	private String dateReglementQuittanceDebut;
	private String dateReglementQuittanceFin;
	/**
	 * Unlike the other fields, this one has accessors with no Javadoc; it is still an ordinary
	 * property.
	 */
	private String sortValider;
	
	/**
	 * @return the typeSort
	 */
	public String getTypeSort() {
		return typeSort;
	}
	/**
	 * @param typeSort the typeSort to set
	 */
	public void setTypeSort(String typeSort) {
		this.typeSort = typeSort;
	}
	/**
	 * @return the dateSortDebut
	 */
	public String getDateSortDebut() {
		return dateSortDebut;
	}
	/**
	 * @param dateSortDebut the dateSortDebut to set
	 */
	public void setDateSortDebut(String dateSortDebut) {
		this.dateSortDebut = dateSortDebut;
	}
	/**
	 * @return the dateSortFin
	 */
	public String getDateSortFin() {
		return dateSortFin;
	}
	/**
	 * @param dateSortFin the dateSortFin to set
	 */
	public void setDateSortFin(String dateSortFin) {
		this.dateSortFin = dateSortFin;
	}
	/**
	 * @return the refFicheir
	 */
	public String getRefFicheir() {
		return refFicheir;
	}
	/**
	 * @param refFicheir the refFicheir to set
	 */
	public void setRefFicheir(String refFicheir) {
		this.refFicheir = refFicheir;
	}
	/**
	 * @return the refStructure
	 */
	public String getRefStructure() {
		return refStructure;
	}
	/**
	 * @param refStructure the refStructure to set
	 */
	public void setRefStructure(String refStructure) {
		this.refStructure = refStructure;
	}
	/**
	 * @return the dateFichierDebut
	 */
	public String getDateFichierDebut() {
		return dateFichierDebut;
	}
	/**
	 * @param dateFichierDebut the dateFichierDebut to set
	 */
	public void setDateFichierDebut(String dateFichierDebut) {
		this.dateFichierDebut = dateFichierDebut;
	}
	/**
	 * @return the dateFichierFin
	 */
	public String getDateFichierFin() {
		return dateFichierFin;
	}
	/**
	 * @param dateFichierFin the dateFichierFin to set
	 */
	public void setDateFichierFin(String dateFichierFin) {
		this.dateFichierFin = dateFichierFin;
	}
	/**
	 * @return the numeroSinistre
	 */
	public String getNumeroSinistre() {
		return numeroSinistre;
	}
	/**
	 * @param numeroSinistre the numeroSinistre to set
	 */
	public void setNumeroSinistre(String numeroSinistre) {
		this.numeroSinistre = numeroSinistre;
	}
	/**
	 * @return the numeroQuittance
	 */
	public String getNumeroQuittance() {
		return numeroQuittance;
	}
	/**
	 * @param numeroQuittance the numeroQuittance to set
	 */
	public void setNumeroQuittance(String numeroQuittance) {
		this.numeroQuittance = numeroQuittance;
	}
	/**
	 * @return the dateReglementQuittanceDebut
	 */
	public String getDateReglementQuittanceDebut() {
		return dateReglementQuittanceDebut;
	}
	/**
	 * @param dateReglementQuittanceDebut the dateReglementQuittanceDebut to set
	 */
	public void setDateReglementQuittanceDebut(String dateReglementQuittanceDebut) {
		this.dateReglementQuittanceDebut = dateReglementQuittanceDebut;
	}
	/**
	 * @return the dateReglementQuittanceFin
	 */
	public String getDateReglementQuittanceFin() {
		return dateReglementQuittanceFin;
	}
	/**
	 * @param dateReglementQuittanceFin the dateReglementQuittanceFin to set
	 */
	public void setDateReglementQuittanceFin(String dateReglementQuittanceFin) {
		this.dateReglementQuittanceFin = dateReglementQuittanceFin;
	}

	public String getSortValider() {
		return sortValider;
	}

	public void setSortValider(String sortValider) {
		this.sortValider = sortValider;
	}


}
