/*
 * Describes one bank file deposit setting: a service code, a category, branch and product codes,
 * and send and receive paths. Screen and field annotations declare which fields are required,
 * their lengths and their integer types. toString joins the key fields into a pipe-separated
 * string. compareTo ranks settings by which of the branch and product codes are present.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

import java.io.Serializable;

public class MppDepotFileBancaire implements Serializable{

	private static final long	serialVersionUID	= 46127709653790804L;

	private Long				identifiant;

	@Ecran
	@Composant(obligatoire = true, lenght = 5,lenghtPattern=Composant.LenghtPattern.EXACTE)
	private String				codeService;

	@Ecran(search = false)
	@Composant(obligatoire = true, type = Composant.Type.INT, lenght = 3, lenghtPattern=Composant.LenghtPattern.EXACTE)
	private String				codeProduit;

	@Ecran(search = false)
	@Composant(obligatoire = true, type = Composant.Type.INT, lenght = 2)
	private String				codeBranche;

	@Ecran(search = false)
	@Composant(obligatoire = true,lenght = 3, type = Composant.Type.INT)
	private String				categorie;

	@Ecran(search = false)
	@Composant(obligatoire = true)
	private String				pathSend;

	@Ecran(search = false)
	@Composant(obligatoire = true)
	private String				pathRecev;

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

	@Override
	public String toString() {

		// Defaults used when a code is null, so the string always has four fields: service ABCDE,
		// category 100 and both codes null give ABCDE|100|0|0000.
		String curCodeBranche = "0";
		String curCodeProduit = "0000";
		if (codeBranche != null) {
			curCodeBranche = codeBranche;
		}
		if (codeProduit != null) {
			curCodeProduit = codeProduit;
		}
		return codeService + "|" + categorie + "|" + curCodeBranche + "|" + curCodeProduit;
	}

	// Ranks entries by how many of the branch and product codes are set.
	public int compareTo(Object o) {
		// o must be an MppDepotFileBancaire; any other type makes this cast throw
		// ClassCastException.
		MppDepotFileBancaire depotFileBancaire = (MppDepotFileBancaire) o;
		// Tests run from most to least specific, giving the order both codes > branch only >
		// product only > neither. Each later test relies on earlier ones having ruled cases out.
		if ((getCodeBranche() != null) && (getCodeProduit() != null)) {
			if ((depotFileBancaire.getCodeBranche() != null) && (depotFileBancaire.getCodeProduit() != null)) {
				return 0;
			}
			return 1;
		}
		// This has neither code, while the other has at least one.
		if ((getCodeBranche() == null) && (getCodeProduit() == null)
					&& ((depotFileBancaire.getCodeBranche() != null) || (depotFileBancaire.getCodeProduit() != null))) {
			return -1;
		}
		// Mirror case: the other has neither code, while this has at least one.
		if ((depotFileBancaire.getCodeBranche() == null) && (depotFileBancaire.getCodeProduit() == null)
					&& ((getCodeBranche() != null) || (getCodeProduit() != null))) {
			return 1;
		}
		// From here this has exactly one code, and the other has one or both; both ranks higher.
		if ((depotFileBancaire.getCodeBranche() != null) && (depotFileBancaire.getCodeProduit() != null)) {
			return -1;
		}
		// Branch only outranks product only; earlier tests leave the other with product only here.
		if ((getCodeBranche() != null) && (getCodeProduit() == null) && (depotFileBancaire.getCodeBranche() == null)) {
			return 1;
		}
		// Product only ranks below the other's branch only.
		if ((getCodeBranche() == null) && (getCodeProduit() != null)) {
			if (depotFileBancaire.getCodeBranche() != null)
				return -1;
			if (depotFileBancaire.getCodeProduit() == null)
				return 1;
		}
		// Equal specificity: neither and neither, branch only on both, or product only on both.
		// The code values themselves are never compared.
		return 0;
	}

}
