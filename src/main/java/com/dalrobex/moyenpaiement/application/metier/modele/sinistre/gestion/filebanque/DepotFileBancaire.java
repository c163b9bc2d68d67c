/*
 * Holds one bank-file deposit setting: a service code, a category, optional branch and product
 * codes, and the send and receive paths. Each editable field carries screen and component
 * annotations that state whether it is required, its length and, for some fields, an integer type.
 * toString renders the four codes as a pipe-separated key. compareTo ranks settings by which of
 * the branch and product codes are filled, so an ascending sort puts the most specific settings
 * last.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

import java.io.Serializable;

public class DepotFileBancaire implements Serializable,Comparable {

	private static final long serialVersionUID = 46127709653790804L;
	private Long identifiant;
	@Ecran
	@Composant (obligatoire=true,lenght=5,lenghtPattern=Composant.LenghtPattern.EXACTE)
	private String codeService;
	@Ecran (search=false)
	@Composant (obligatoire=true,type=Composant.Type.INT,lenght=3,lenghtPattern=Composant.LenghtPattern.EXACTE)
	private String codeProduit;
	@Ecran (search=false)
	@Composant (obligatoire=true,type=Composant.Type.INT,lenght=2)
	private String codeBranche;
	@Ecran (search=false)
	@Composant (obligatoire=true,lenght=3,type=Composant.Type.INT)
	private String categorie;
	@Ecran (search=false)
	@Composant (obligatoire=true)
	private String pathSend;
	@Ecran (search=false)
	@Composant (obligatoire=true)
	private String pathRecev; 
	
	public String getCategorie() {
		return categorie;
	}
	public void setCategorie(String categorie) {
		this.categorie = categorie;
	}
	public String getCodeBranche() {
		return codeBranche;
	}
	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}
	public String getCodeProduit() {
		return codeProduit;
	}
	public void setCodeProduit(String codeProduit) {
		this.codeProduit = codeProduit;
	}
	public String getCodeService() {
		return codeService;
	}
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}
	public Long getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}
	public String getPathRecev() {
		return pathRecev;
	}
	public void setPathRecev(String pathRecev) {
		this.pathRecev = pathRecev;
	}
	public String getPathSend() {
		return pathSend;
	}
	public void setPathSend(String pathSend) {
		this.pathSend = pathSend;
	}
	public String toString(){
		// A null branch shows as "0" and a null product as "0000". Service code and category are
		// concatenated as they are, so a null one appears as the text null. Example: service
		// "ABCDE", category "100", branch null and product "012" give "ABCDE|100|0|012".
		String curCodeBranche = "0";
		String curCodeProduit = "0000";
		if(codeBranche!=null){
			curCodeBranche = codeBranche;
		}
		if(codeProduit!=null){
			curCodeProduit = codeProduit;
		}
		return codeService+"|"+categorie+"|"+curCodeBranche+"|"+curCodeProduit;
	}
	/**
	 * Orders entries so that ones with fewer null codes sort after ones with more. An entry with
	 * both branch and product set sorts after any other, and two such entries compare as equal.
	 */
	@Override
	public int compareTo(Object o) {
		// The argument must be a DepotFileBancaire; any other type fails this cast with
		// ClassCastException.
		DepotFileBancaire depotFileBancaire = (DepotFileBancaire)o;
		// The tests below amount to four tiers: neither code < product only < branch only < both.
		// Example: this with branch "01" only, against one with product "123" only, fails the
		// first four tests and returns 1 at the branch-only test.
		if( this.getCodeBranche()!=null && this.getCodeProduit()!=null ){
			return (depotFileBancaire.getCodeBranche()!=null && depotFileBancaire.getCodeProduit()!=null) ? 0 : 1;
		}else if( this.getCodeBranche()==null && this.getCodeProduit()==null 
				&& (depotFileBancaire.getCodeBranche()!=null || depotFileBancaire.getCodeProduit()!=null) ){
			return -1;
		}else if( depotFileBancaire.getCodeBranche()==null && depotFileBancaire.getCodeProduit()==null 
				&& (this.getCodeBranche()!=null || this.getCodeProduit()!=null )){
			return 1;
		}else if( depotFileBancaire.getCodeBranche()!=null && depotFileBancaire.getCodeProduit()!=null ){
			return -1;
		}else if( this.getCodeBranche()!=null && this.getCodeProduit()==null 
				&& depotFileBancaire.getCodeBranche()==null){
			// By this point the other entry has exactly one code, so a null branch means it is
			// product only.
			return 1;
		}else if( this.getCodeBranche()==null && this.getCodeProduit()!=null 
				&& depotFileBancaire.getCodeBranche()!=null){
			return -1;
		}else if( this.getCodeBranche()==null && this.getCodeProduit()!=null && depotFileBancaire.getCodeBranche()==null ){
			if(depotFileBancaire.getCodeProduit()==null)
				return 1;
		}
		// Pairs in the same tier end here: both empty, both branch only, or both product only.
		return 0;
	}
}
