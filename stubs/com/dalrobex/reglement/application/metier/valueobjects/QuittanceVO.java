// Stand-in for the absent reglement application: settlement receipt as its services exchange it.
package com.dalrobex.reglement.application.metier.valueobjects;

import java.io.Serializable;
import java.util.List;

public class QuittanceVO implements Serializable {

	private String numQuittance;
	private String numSinistre;
	private String codBranche;
	private String etatQuittance;
	private String valTre;
	private String typIntermediaire;
	private String codIntermediaire;
	private String codProduit;
	private String numPolice;
	private String typeQuittance;
	private String nomPartieAdverse;
	private String refReglement;
	private String modReglement;
	private String motifEtat;
	private String datEtat;
	private String evenement;
	private String codCoass;
	private String codSociete;
	private String numClient;
	private String raisonSoc;
	private String typBeneficiare;
	private String codBeneficiaire;
	private String codPays;
	private String mntTaxe;
	private String datEmission;
	private String codUtilisateur;
	private String codeSousTypeQuittance;
	private String codCat;
	private String devisePenalite;
	private String devisePrestation;
	private String deviseTaxe;
	private String nomBeneficiaire;
	private String codeServiceOrdonnateur;
	private String mntPrestation;
	private List<DetailQuittanceVO> listDetailPrestationVO;

	public String getNumQuittance() { return numQuittance; }
	public void setNumQuittance(String numQuittance) { this.numQuittance = numQuittance; }
	public String getNumSinistre() { return numSinistre; }
	public void setNumSinistre(String numSinistre) { this.numSinistre = numSinistre; }
	public String getCodBranche() { return codBranche; }
	public void setCodBranche(String codBranche) { this.codBranche = codBranche; }
	public String getEtatQuittance() { return etatQuittance; }
	public void setEtatQuittance(String etatQuittance) { this.etatQuittance = etatQuittance; }
	public String getValTre() { return valTre; }
	public void setValTre(String valTre) { this.valTre = valTre; }
	public String getTypIntermediaire() { return typIntermediaire; }
	public void setTypIntermediaire(String typIntermediaire) { this.typIntermediaire = typIntermediaire; }
	public String getCodIntermediaire() { return codIntermediaire; }
	public void setCodIntermediaire(String codIntermediaire) { this.codIntermediaire = codIntermediaire; }
	public String getCodProduit() { return codProduit; }
	public void setCodProduit(String codProduit) { this.codProduit = codProduit; }
	public String getNumPolice() { return numPolice; }
	public void setNumPolice(String numPolice) { this.numPolice = numPolice; }
	public String getTypeQuittance() { return typeQuittance; }
	public void setTypeQuittance(String typeQuittance) { this.typeQuittance = typeQuittance; }
	public String getNomPartieAdverse() { return nomPartieAdverse; }
	public void setNomPartieAdverse(String nomPartieAdverse) { this.nomPartieAdverse = nomPartieAdverse; }
	public void setRefReglement(String refReglement) { this.refReglement = refReglement; }
	public void setModReglement(String modReglement) { this.modReglement = modReglement; }
	public void setMotifEtat(String motifEtat) { this.motifEtat = motifEtat; }
	public void setDatEtat(String datEtat) { this.datEtat = datEtat; }
	public void setEvenement(String evenement) { this.evenement = evenement; }
	public void setCodCoass(String codCoass) { this.codCoass = codCoass; }
	public void setCodSociete(String codSociete) { this.codSociete = codSociete; }
	public void setNumClient(String numClient) { this.numClient = numClient; }
	public void setRaisonSoc(String raisonSoc) { this.raisonSoc = raisonSoc; }
	public void setTypBeneficiare(String typBeneficiare) { this.typBeneficiare = typBeneficiare; }
	public void setCodBeneficiaire(String codBeneficiaire) { this.codBeneficiaire = codBeneficiaire; }
	public void setCodPays(String codPays) { this.codPays = codPays; }
	public void setMntTaxe(String mntTaxe) { this.mntTaxe = mntTaxe; }
	public void setDatEmission(String datEmission) { this.datEmission = datEmission; }
	public void setCodUtilisateur(String codUtilisateur) { this.codUtilisateur = codUtilisateur; }
	public void setCodeSousTypeQuittance(String codeSousTypeQuittance) { this.codeSousTypeQuittance = codeSousTypeQuittance; }
	public void setCodCat(String codCat) { this.codCat = codCat; }
	public void setDevisePenalite(String devisePenalite) { this.devisePenalite = devisePenalite; }
	public void setDevisePrestation(String devisePrestation) { this.devisePrestation = devisePrestation; }
	public void setDeviseTaxe(String deviseTaxe) { this.deviseTaxe = deviseTaxe; }
	public void setNomBeneficiaire(String nomBeneficiaire) { this.nomBeneficiaire = nomBeneficiaire; }
	public void setCodeServiceOrdonnateur(String codeServiceOrdonnateur) { this.codeServiceOrdonnateur = codeServiceOrdonnateur; }
	public void setMntPrestation(String mntPrestation) { this.mntPrestation = mntPrestation; }
	public List<DetailQuittanceVO> getListDetailPrestationVO() { return listDetailPrestationVO; }
	public void setListDetailPrestationVO(List<DetailQuittanceVO> listDetailPrestationVO) { this.listDetailPrestationVO = listDetailPrestationVO; }
}
