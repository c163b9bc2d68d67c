/*
 * Abstract JUnit 3 base for use-case tests that sets up shared fixtures and helpers for calling
 * business services. The no-argument constructor builds a user, a params map that carries that
 * user under "USER", and a PositionnementVO. That VO's quittance list comes from
 * getListQuittances, which asks the subclass's getClassUC which quittance nature to use.
 * Subclasses store each service reply in the shared result field, which MessageErreur and
 * getRefReglement read afterwards. initConfig starts the framework once per JVM, and
 * invokeBusiness runs a secured action through OMNIFacade.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre.PositionnementUCTestChequePrime;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre.PositionnementUCTestVirementPrime;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.reglement.application.metier.valueobjects.DetailQuittanceVO;
import com.dalrobex.reglement.application.metier.valueobjects.TaxePrestationVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.core.IServices;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.validation.impl.ValidationUnitaireInit;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class TestUC extends TestCase {


    public RmiTools rmiTools = RmiTools.getInstance();
    /**
     * Starts as an empty Result so the hasErrorMessages checks in subclasses have an object to
     * call, even when the remote call throws before result is reassigned.
     */
    public IResult result = new Result();
    public Utilisateur utilisateur = new Utilisateur();
    /**
     * Raw map that is sent as the parameters of every service call; subclasses add their keys in
     * setUp and in the test methods before calling.
     */
    public HashMap params = new HashMap();
    /**
     * Host and port strings that rmiTools.callService uses to reach the reglement service and the
     * moyen paiement service.
     */
    public static final String HOST_REGLEMENT = "172.22.25.193:1116";
    public static final String HOST_MOYENPAIEMENT = "172.22.25.193:1109";

    public PositionnementVO pos = new PositionnementVO();
    public static IPersistenceService dao;
    /**
     * Used by getQuittance to stamp datEmission with the current time.
     */
    protected DateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

    /**
     * Any checked exception from getListQuittances is wrapped in a RuntimeException, so a broken
     * fixture stops construction. getClassUC is called from here before subclass fields are
     * initialised, so its implementations must not depend on subclass instance state.
     */
    public TestUC() {
        try {

            utilisateur.setCodUser("U0000001");
            params.put("USER", utilisateur);
            // positionnementvo
            pos.setCodDevise("4");
            pos.setUtilisateur("U0000001");
            pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.AUTRE);
            pos.setNomBeneficiaire("SOCIETE EXEMPLE");
            pos.setCodeService("W5252");
            // Sets the quittance list built by getListQuittances; which nature it uses depends on
            // the subclass's getClassUC.
            pos.setRefQuittance(getListQuittances());
            pos.setMntTotalQuittance("11816228.03");


        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }


/**
 * The argument is ignored. Field initialisers still run, but utilisateur has no code, params has
 * no USER entry, pos stays empty and getClassUC is never called.
 */
public TestUC(String str){

}


    public static void initConfig() {
        try

        {
            // Early return keeps the Spring context from loading again once services are
            // registered.
            if (ServicesFactory.services != null)
                return;


            // services.xml must be on the classpath, and its "services" bean must implement
            // IServices, or the cast below throws.
            ApplicationContext context = new ClassPathXmlApplicationContext("services.xml");
            IServices ctx = (IServices) context.getBean("services");
            ServicesFactory.services = ctx;
            FrameworkConfig config = new FrameworkConfig();
            config.init();
            ValidationUnitaireInit initValid = new ValidationUnitaireInit();
            initValid.initialiser();
            System.out.println("##### Chargement mapping #####");
        } catch (Exception e) {
            // Errors are only printed. If the failure comes after ServicesFactory.services is set,
            // later calls return early without repeating the config and validation steps.
            e.printStackTrace();
        }
    }

    protected IResult invokeBusiness(IValueObject vo, HashMap params, IActionSecurise action) throws Exception {
        OMNIFacade facade = new OMNIFacade();

        // Passes null as the first argument to invokeService and returns the facade's IResult
        // unchanged.
        return facade.invokeService(null, action, vo, params);
    }

    protected IResult invokeBusiness(HashMap params, IActionSecurise action) throws Exception {
        OMNIFacade facade = new OMNIFacade();
        // Same as the other overload, but passes a fresh, empty PositionnementVO as the value
        // object.
        IValueObject vo = new PositionnementVO();

        return facade.invokeService(null, action, vo, params);
    }

    /**
     * Scans every message and keeps overwriting, so the last ErrorMessageItem wins. Returns null
     * when there is none, and callers dereference the result, so call this only after
     * hasErrorMessages is true.
     */
    protected ErrorMessageItem MessageErreur(IResult result) {
        ErrorMessageItem messageItem1 = null;
        List<MessageItem> list = result.getMessagesItem();
        for (MessageItem item : list) {
            if (item instanceof ErrorMessageItem) {
                messageItem1 = (ErrorMessageItem) item;
            }
        }
        return messageItem1;
    }

    public void initSetUp() throws Exception {
        // Prints the subclass's use-case class name to stderr; no shown setUp calls this.
        System.err.println(this.getClassUC().getName());

    }

    /**
     * Subclasses return the class the test covers; the quittance builders compare it with the two
     * prime positionnement test classes to choose their branch.
     */
    abstract public Class getClassUC();


    /**
     * générer la liste des refQuittances RGL
     *
     * @return le refQuittanceList
     * @throws Exception the exception
     */
    private List<QuittanceVO> getListQuittances() throws Exception {

        List<QuittanceVO> listQuittance = new ArrayList<>();
        // The bound is 1, so exactly one QuittanceVO is added.
        for (int i = 0; i < 1; i++) {
            QuittanceVO quittanceVO = new QuittanceVO();
            System.out.println("Génération de la quittance de règlement via le service RMI");
            quittanceVO.setNumQuittance("001201810100002");
            quittanceVO.setNumDossier("001240073502018000047");
            quittanceVO.setCodeBranche("11");
            // The two prime positionnement tests get RECUPERATION; every other subclass gets
            // REGLEMENT.
            if (getClassUC().equals(PositionnementUCTestVirementPrime.class) || getClassUC().equals(PositionnementUCTestChequePrime.class)) {
                quittanceVO.setNatureQuittance(INatureQuittance.NatureQuittance.RECUPERATION);
            } else {
                quittanceVO.setNatureQuittance(INatureQuittance.NatureQuittance.REGLEMENT);
            }
            System.out.println("Le numéro de la quittance est : " + quittanceVO.getNumQuittance());
            listQuittance.add(quittanceVO);
        }
        return listQuittance;

    }

    /**
     * Looks up the emissionQuittanceRGL remote service and asks it to generate a quittance from
     * getQuittance. Returns null when the reply has error messages or any exception is thrown;
     * otherwise it returns the reply's value object cast to the reglement QuittanceVO.
     */
    private com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO getQuittanceVORgl() {
        IResult res = null;
        try {
            IEmissionQuittance serviceRemoteRGL = (IEmissionQuittance) rmiTools.callService(IEmissionQuittance.class,
                    "emissionQuittanceRGL", TestUC.HOST_REGLEMENT);
            res = serviceRemoteRGL.generateQuittance(getQuittance(), 1l);

            if (res.hasErrorMessages()) {
                return null;
            }
            return (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO) res.getValueObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Builds a reglement-side QuittanceVO fixture with header fields and two prestation detail
     * lines, each with one tax entry. Both branches set typeQuittance to "2"; only the prime test
     * classes also set nomPartieAdverse.
     */
    public com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO getQuittance() {
        com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittance = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
        quittance.setNumPolice("11111111");
        if (getClassUC().equals(PositionnementUCTestVirementPrime.class) || getClassUC().equals(PositionnementUCTestChequePrime.class)) {
            quittance.setTypeQuittance("2");
            quittance.setNomPartieAdverse("partie adverse");

        } else {
            quittance.setTypeQuittance("2");

        }
        quittance.setEvenement("sinistre");
        quittance.setCodBranche("9");
        quittance.setCodCoass("1");
        quittance.setCodSociete("2");
        quittance.setNumClient("11111");
        quittance.setCodIntermediaire("6450");
        quittance.setTypIntermediaire("A");
        quittance.setNumSinistre("111111111111111111111");
        quittance.setRaisonSoc("nomPrenom");
        quittance.setTypBeneficiare("70");
        quittance.setCodBeneficiaire("0");
        quittance.setCodPays("4");
        quittance.setMntTaxe("12");
        quittance.setValTre("100");
        // Emission date is formatted with the shared format field at the moment of the call, so
        // each call gives a different timestamp.
        quittance.setDatEmission(format.format(new Date()));
        quittance.setCodUtilisateur("toto");
        quittance.setRefReglement("007/013/401/7363861");
        quittance.setCodeSousTypeQuittance("4");
        quittance.setCodProduit("0");
        quittance.setCodCat("702");


        quittance.setDevisePenalite("4");
        quittance.setDevisePrestation("4");
        quittance.setDeviseTaxe("4");
        quittance.setNomBeneficiaire("test");
        quittance.setCodeServiceOrdonnateur("W5252");
        quittance.setMntPrestation("10000");

        // Raw lists: the detail lines and tax entries are added without type checking.
        List listDetailPrest = new ArrayList();

        DetailQuittanceVO detailQuittance = new DetailQuittanceVO();
        detailQuittance.setMntPrestation("10000.2");
        detailQuittance.setCodeGarantie("1");
        detailQuittance.setCodePrestation("11");
        detailQuittance.setType("PRESTATION");

        TaxePrestationVO taxePrestationVO = new TaxePrestationVO();
        taxePrestationVO.setDeviseTaxe("2");
        taxePrestationVO.setMntTaxePrestation("122");
        taxePrestationVO.setTauxTaxe("34");
        taxePrestationVO.setTypeTaxe("ASS");

        List listTaxePrestationVo = new ArrayList();
        listTaxePrestationVo.add(taxePrestationVO);

        // Each detail line owns its own single-element tax list; the two lists hold separate but
        // identical TaxePrestationVO objects.
        detailQuittance.setRefTaxePrestation(listTaxePrestationVo);

        DetailQuittanceVO detailQuittance1 = new DetailQuittanceVO();
        detailQuittance1.setMntPrestation("51120.00");
        detailQuittance1.setCodeGarantie("6");
        detailQuittance1.setCodePrestation("20");
        detailQuittance1.setType("PRESTATION");

        TaxePrestationVO taxePrestationVO1 = new TaxePrestationVO();
        taxePrestationVO1.setDeviseTaxe("2");
        taxePrestationVO1.setMntTaxePrestation("122");
        taxePrestationVO1.setTauxTaxe("34");
        taxePrestationVO1.setTypeTaxe("ASS");

        List listTaxePrestationVo1 = new ArrayList();
        listTaxePrestationVo1.add(taxePrestationVO1);
        detailQuittance1.setRefTaxePrestation(listTaxePrestationVo1);
        listDetailPrest.add(detailQuittance);
        listDetailPrest.add(detailQuittance1);
        quittance.setListDetailPrestationVO(listDetailPrest);
        return quittance;
    }

    /**
     * Reads the shared result field and returns the label of the first InfoMessageItem, or an
     * empty string when there is none.
     */
    public String getRefReglement() {
        List<MessageItem> listMessage = result.getMessagesItem();
        for (MessageItem message : listMessage) {
            if (message instanceof InfoMessageItem) {


                return message.getLibelleMessage();
            }
        }
        return "";
    }

}
