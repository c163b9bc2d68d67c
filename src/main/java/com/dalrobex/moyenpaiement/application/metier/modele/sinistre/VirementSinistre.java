package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

/**
 * Claim transfer. It holds the client's bank details both as one string (ribClient) and as
 * separate parts, plus the company's bank details in parts.
 */
public class VirementSinistre extends MoyenPaiement {
	

	/**
	 * This is the same number as in MiseAdispositionSinistre and MondatPostalSinistre. Changing it
	 * makes stored instances unreadable.
	 */
	private static final long serialVersionUID = 1558029230026656684L;
	private String libVirement;
	/**
	 * Whole client bank identifier. Nothing here keeps it consistent with the separate client
	 * fields below.
	 */
	private String ribClient;
	private String codEtabliClient;
	private String codLocaliteClient;
	private String numCompteClient;
	/**
	 * The client's bank details are split into establishment, locality, account and key parts,
	 * each set on its own. A partial set is accepted.
	 */
	private String cleRibClient;
	
	private String codEtabliCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	/**
	 * The company's bank details follow the same split as the client's, with no validation of any
	 * part.
	 */
	private String cleRibCompagnie;
	/**
	 * Free-text periodicity, with no fixed set of values enforced here.
	 */
	private String periodicite;
	
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	/**
	 * @return the cleRibClient
	 */
	public String getCleRibClient() {
		return cleRibClient;
	}
	/**
	 * @param cleRibClient the cleRibClient to set
	 */
	public void setCleRibClient(String cleRibClient) {
		this.cleRibClient = cleRibClient;
	}
	/**
	 * @return the cleRibCompagnie
	 */
	public String getCleRibCompagnie() {
		return cleRibCompagnie;
	}
	/**
	 * @param cleRibCompagnie the cleRibCompagnie to set
	 */
	public void setCleRibCompagnie(String cleRibCompagnie) {
		this.cleRibCompagnie = cleRibCompagnie;
	}
	/**
	 * @return the codEtabliClient
	 */
	public String getCodEtabliClient() {
		return codEtabliClient;
	}
	/**
	 * @param codEtabliClient the codEtabliClient to set
	 */
	public void setCodEtabliClient(String codEtabliClient) {
		this.codEtabliClient = codEtabliClient;
	}
	/**
	 * @return the codEtabliCompagnie
	 */
	public String getCodEtabliCompagnie() {
		return codEtabliCompagnie;
	}
	/**
	 * @param codEtabliCompagnie the codEtabliCompagnie to set
	 */
	public void setCodEtabliCompagnie(String codEtabliCompagnie) {
		this.codEtabliCompagnie = codEtabliCompagnie;
	}
	/**
	 * @return the codLocaliteClient
	 */
	public String getCodLocaliteClient() {
		return codLocaliteClient;
	}
	/**
	 * @param codLocaliteClient the codLocaliteClient to set
	 */
	public void setCodLocaliteClient(String codLocaliteClient) {
		this.codLocaliteClient = codLocaliteClient;
	}
	/**
	 * @return the codLocaliteCompagnie
	 */
	public String getCodLocaliteCompagnie() {
		return codLocaliteCompagnie;
	}
	/**
	 * @param codLocaliteCompagnie the codLocaliteCompagnie to set
	 */
	public void setCodLocaliteCompagnie(String codLocaliteCompagnie) {
		this.codLocaliteCompagnie = codLocaliteCompagnie;
	}
	/**
	 * @return the libVirement
	 */
	public String getLibVirement() {
		return libVirement;
	}
	/**
	 * @param libVirement the libVirement to set
	 */
	public void setLibVirement(String libVirement) {
		this.libVirement = libVirement;
	}
	
	/**
	 * @return the numCompteClient
	 */
	public String getNumCompteClient() {
		return numCompteClient;
	}
	/**
	 * @param numCompteClient the numCompteClient to set
	 */
	public void setNumCompteClient(String numCompteClient) {
		this.numCompteClient = numCompteClient;
	}
	/**
	 * @return the numCompteCompagnie
	 */
	public String getNumCompteCompagnie() {
		return numCompteCompagnie;
	}
	/**
	 * @param numCompteCompagnie the numCompteCompagnie to set
	 */
	public void setNumCompteCompagnie(String numCompteCompagnie) {
		this.numCompteCompagnie = numCompteCompagnie;
	}
	/**
	 * @return the periodicite
	 */
	public String getPeriodicite() {
		return periodicite;
	}
	/**
	 * @param periodicite the periodicite to set
	 */
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}
	
	
	
}
