/*
 * Fills the autorisationDePrelevement Jasper report. getDataObject copies the value object found
 * under "objetReport" into a MppAutorisationPrelevement bean and wraps it in a Result.
 * getHashMapFromObject and getVectorFromObject then take that bean and return the named report
 * parameters and a one-element vector holding it.
 */
package com.dalrobex.moyenpaiement.application.metier.manager;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppAutorisationPrelevement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppAutorisationPrelevementVO;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import ma.co.omnidata.framework.services.edition.Result;
import ma.co.omnidata.framework.services.edition.impl.AbstractReportsManager;
import ma.co.omnidata.framework.services.edition.impl.result.ResultImpl;

import org.apache.commons.beanutils.BeanUtilsBean;

public class EditAutorisationPrelevementManager extends AbstractReportsManager {

    private Properties props = new Properties();
    /**
     * Mark written into the one periodicity key chosen in getHashMapFromObject.
     */
    private final String COCHER ="X";
    public EditAutorisationPrelevementManager(String type, Map parameters) {
        super(type, parameters);
        // getResource returns null when the template is absent from the classpath, and the
        // constructor then fails with NullPointerException. The resolved path replaces the type
        // given to super.
        URL url = getClass().getResource("/edition/autorisationDePrelevement.jasper");
        setType(url.getPath());
    }

    public Result getDataObject(Map parametres) throws Exception {
        // Objet contenant les données envoyées par la présentation
        MppAutorisationPrelevementVO vo = (MppAutorisationPrelevementVO) parametres.get("objetReport");
        // objet du résultat retourné
        Result result = new ResultImpl();
        MppAutorisationPrelevement bean = new MppAutorisationPrelevement();
        // Copies each readable value-object property onto the bean's writable property of the same
        // name. The map must hold a MppAutorisationPrelevementVO under "objetReport", or the cast
        // above fails.
        BeanUtilsBean.getInstance().copyProperties(bean, vo);
        result.setData(bean);
        return result;
    }

    @Override
    public Map getHashMapFromObject(Object objet) {
        // The argument must be the bean built by getDataObject; any other type fails with
        // ClassCastException.
        MppAutorisationPrelevement bean = (MppAutorisationPrelevement) objet;
        // Field values go in as read, so a null field becomes a null entry under its key.
        Map hshParameters = new HashMap();
        /**************************    la partie debiteur ***********************************/
        hshParameters.put("nomDebiteur",bean.getNomDebiteur());
        hshParameters.put("prenomDebiteur",bean.getPrenomDebiteur());
        hshParameters.put("adresseDebiteur",bean.getAdresseDebiteur());
        hshParameters.put("cpDebiteur",bean.getCpDebiteur());
        hshParameters.put("villeDebiteur",bean.getVilleDebiteur());
        /**************************    la partie banque  ***********************************/
        hshParameters.put("codeBanqueDebiteur",bean.getCodeBanqueDebiteur());
        hshParameters.put("codeLocaliteDebiteur",bean.getCodeLocaliteDebiteur());
        hshParameters.put("numCompteDebiteur",bean.getNumCompteDebiteur());
        hshParameters.put("cleRibDebiteur",bean.getCleRibDebiteur());
        hshParameters.put("lblBanqueDebiteur",bean.getLblBanqueDebiteur());
        hshParameters.put("adresseBanqueDebiteur",bean.getAdresseBanqueDebiteur());
        hshParameters.put("cpBanqueDebiteur",bean.getCpBanqueDebiteur());
        hshParameters.put("villeBanqueDebiteur",bean.getVilleBanqueDebiteur());
        /**************************    la partie contrat ***********************************/
        hshParameters.put("numContrat",bean.getNumContrat());
        // Sets at most one key to "X": code "M" selects periodiciteMens, "T" periodiciteTrim, "A"
        // periodiciteAnnu and "U" periodiciteUnique. Any other code, or null, leaves all four keys
        // absent, because "M".equals(null) is false.
        if("M".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteMens",COCHER);
        else if("T".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteTrim",COCHER);
        else if("A".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteAnnu",COCHER);
        else if("U".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteUnique",COCHER);

        /**************************    la partie signature ***********************************/
        hshParameters.put("nomCreancier",bean.getNomCreancier());
        hshParameters.put("adresseCreancier",bean.getAdresseCreancier());
        hshParameters.put("numNationalEmetteur",bean.getNumNationalEmetteur());

        hshParameters.put("faitA",bean.getFaitA());
        hshParameters.put("faitLe",bean.getFaitLe());
        return hshParameters;
    }

    @Override
    public Vector getVectorFromObject(Object objet) {
        MppAutorisationPrelevement b = (MppAutorisationPrelevement) objet;
        Vector vcChild = new Vector();
        // Holds only the single bean, so the vector always has exactly one element.
        vcChild.add(b);
        return vcChild;
    }

    /**
     * Returns its argument unchanged; the template path was already set as the type in the
     * constructor.
     */
    public String getJasperFile(String type) {
        return type;
    }

    public String get(String key) {
        return props.getProperty(key);
    }

}
