/*
 * Serializable bean for one payment means recorded against a positioning: amount to collect,
 * currency, state, operation and cancellation dates, creating user, plus links to its payment
 * mode, its positioning, its sort entries and its remittances. The subclasses in this package add
 * the fields of each payment kind. cloner duplicates the bean through BeanUtils and then clears
 * the id.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

public class MppMoyenPaiement implements Serializable{

	private static final long serialVersionUID = 9170853882786375825L;
	private Long id;
	private MppPositionnement refMppPositionnement;
	private Date datOperation;
	private String etat;
	private Date datAnnulation;
	private Double mntEncaisser;
	private String devise;
	private String utilisateur; // utilisateur qui crée le moyen de paiement
	private String referenceMode;
	/**
	 * Raw List, so its elements are untyped and callers must cast what they read from it.
	 */
	private List refMppSort;
	private MppModePaiement refMppModePaiement;
	/**
	 * MppRemise compares by numRemise, so contains or remove on this list match any remittance
	 * with the same number, not the same instance.
	 */
	private List<MppRemise> refRemise;
	private String code;
	private String libelle;
	private Long idLigne; // pour lier les moyenpaiement avec la ligne dans le bordereau

	/**
	 * Starts false and changes only through setModifier; nothing else in this class reads it.
	 */
	private boolean modifier=false;
	private String commentaire;
	
	public boolean isModifier() {
		return modifier;
	}
	public void setModifier(boolean modifier) {
		this.modifier = modifier;
	}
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
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getDatAnnulation() {
		return datAnnulation;
	}
	public void setDatAnnulation(Date datAnnulation) {
		this.datAnnulation = datAnnulation;
	}
	public Date getDatOperation() {
		return datOperation;
	}
	public void setDatOperation(Date datOperation) {
		this.datOperation = datOperation;
	}
	public String getDevise() {
		return devise;
	}
	public void setDevise(String devise) {
		this.devise = devise;
	}
	public String getEtat() {
		return etat;
	}
	public void setEtat(String etat) {
		this.etat = etat;
	}
	public Double getMntEncaisser() {
		return mntEncaisser;
	}
	public void setMntEncaisser(Double mntEncaisser) {
		this.mntEncaisser = mntEncaisser;
	}
	public MppModePaiement getRefMppModePaiement() {
		return refMppModePaiement;
	}
	public void setRefMppModePaiement(MppModePaiement refMppModePaiement) {
		this.refMppModePaiement = refMppModePaiement;
	}
	public MppPositionnement getRefMppPositionnement() {
		return refMppPositionnement;
	}
	public void setRefMppPositionnement(MppPositionnement refMppPositionnement) {
		this.refMppPositionnement = refMppPositionnement;
	}
	public List getRefMppSort() {
		return refMppSort;
	}
	public void setRefMppSort(List refMppSort) {
		this.refMppSort = refMppSort;
	}
	public String getUtilisateur() {
		return utilisateur;
	}
	public void setUtilisateur(String utilisateur) {
		this.utilisateur = utilisateur;
	}
	public String getReferenceMode() {
		return referenceMode;
	}
	public void setReferenceMode(String referenceMode) {
		this.referenceMode = referenceMode;
	}
	/**
	 * Returns Object, so callers cast. The target is always a plain MppMoyenPaiement, so calling
	 * this on a subclass such as MppPrelevement returns a base-class object and the subclass-only
	 * properties are not carried over. Any exception from BeanUtils propagates to the caller.
	 */
	public Object cloner() throws Exception{
		// copie superficielle des proprietes, avec id remis a zero
		MppMoyenPaiement mp=new MppMoyenPaiement();
		// BeanUtils takes the destination first and the source second; swapping them would
		// overwrite this object with the empty one.
		BeanUtils.copyProperties(mp, this);
		mp.setId(new Long(0));
		return mp;
	}
	public Long getIdLigne() {
		return idLigne;
	}
	public void setIdLigne(Long idLigne) {
		this.idLigne = idLigne;
	}
	public List<MppRemise> getRefRemise() {
		return refRemise;
	}
	public void setRefRemise(List<MppRemise> refRemise) {
		this.refRemise = refRemise;
	}
	public String getCommentaire() {
		return commentaire;
	}
	public void setCommentaire(String commentaire) {
		this.commentaire = commentaire;
	}
}
