/*
 * Fills the orderDeVirement Jasper report. getDataObject copies selected fields, one by one, from
 * the value object under "objetReport" into a MppOrdreVirement bean and wraps it in a Result.
 * getHashMapFromObject and getVectorFromObject then take that bean and return the named report
 * parameters and a one-element vector holding it.
 */
package com.dalrobex.moyenpaiement.application.metier.manager;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppOrdreVirement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppOrdreVirementVO;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import ma.co.omnidata.framework.services.edition.Result;
import ma.co.omnidata.framework.services.edition.impl.AbstractReportsManager;
import ma.co.omnidata.framework.services.edition.impl.result.ResultImpl;

public class EditOrdreVirementManager extends AbstractReportsManager {

    private Properties props = new Properties();
    /**
     * Mark written into the one periodicity key chosen in getHashMapFromObject.
     */
    private final String COCHER ="X";
    public EditOrdreVirementManager(String type, Map parameters) {
        super(type, parameters);
        // getResource returns null when the template is absent from the classpath, and the
        // constructor then fails with NullPointerException. The resolved path replaces the type
        // given to super.
        URL url = getClass().getResource("/edition/orderDeVirement.jasper");
        setType(url.getPath());
    }

    /**
     * The map must hold a MppOrdreVirementVO under "objetReport". A value of another type fails
     * the cast, and a missing entry fails at the first getter call.
     */
    public Result getDataObject(Map parametres) throws Exception {
        // Objet contenant les données envoyées par la présentation
        MppOrdreVirementVO vo = (MppOrdreVirementVO) parametres.get("objetReport");
        // objet du résultat retourné
        Result result = new ResultImpl();
        // Only the fields set below are copied, so any other bean property keeps the value the
        // bean's constructor gave it.
        MppOrdreVirement bean = new MppOrdreVirement();
        bean.setAdresseClient(vo.getAdresseClient());
        bean.setNomClient(vo.getNomClient());
        bean.setNomBanque(vo.getNomBanque());
        bean.setAdresseBanque(vo.getAdresseBanque());
        bean.setNumCompteClient(vo.getNumCompteClient());
        bean.setMontant(vo.getMontant());
        bean.setMontantEnLettres(vo.getMontantEnLettres());
        bean.setPeriodicite(vo.getPeriodicite());
        bean.setDateDepart(vo.getDateDepart());
        bean.setBeneficiaire(vo.getBeneficiaire());
        bean.setNumContrat(vo.getNumContrat());

        bean.setCodeBanqueBeneficiaire(vo.getCodeBanqueBeneficiaire());
        bean.setCodeLocaliteBeneficiaire(vo.getCodeLocaliteBeneficiaire());
        bean.setNumCompteBeneficiaire(vo.getNumCompteBeneficiaire());
        bean.setCleRibBeneficiaire(vo.getCleRibBeneficiaire());
        bean.setFaitA(vo.getFaitA());
        // Takes the date from getFaitLee on the value object and stores it as faitLe on the bean.
        bean.setFaitLe(vo.getFaitLee());
        result.setData(bean);
        return result;
    }

    @Override
    public Map getHashMapFromObject(Object objet) {
        // The argument must be the bean built by getDataObject; any other type fails with
        // ClassCastException.
        MppOrdreVirement bean = (MppOrdreVirement) objet;
        // Field values go in as read, so a null field becomes a null entry under its key.
        Map hshParameters = new HashMap();
        hshParameters.put("nomClient",bean.getNomClient());
        hshParameters.put("adresseClient",bean.getAdresseClient());
        hshParameters.put("nomBanque",bean.getNomBanque());
        hshParameters.put("adresseBanque",bean.getAdresseBanque());
        hshParameters.put("numCompteClient",bean.getNumCompteClient());
        hshParameters.put("montant",bean.getMontant());
        hshParameters.put("montantEnLettres",bean.getMontantEnLettres());
        // Sets at most one key to "X": code "M" selects periodiciteMens, "T" periodiciteTrim, "A"
        // periodiciteAnnu and "U" periodiciteUnique. Any other code, or null, leaves all four keys
        // absent.
        if("M".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteMens",COCHER);
        else if("T".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteTrim",COCHER);
        else if("A".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteAnnu",COCHER);
        else if("U".equals(bean.getPeriodicite()))
           hshParameters.put("periodiciteUnique",COCHER);

        hshParameters.put("dateDepart",bean.getDateDepart());
        hshParameters.put("beneficiaire",bean.getBeneficiaire());
        hshParameters.put("numContrat",bean.getNumContrat());
        
        // These beneficiary bank fields are passed to the report separately from the client's
        // single numCompteClient value.
        hshParameters.put("codeBanqueBeneficiaire",bean.getCodeBanqueBeneficiaire());
        hshParameters.put("codeLocaliteBeneficiaire",bean.getCodeLocaliteBeneficiaire());
        hshParameters.put("numCompteBeneficiaire",bean.getNumCompteBeneficiaire());
        hshParameters.put("cleRibBeneficiaire",bean.getCleRibBeneficiaire());

        hshParameters.put("faitA",bean.getFaitA());
        hshParameters.put("faitLe",bean.getFaitLe());
        return hshParameters;
    }

    @Override
    public Vector getVectorFromObject(Object objet) {
        MppOrdreVirement b = (MppOrdreVirement) objet;
        // Holds only the single bean, so the vector always has exactly one element.
        Vector vcChild = new Vector();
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
