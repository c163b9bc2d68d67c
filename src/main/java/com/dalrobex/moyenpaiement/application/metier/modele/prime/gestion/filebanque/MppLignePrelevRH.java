/*
 * Models one fixed-width line made of six @AFile-annotated text fields, whose declared widths add
 * up to 65 characters (15+5+2+24+16+3). It also holds two unannotated references, to an
 * MppFileRetour and an MppMoyenPaiement. The only derived value is getMontantLigne, which passes
 * the transaction amount to the inherited formatterMontant.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile;

public class MppLignePrelevRH extends MppLigneFile {

    private MppFileRetour refMppFileRetour;
    private MppMoyenPaiement refMppMoyenPaiement;
    
    @AFile(lenght = 15, type = AFile.Type.STRING, appendWith = " ") private String numContrat;
    @AFile(lenght = 5, type = AFile.Type.STRING, appendWith = " ") private String matricule;
    /**
     * Two characters typed INT but given a space as fill character rather than 0.
     */
    @AFile(lenght = 2, type = AFile.Type.INT, appendWith = " ") private String mois;
    /**
     * A 24-character STRING field that declares 0 as its fill character, unlike the other text
     * fields here, which use a space.
     */
    @AFile(lenght = 24 ,type = AFile.Type.STRING, appendWith = "0") private String reference;
    /**
     * In declaration order the amount starts after 46 characters (15+5+2+24) and covers offsets 46
     * to 61, leaving the 3-character motif at 62 to 64.
     */
    @AFile(lenght = 16, type = AFile.Type.NUMERIC, appendWith = "0") private String montantTransaction;
    @AFile(lenght = 3, type = AFile.Type.STRING,  appendWith = " ") private String motif;

    public String getMatricule() {
        return matricule;
    }

    public void setMatricule(String matricule) {
        this.matricule = matricule;
    }

    public String getMois() {
        return mois;
    }

    public void setMois(String mois) {
        this.mois = mois;
    }

    public String getMontantTransaction() {
        return montantTransaction;
    }

    public void setMontantTransaction(String montantTransaction) {
        this.montantTransaction = montantTransaction;
    }

    public String getNumContrat() {
        return numContrat;
    }

    public void setNumContrat(String numContrat) {
        this.numContrat = numContrat;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public MppFileRetour getRefMppFileRetour() {
        return refMppFileRetour;
    }

    public void setRefMppFileRetour(MppFileRetour refMppFileRetour) {
        this.refMppFileRetour = refMppFileRetour;
    }

    public MppMoyenPaiement getRefMppMoyenPaiement() {
        return refMppMoyenPaiement;
    }

    public void setRefMppMoyenPaiement(MppMoyenPaiement refMppMoyenPaiement) {
        this.refMppMoyenPaiement = refMppMoyenPaiement;
    }

    public String getMotif() {
        return motif;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }
    
    /**
     * Formats montantTransaction through the inherited helper; the raw field stays as it was set.
     */
    public String getMontantLigne() {
        return formatterMontant(getMontantTransaction());
    }
}
