/*
 * Rejection reference entry made of a code and a label, with its screen behaviour declared through
 * the Composant and Ecran annotations. The generic parametrage layer reads these annotations to
 * build the form and search screens; the class itself only stores the two strings.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

import java.io.Serializable;

public class Rejet implements Serializable {

	private static final long serialVersionUID = 6012558915121396229L;
	/**
	 * Code is required, numeric, exactly 3 characters and read-only; Ecran(search = false) keeps
	 * it out of the search criteria.
	 */
	@Composant(obligatoire = true, type = Composant.Type.INT, lenght = 3, lenghtPattern = Composant.LenghtPattern.EXACTE, readonly = "readonly")
	@Ecran(search = false)
	private String code;
	
	@Composant(obligatoire = true)
	@Ecran
	private String libelle;

	
	/**
	 * The getter carries its own Composant with a dynamic select whose options come from the named
	 * class, keyed on its code and showing its libelle.
	 */
	@Ecran
	@Composant(composant = Composant.HTMLComposant.SELECT_DYNAMIC, obligatoire = true, selectDynamicClassName = "com.dalrobex.parametrage.test.CategorieRejet", sdKey = "code", sdLibelle = "libelle")
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLibelle() {
		return libelle;
	}
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	
}
