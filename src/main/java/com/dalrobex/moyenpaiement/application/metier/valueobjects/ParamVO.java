/*
 * Concrete IParamVO holding a code and a libelle. Both are public fields carrying annotations from
 * the parametrage screen package.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

public class ParamVO  implements IParamVO {
	

	private static final long serialVersionUID = 7616455995174906978L;
	/**
	 * code is annotated as an obligatoire INT of length 4 with pattern EXACTE, read-only and with
	 * search = false. libelle has length 2 with pattern MIN.
	 */
	@Ecran( search = false)
	@Composant(obligatoire = true, type = Composant.Type.INT,lenght = 4, lenghtPattern =  Composant.LenghtPattern.EXACTE,readonly = "readonly")
	public String code;
	
	@Ecran
	@Composant(obligatoire = true,lenght = 2, lenghtPattern =  Composant.LenghtPattern.MIN)
	public String libelle;
	
	
	
 public ParamVO (String code, String libelle) {
		this.code=code;
		this.libelle=libelle;
	}
public ParamVO () {
		
	}
	public  String getCode() {
		return code;
	}
	
	public  void setCode(String code) {
		this.code = code;
	}
	public  String getLibelle() {
		return libelle;
	}
	
	public  void setLibelle(String libelle) {
		this.libelle = libelle;
	}
   
	
}
