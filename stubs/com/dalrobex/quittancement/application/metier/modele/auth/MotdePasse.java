// Stand-in for the absent quittancement application: password entity (HAB_MOTDEPASSE), the latest by dateCreation counts.
package com.dalrobex.quittancement.application.metier.modele.auth;

import java.io.Serializable;
import java.util.Date;

public class MotdePasse implements Serializable {

	private Long id;
	private String motdePasse;
	private Date dateCreation;
	private Long idUtilisateur;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getMotdePasse() { return motdePasse; }
	public void setMotdePasse(String motdePasse) { this.motdePasse = motdePasse; }
	public Date getDateCreation() { return dateCreation; }
	public void setDateCreation(Date dateCreation) { this.dateCreation = dateCreation; }
	public Long getIdUtilisateur() { return idUtilisateur; }
	public void setIdUtilisateur(Long idUtilisateur) { this.idUtilisateur = idUtilisateur; }
}
