/*
 * Serializable remittance of a payment means: number, date, comment and a back-reference to the
 * MppMoyenPaiement. Hashing and equality ignore the id, the date, the comment and the link.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.Date;

public class MppRemise implements Serializable{

	private static final long serialVersionUID = 1L;
	private Long id;
	private Date dateRemise;
	private String numRemise;
	private String commentaire;
	private MppMoyenPaiement refMppMoyenPaiement;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getDateRemise() {
		return dateRemise;
	}
	public void setDateRemise(Date dateRemise) {
		this.dateRemise = dateRemise;
	}
	public String getNumRemise() {
		return numRemise;
	}
	public void setNumRemise(String numRemise) {
		this.numRemise = numRemise;
	}
	public MppMoyenPaiement getRefMppMoyenPaiement() {
		return refMppMoyenPaiement;
	}
	public void setRefMppMoyenPaiement(MppMoyenPaiement refMppMoyenPaiement) {
		this.refMppMoyenPaiement = refMppMoyenPaiement;
	}
	
	/**
	 * Hashes numRemise only, so remittances that are equal share a hash. A null number gives
	 * 31*1+0 = 31.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((numRemise == null) ? 0 : numRemise.hashCode());
		return result;
	}
	/**
	 * Egalite basee uniquement sur le numero de remise.
	 */
	public boolean equals(Object object){
		// instanceof fails for null or other types, which then return false. A null numRemise
		// equals only another null numRemise.
		if(object instanceof MppRemise){
			MppRemise remise=(MppRemise) object;
			if(this.numRemise == null ? remise.getNumRemise() == null : this.numRemise.equals(remise.getNumRemise())){
				return true;
			}
		}
		return false;
	}
	public String getCommentaire() {
		return commentaire;
	}
	public void setCommentaire(String commentaire) {
		this.commentaire = commentaire;
	}
}
