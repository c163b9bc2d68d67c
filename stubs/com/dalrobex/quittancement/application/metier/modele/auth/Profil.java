// Stand-in for the absent quittancement application: user profile, read through Utilisateur.getRefProfil().
package com.dalrobex.quittancement.application.metier.modele.auth;

import java.io.Serializable;

public class Profil implements Serializable {

	private String code;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
}
