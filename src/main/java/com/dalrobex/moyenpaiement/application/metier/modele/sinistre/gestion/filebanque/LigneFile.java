/*
 * Base line type for bank files that implements IFile. It carries identifiers, creation and
 * generation dates, a status and a return file name. It also has an amount formatter that
 * LigneMiseAdisposition uses to render its fixed-width amount.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.IFile;

import java.util.Date;

public class LigneFile implements IFile{
	private static final long serialVersionUID = 1L;
	private Long identifiant;
	private Long idFile;
	private Date dateCreationLigne;
	private Date dateGenerationFile;
	private String statut;
	private String fileNameRetour;
	
	
	public Date getDateCreationLigne() {
		return dateCreationLigne;
	}
	public void setDateCreationLigne(Date dateCreationLigne) {
		this.dateCreationLigne = dateCreationLigne;
	}
	public Date getDateGenerationFile() {
		return dateGenerationFile;
	}
	public void setDateGenerationFile(Date dateGenerationFile) {
		this.dateGenerationFile = dateGenerationFile;
	}
	public String getFileNameRetour() {
		return fileNameRetour;
	}
	public void setFileNameRetour(String fileNameRetour) {
		this.fileNameRetour = fileNameRetour;
	}
	public Long getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(Long identifiantLigne) {
		this.identifiant = identifiantLigne;
	}
	
	public Long getIdFile() {
		return idFile;
	}
	public void setIdFile(Long idFile) {
		this.idFile = idFile;
	}
	public String getStatut() {
		return statut;
	}
	public void setStatut(String statut) {
		this.statut = statut;
	}
	/**
	 * Treats the last two characters as decimals and parses the rest as an int, which drops
	 * leading zeros. For example, "0000000000012345" splits into 123 and "45", giving "123.45".
	 * Input shorter than three characters, non-numeric text or an integer part above 2147483647
	 * throws, and null throws NullPointerException.
	 */
	public String formatterMontant(String montantIn){
		int length = montantIn.length();
		String partieDecimale = montantIn.substring(length - 2, length);
		String partieEntiereSt = montantIn.substring(0, length - 2); 
		Integer partieEntiere = Integer.valueOf(partieEntiereSt);
		return partieEntiere+"."+partieDecimale;
	}
	String codeMotifRejetLigne;
	String nomBeneficiaireLigne;
	String montantLigne;
	/**
	 * Returns an empty string here; LigneMiseAdisposition overrides it to format its own amount.
	 */
	public String getMontantLigne() {
		return "";
	};
	String infoClient;
	String refReglement;
}
