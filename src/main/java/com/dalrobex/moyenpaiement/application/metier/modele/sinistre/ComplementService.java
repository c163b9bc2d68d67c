package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import java.io.Serializable;

/**
 * Pairs a service code with a mail value. It declares no serialVersionUID, so the JVM computes one
 * from the class shape.
 */
public class ComplementService implements Serializable {
	private String codeService;
	private String mail;
	/**
	 * @return the codeService
	 */
	public String getCodeService() {
		return codeService;
	}
	/**
	 * @param codeService the codeService to set
	 */
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}
	/**
	 * @return the mail
	 */
	public String getMail() {
		return mail;
	}
	/**
	 * @param mail the mail to set
	 */
	public void setMail(String mail) {
		this.mail = mail;
	}
}
