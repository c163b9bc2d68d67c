/*
 * Process-wide holder for report settings: edition path, logo path, company signature and a
 * separator. getInstance lazily creates the single instance; every caller shares it and sees
 * changes made by any setter. Fields stay null until something sets them.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

public class ConfigReport {
	private static ConfigReport instance = null;
	private String editionPath;
	private String logoPath;
	private String signatureCompagnie;
	private String separator;

	private ConfigReport() {
	}

	/**
	 * Synchronized on the class, so two first calls at the same time still create only one
	 * instance.
	 */
	public static final synchronized ConfigReport getInstance() {
		if (instance == null) {
			instance = new ConfigReport();
		}
		return instance;
	}

	public String getEditionPath() {
		return editionPath;
	}

	/**
	 * Setters are not synchronized, so values written on one thread are not guaranteed visible to
	 * other threads without outside ordering.
	 */
	public void setEditionPath(String editionPath) {
		this.editionPath = editionPath;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public String getSignatureCompagnie() {
		return signatureCompagnie;
	}

	public void setSignatureCompagnie(String signatureCompagnie) {
		this.signatureCompagnie = signatureCompagnie;
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

}
