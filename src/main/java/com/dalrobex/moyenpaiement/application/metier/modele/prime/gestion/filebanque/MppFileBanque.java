/*
 * Holds one generated bank file. It keeps the file's name, generation date, total amount, line
 * count, status and raw content, plus the list of MppLigneFile lines it contains. Lines are added
 * through addMppLigneFile, which creates the list on first use. The content can be read or written
 * either as a byte array or, through the HibernateTools singleton, as a JDBC Blob, and both views
 * share the single file field.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;

import java.io.Serializable;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MppFileBanque implements Serializable {

    private Long id;
    private String nomFichier;
    private Date dateGeneration;
    private Double montantTotalFichier;
    private Integer nombreLigne;
    private String statut;
    /**
     * Only stored form of the file content; the Blob accessors below read and write through this
     * array.
     */
    private byte[] file;

    /**
     * Null until the first addMppLigneFile or setRefMppLigneFile call. The getter and setter pass
     * the list object itself, so changes made through either are seen here.
     */
    private List<MppLigneFile> refMppLigneFile;
    private String prefixeName;

    public Date getDateGeneration() {
        return dateGeneration;
    }

    public void setDateGeneration(Date dateGeneration) {
        this.dateGeneration = dateGeneration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getMontantTotalFichier() {
        return montantTotalFichier;
    }

    public void setMontantTotalFichier(Double montantTotalFichier) {
        this.montantTotalFichier = montantTotalFichier;
    }

    public Integer getNombreLigne() {
        return nombreLigne;
    }

    public void setNombreLigne(Integer nombreLigne) {
        this.nombreLigne = nombreLigne;
    }

    public String getNomFichier() {
        return nomFichier;
    }

    public void setNomFichier(String nomFichier) {
        this.nomFichier = nomFichier;
    }

    public List<MppLigneFile> getRefMppLigneFile() {
        return refMppLigneFile;
    }

    public void setRefMppLigneFile(List<MppLigneFile> refMppLigneFile) {
        this.refMppLigneFile = refMppLigneFile;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public String getPrefixeName() {
        return prefixeName;
    }

    public void setPrefixeName(String prefixeName) {
        this.prefixeName = prefixeName;
    }

    public byte[] getFile() {
        return file;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }
    
    
    /**
     * Delegates to the HibernateTools instance with whatever getFile returns at call time; no Blob
     * is kept in this object.
     */
    public Blob getFileBlob() {
       return HibernateTools.getInstance().createBlob(getFile());
    }

    /**
     * Converts the Blob to bytes and stores them through setFile, which replaces any previous
     * content.
     */
    public void setFileBlob(Blob fileBlob) {
        setFile(HibernateTools.getInstance().toByteArray(fileBlob));
    }
    
    /**
     * Creates an ArrayList on first use so callers need not set up the list. Null or repeated
     * entries are appended as given.
     */
    public void addMppLigneFile(MppLigneFile mppLigneFile){
        if(refMppLigneFile==null) refMppLigneFile= new ArrayList<MppLigneFile>();
        refMppLigneFile.add(mppLigneFile);
    }

}
