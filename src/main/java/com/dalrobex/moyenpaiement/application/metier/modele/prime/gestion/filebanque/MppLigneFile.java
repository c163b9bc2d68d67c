package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;

/**
 * Ligne de fichier banque cote prime : la LigneFile du sinistre, identifiee par id et typee.
 */
public class MppLigneFile extends LigneFile {

	private static final long serialVersionUID = 1L;
	/**
	 * Only id and type are added here; the other line fields come from LigneFile.
	 */
	private Long id;
	private String type;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
