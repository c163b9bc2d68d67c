/*
 * Groups one positioning record: an id, two totals, currency, user, state, operation and
 * cancellation dates, and two untyped lists of payment entries and receipts. Its real logic is
 * equality. equals(Object) checks the type and delegates to an overload that reads every declared
 * field through commons-beanutils getters and compares the values. hashCode folds the same ten
 * data fields with a multiplier of 31. The amounts are Strings carrying optional DOUBLE Validate
 * annotations, so comparing them compares text.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import java.lang.reflect.Field;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

import org.apache.commons.beanutils.BeanUtilsBean;

public class MppPositionnementVO implements IValueObject {

    private static final long serialVersionUID = 7054407578260274482L;
    private String              id;
    @Validate(obligatoire = false, type = Validate.Type.DOUBLE)
    private String              mntEncaisserTotal;
    @Validate(obligatoire = false, type = Validate.Type.DOUBLE)
    private String              mntTotalQuittance;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String              devise;
    private String              utilisateur;
    /**
     * Raw Lists with no element type, so nothing here restricts what they hold; getRefMppQuittance
     * hands its list out as List<MppQuittanceVO> by an unchecked conversion, so a wrong element
     * type shows up only when an element is read.
     */
    private List                refMppMoyenPaiement;
    private List                refMppQuittance;
    private String              etat;
    private String              datOperation;
    private String              datAnnulation;

    
    
    
    /**
     * @return the datAnnulation
     */
    public String getDatAnnulation() {
        return datAnnulation;
    }

    /**
     * @param datAnnulation the datAnnulation to set
     */
    public void setDatAnnulation(String datAnnulation) {
        this.datAnnulation = datAnnulation;
    }

    /**
     * @return the datOperation
     */
    public String getDatOperation() {
        return datOperation;
    }

    /**
     * @param datOperation the datOperation to set
     */
    public void setDatOperation(String datOperation) {
        this.datOperation = datOperation;
    }

    /**
     * @return the devise
     */
    public String getDevise() {
        return devise;
    }

    /**
     * @param devise the devise to set
     */
    public void setDevise(String devise) {
        this.devise = devise;
    }

    /**
     * @return the etat
     */
    public String getEtat() {
        return etat;
    }

    /**
     * @param etat the etat to set
     */
    public void setEtat(String etat) {
        this.etat = etat;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the mntEncaisserTotal
     */
    public String getMntEncaisserTotal() {
        return mntEncaisserTotal;
    }

    /**
     * @param mntEncaisserTotal the mntEncaisserTotal to set
     */
    public void setMntEncaisserTotal(String mntEncaisserTotal) {
        this.mntEncaisserTotal = mntEncaisserTotal;
    }

    /**
     * @return the mntTotalQuittance
     */
    public String getMntTotalQuittance() {
        return mntTotalQuittance;
    }

    /**
     * @param mntTotalQuittance the mntTotalQuittance to set
     */
    public void setMntTotalQuittance(String mntTotalQuittance) {
        this.mntTotalQuittance = mntTotalQuittance;
    }

    /**
     * @return the refMppMoyenPaiement
     */
    public List getRefMppMoyenPaiement() {
        return refMppMoyenPaiement;
    }

    /**
     * @param refMppMoyenPaiement the refMppMoyenPaiement to set
     */
    public void setRefMppMoyenPaiement(List refMppMoyenPaiement) {
        this.refMppMoyenPaiement = refMppMoyenPaiement;
    }

    /**
     * @return the refMppQuittance
     */
    public List<MppQuittanceVO> getRefMppQuittance() {
        return refMppQuittance;
    }

    /**
     * @param refMppQuittance the refMppQuittance to set
     */
    public void setRefMppQuittance(List refMppQuittance) {
        this.refMppQuittance = refMppQuittance;
    }

    /**
     * @return the utilisateur
     */
    public String getUtilisateur() {
        return utilisateur;
    }

    /**
     * @param utilisateur the utilisateur to set
     */
    public void setUtilisateur(String utilisateur) {
        this.utilisateur = utilisateur;
    }
    
    /**
     * Verifie que 2 MppPositionnementVO sont identiques
     * 
     * @return true si identiques
     */
    public boolean equals(MppPositionnementVO mppPositionnementVO) {
        // A null argument returns false before any reflection takes place.
        if (mppPositionnementVO == null) {
            return false;
        }
        // getDeclaredFields lists only the fields declared in that exact class, not inherited
        // ones.
        Field[] fields = mppPositionnementVO.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (!"serialVersionUID".equals(field.getName())) {
                Object value = null;
                Object thisValue = null;
                try {
                    // Because amounts compare as text, mntEncaisserTotal "100" and "100.00" count
                    // as different. The two lists compare through List.equals, element by element
                    // and in order.
                    value = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(mppPositionnementVO,
                            field.getName());
                    thisValue = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(this, field.getName());
                    if (value != null && thisValue == null) {
                        return false;
                    } else if (thisValue != null && value == null) {
                        return false;
                    } else if (value != null && thisValue != null && !value.equals(thisValue)) {
                        return false;
                    }
                } catch (Exception e) {
                    // propriete inaccessible : ignoree dans la comparaison
                }
            }
        }
        // Reached when no readable property differed, and also when no property could be read at
        // all.
        return true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starts at 1, and for each of the ten fields multiplies by 31 and adds that field's hash,
        // using 0 for null. With only id set to hash h, result goes 31, 961, 29791, 923521, then
        // 31*923521 + h, and is multiplied by 31 five more times, wrapping on int overflow.
        // Changing the field order here changes every hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((datAnnulation == null) ? 0 : datAnnulation.hashCode());
        result = prime * result + ((datOperation == null) ? 0 : datOperation.hashCode());
        result = prime * result + ((devise == null) ? 0 : devise.hashCode());
        result = prime * result + ((etat == null) ? 0 : etat.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((mntEncaisserTotal == null) ? 0 : mntEncaisserTotal.hashCode());
        result = prime * result + ((mntTotalQuittance == null) ? 0 : mntTotalQuittance.hashCode());
        result = prime * result + ((refMppMoyenPaiement == null) ? 0 : refMppMoyenPaiement.hashCode());
        result = prime * result + ((refMppQuittance == null) ? 0 : refMppQuittance.hashCode());
        result = prime * result + ((utilisateur == null) ? 0 : utilisateur.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false; any other match,
        // including a subclass instance, is cast and sent to the field-by-field overload above.
        return obj instanceof MppPositionnementVO && equals((MppPositionnementVO) obj);
    }
}
