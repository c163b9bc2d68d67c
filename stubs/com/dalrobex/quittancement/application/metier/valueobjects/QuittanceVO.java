// Stand-in for the absent quittancement application: premium receipt; as a search answer, listQtcVO holds the receipts found.
package com.dalrobex.quittancement.application.metier.valueobjects;

import java.io.Serializable;
import java.util.List;

public class QuittanceVO implements Serializable {

	private String numQuittance;
	private String numPolice;
	private String codeTypeIntermediaire;
	private String codeIntermediaire;
	private String codeProduit;
	private String codClient;
	private String codDevisePrm;
	private String mntTotalQuittance;
	private String codeBranche;
	private String datEmission;
	private String datDebAssurance;
	private String datFinAssurance;
	private String evenementGenerateur;
	private String codeCategorie;
	private String codCoass;
	private String imgContrat;
	private String idSociete;
	private String typQuittance;
	private String raisonSociale;
	private String adresse;
	private String ville;
	private String codeSocieteGestion;
	private String mntAccessoire;
	private String mntCommission;
	private String mntPrimeNet;
	private String mntTaxe;
	private String mntTaxeCommiss;
	private List<QuittanceVO> listQtcVO;
	private List<DetailQuittanceGarantieVO> listDetailQuittanceGarentieVO;

	public String getNumQuittance() { return numQuittance; }
	public void setNumQuittance(String numQuittance) { this.numQuittance = numQuittance; }
	public String getNumPolice() { return numPolice; }
	public void setNumPolice(String numPolice) { this.numPolice = numPolice; }
	public String getCodeTypeIntermediaire() { return codeTypeIntermediaire; }
	public void setCodeTypeIntermediaire(String codeTypeIntermediaire) { this.codeTypeIntermediaire = codeTypeIntermediaire; }
	public String getCodeIntermediaire() { return codeIntermediaire; }
	public void setCodeIntermediaire(String codeIntermediaire) { this.codeIntermediaire = codeIntermediaire; }
	public String getCodeProduit() { return codeProduit; }
	public void setCodeProduit(String codeProduit) { this.codeProduit = codeProduit; }
	public String getCodClient() { return codClient; }
	public void setCodClient(String codClient) { this.codClient = codClient; }
	public String getCodDevisePrm() { return codDevisePrm; }
	public String getMntTotalQuittance() { return mntTotalQuittance; }
	public void setMntTotalQuittance(String mntTotalQuittance) { this.mntTotalQuittance = mntTotalQuittance; }
	public String getCodeBranche() { return codeBranche; }
	public void setCodeBranche(String codeBranche) { this.codeBranche = codeBranche; }
	public void setDatEmission(String datEmission) { this.datEmission = datEmission; }
	public void setDatDebAssurance(String datDebAssurance) { this.datDebAssurance = datDebAssurance; }
	public void setDatFinAssurance(String datFinAssurance) { this.datFinAssurance = datFinAssurance; }
	public void setEvenementGenerateur(String evenementGenerateur) { this.evenementGenerateur = evenementGenerateur; }
	public void setCodeCategorie(String codeCategorie) { this.codeCategorie = codeCategorie; }
	public void setCodCoass(String codCoass) { this.codCoass = codCoass; }
	public void setImgContrat(String imgContrat) { this.imgContrat = imgContrat; }
	public void setIdSociete(String idSociete) { this.idSociete = idSociete; }
	public void setTypQuittance(String typQuittance) { this.typQuittance = typQuittance; }
	public void setRaisonSociale(String raisonSociale) { this.raisonSociale = raisonSociale; }
	public void setAdresse(String adresse) { this.adresse = adresse; }
	public void setVille(String ville) { this.ville = ville; }
	public void setCodeSocieteGestion(String codeSocieteGestion) { this.codeSocieteGestion = codeSocieteGestion; }
	public void setMntAccessoire(String mntAccessoire) { this.mntAccessoire = mntAccessoire; }
	public void setMntCommission(String mntCommission) { this.mntCommission = mntCommission; }
	public void setMntPrimeNet(String mntPrimeNet) { this.mntPrimeNet = mntPrimeNet; }
	public void setMntTaxe(String mntTaxe) { this.mntTaxe = mntTaxe; }
	public void setMntTaxeCommiss(String mntTaxeCommiss) { this.mntTaxeCommiss = mntTaxeCommiss; }
	public List<QuittanceVO> getListQtcVO() { return listQtcVO; }
	public void setListQtcVO(List<QuittanceVO> listQtcVO) { this.listQtcVO = listQtcVO; }
	public List<DetailQuittanceGarantieVO> getListDetailQuittanceGarentieVO() { return listDetailQuittanceGarentieVO; }
	public void setListDetailQuittanceGarentieVO(List<DetailQuittanceGarantieVO> listDetailQuittanceGarentieVO) { this.listDetailQuittanceGarentieVO = listDetailQuittanceGarentieVO; }
}
