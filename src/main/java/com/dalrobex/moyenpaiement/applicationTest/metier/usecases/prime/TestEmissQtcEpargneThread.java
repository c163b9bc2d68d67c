/*
 * Drives a repeated end-to-end run against two remote RMI services. Each of 10000 iterations emits
 * an epargne quittance through the quittancement service. It then takes that quittance number into
 * the moyen-de-paiement services: it creates a positionnement paid by cheque, replaces its means
 * of payment with a cash payment, and reads the positionnement back by id. Every service call goes
 * through callService, which builds a fresh Spring RMI proxy each time. The instance fields res,
 * quittanceVO and positionnementVO are overwritten on every iteration, and any exception is
 * printed so the loop carries on.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMajPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;
import com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.quittancement.application.metier.valueobjects.DetailQuittanceGarantieVO;
import com.dalrobex.quittancement.application.metier.valueobjects.FraisCommissionQuittanceVO;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

import org.springframework.remoting.rmi.RmiProxyFactoryBean;

/**
 * Test d'emission de quittances epargne et de positionnement en boucle
 */
public class TestEmissQtcEpargneThread implements Runnable {

    //Numero de section du thread
    int section;

    //IResult resultat
    protected IResult res = new Result();

    /**
     * Static and shared by every instance; getPositionnement keeps its own local result for the
     * positionnement, update and search calls.
     */
    public static IResult result = new Result();

    /**
     * Host and port used as the host part of the //host/service RMI URLs for the positionnement,
     * update and search services.
     */
    public static final String HOST_MOYENPAIEMENT = "10.100.162.51:1109";

    /**
     * Host and port for the emissionQuittance service; the two-argument callService always uses
     * it.
     */
    public static final String HOST_QUITTANCEMENT = "10.100.162.51:1103";

    /**
     * VO Quittance
     */
    QuittanceVO quittanceVO = null;
    /**
     * VO Positionnement
     */
    MppPositionnementVO positionnementVO = null;

    /**
     * Formats the current time into datEmission each time getQuittanceVO builds a request.
     */
    DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:ms");

    /**
     * The quittance built here is only a starting value; run replaces quittanceVO with the service
     * result on the first iteration.
     */
    public TestEmissQtcEpargneThread() {
        quittanceVO = getQuittanceVO();
    }

    /**
     * Boucle d'emission de quittances puis de positionnement
     */
    public void run() {
        section = (int) Math.random();
        System.out.println("################### Entrer dans la boucle " + section + " ########################################################");
        // Each pass is independent: a failure in one iteration is caught below and the next one
        // starts with new proxies and a newly built request.
        for (int i = 0; i < 10000; i++) {
            try {
                System.out.println("################### EPARGNE for i = " + i + "  ===>  section  s = " + section + "   ########################################################");
                //Call quittance service

                IEmissionQuittance bi = (IEmissionQuittance) callService(IEmissionQuittance.class, "emissionQuittance", HOST_QUITTANCEMENT);
                // A new request is built on every pass, so each emission carries the current time
                // as datEmission rather than the constructor's time.
                res = bi.generateQuittance(getQuittanceVO(), 1L);
                // When the result holds no value object, the getNumQuittance call below throws,
                // and the catch logs it and moves to the next iteration.
                quittanceVO = (QuittanceVO) res.getValueObject();
                // Only the printing depends on the error check; the positionnement step below
                // still runs when emission reported errors.
                if (!res.hasErrorMessages())
                    System.out.println(quittanceVO.getNumQuittance());
                // Receives the locally built request VO, not the positionnement the server
                // returned.
                positionnementVO = getPositionnement(quittanceVO.getNumQuittance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        System.out.println("################### EPARGNE Fin de la boucle ########################################################");
    }

    /**
     * Runs three moyenpaiement calls in order: create, then update, then search. Update and search
     * need the id that creation returns, so they run only when creation reports no error. Failures
     * are printed and swallowed, and the method always returns the request VO it assembled.
     */
    private MppPositionnementVO getPositionnement(String NumQuittance) {
        MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
        // A local result, separate from the static field of the same name, carries each of the
        // three service responses in turn.
        IResult result = null;
        try {

            mppPositionnementVO.setDevise("MAD");
            mppPositionnementVO.setUtilisateur("USER");

            // The contract, client and intermediary codes match those in getQuittanceVO, so the
            // positionnement targets the same policy the quittance was emitted for.
            MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
            mppQuittanceVO.setBranche("11");
            mppQuittanceVO.setNumContrat("160379316000001");
            mppQuittanceVO.setNumQuittance(NumQuittance);
            mppQuittanceVO.setProduit("357");
            mppQuittanceVO.setCodClient("100230015");
            mppQuittanceVO.setTypIntermediaire("A");
            mppQuittanceVO.setCodIntermediaire("7092");
            mppQuittanceVO.setMntQuittance("919.5");
            mppQuittanceVO.setDevise("MAD");

            List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
            listMppQuittanceVO.add(mppQuittanceVO);

            // One quittance per positionnement, settled by one cheque of the same amount, 919.5
            // MAD.
            mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

            MppChequeVO mppChequeVO = new MppChequeVO();
            mppChequeVO.setNumCheque("0123461");
            mppChequeVO.setRib("123456789123456789123459");
            mppChequeVO.setDatEmission("10/01/2016");
            mppChequeVO.setMntEncaisser("919.5");
            mppChequeVO.setDevise("MAD");
            //Cheque
            mppChequeVO.setModePaiement("6");
            mppChequeVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
            //Entite Cheque
            List refMppMoyenPaiement=new ArrayList();
            refMppMoyenPaiement.add(mppChequeVO);
            mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);

            IMppPositionnementUC mppPositionnementUC;
            mppPositionnementUC = (IMppPositionnementUC)
                    this.callService(IMppPositionnementUC.class, "mppPositionnement", HOST_MOYENPAIEMENT);
            // The second argument is passed as null here, whereas the update and search calls pass
            // an empty HashMap.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1l);
            System.out.println(this.getMessageErreur(result));
            // Update and search run only on a successful creation, because both use the id carried
            // by the returned positionnement.
            if (result != null && !result.hasErrorMessages()) {
                //Recuperer le positionnement retourne
                MppPositionnementVO mppPos = (MppPositionnementVO) result.getValueObject();
                System.out.println("ID pos: " + mppPos.getId());
                System.out.println("Total Quittance: " + mppPos.getMntTotalQuittance());

                System.out.println("MAJ du Positionnement " + mppPos.getId());
                MppVersementEspeceVO mppEspeceVO = new MppVersementEspeceVO();
                mppEspeceVO.setNomClient("martin paul");
                mppEspeceVO.setMntEncaisser("919.5");
                mppEspeceVO.setDevise("MAD");
                //Espece
                mppEspeceVO.setModePaiement("7");
                mppEspeceVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
                mppEspeceVO.setDateVersement("01/01/2016");
                mppEspeceVO.setNumRecu("123");
                mppEspeceVO.setBanqueClient("SG");
                mppEspeceVO.setAdresseBanque("adresse SG");

                List<MppVersementEspeceVO> newRefMppMoyenPaiement = new ArrayList<MppVersementEspeceVO>();
                newRefMppMoyenPaiement.add(mppEspeceVO);
                // Replaces the cheque list on the returned positionnement with the cash payment,
                // so the update sends the server's VO with its id and a new means of payment.
                mppPos.setRefMppMoyenPaiement(newRefMppMoyenPaiement);

                //MAJ du positionnemet
                HashMap params = new HashMap();
                IMppMajPositionnementUC majPositionnementUC = (IMppMajPositionnementUC)
                        this.callService(IMppMajPositionnementUC.class, "mppMajPositionnement", HOST_MOYENPAIEMENT);
                // Whatever the update result, the search below still runs; the outcome is only
                // printed.
                result = majPositionnementUC.updatePositionnement(mppPos, params, 1l);

                if (result != null && !result.hasErrorMessages()) {
                    System.out.println("Pos modifié: " + mppPos.getId());
                } else {
                    System.out.println(this.getMessageErreur(result));
                }


                //Recuperation du positionnement
                SearchPositionnementVO mppSearchPositionnementVO = new SearchPositionnementVO();
                // Looks the positionnement up by the id from the creation step, so the printout
                // shows what was persisted after the update.
                mppSearchPositionnementVO.setIdentifiant(mppPos.getId());
                IMppSearchPositionnementUC searchPositionnementUC = (IMppSearchPositionnementUC) this.callService(
                        IMppSearchPositionnementUC.class, "searchPositionnementById", HOST_MOYENPAIEMENT);
                params = new HashMap();
                result = searchPositionnementUC.searchPositionnementByVO(mppSearchPositionnementVO, params, 1l);
                // No error check is made here; an exception from a missing value object lands in
                // the catch below.
                MppPositionnementVO positionnementVO = (MppPositionnementVO) result.getValueObject();

                List listMoyenPaiements = positionnementVO.getRefMppMoyenPaiement();
                // Prints the id and runtime class of each stored means of payment; after a
                // successful update the class shows which payment type was kept.
                if (listMoyenPaiements != null && listMoyenPaiements.size() != 0) {
                    Iterator<MppMoyenPaiementVO> itrate = listMoyenPaiements.iterator();
                    while (itrate.hasNext()) {
                        MppMoyenPaiementVO mppMoyPai = itrate.next();
                        System.out.println("le moyen  : id =" + mppMoyPai.getId() + " Type =" + mppMoyPai.getClass());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned whether or not the remote calls succeeded, because it is the VO built at the
        // top of the method.
        return mppPositionnementVO;
    }

    /**
     * Appel service
     *
     * @param clazz interface du service
     * @param nameService nom du service
     * @throws Exception
     */
    public static Object callService(Class clazz, String nameService) throws Exception {
        // Unlike the three-argument overload, the host is fixed to the quittancement server,
        // whatever the service name.
        String url = HOST_QUITTANCEMENT;
        // For example, nameService "emissionQuittance" gives the URL "//" + HOST_QUITTANCEMENT +
        // "/emissionQuittance".
        String serviceURL = "//" + url + "/" + nameService;
        RmiProxyFactoryBean factory = new RmiProxyFactoryBean();
        Object objectProxy = null;
        factory.setServiceInterface(clazz);
        factory.setServiceUrl(serviceURL);
        // With this flag, Spring looks the stub up again in the registry when a call fails to
        // connect.
        factory.setRefreshStubOnConnectFailure(true);
        // Must run before getObject: it performs the lookup and builds the proxy that getObject
        // then returns.
        factory.afterPropertiesSet();
        objectProxy = factory.getObject();
        return objectProxy;
    }

    /**
     * Return quittance
     *
     * @return QuittanceVO
     */
    public QuittanceVO getQuittanceVO() {
        // The local variable hides the field; the method only builds and returns a new VO and
        // leaves the field unchanged.
        QuittanceVO quittanceVO = new QuittanceVO();
        quittanceVO.setNumPolice("160379316000001");
        // Emission date is the current time, while the insurance period dates are fixed strings.
        quittanceVO.setDatEmission(format.format(new Date()));
        quittanceVO.setDatDebAssurance("01/05/2016 00:00:00");
        quittanceVO.setDatFinAssurance("01/12/2016 00:00:00");
        quittanceVO.setEvenementGenerateur("1");
        quittanceVO.setCodeProduit("357");
        quittanceVO.setCodeCategorie("350");
        quittanceVO.setCodeBranche("11");
        quittanceVO.setCodCoass("1");
        quittanceVO.setIdSociete("1");
        quittanceVO.setCodClient("100230015");
        quittanceVO.setCodeIntermediaire("7092");
        quittanceVO.setTypQuittance("3");
        quittanceVO.setCodeTypeIntermediaire("A");
        quittanceVO.setRaisonSociale("nomPrenom");
        quittanceVO.setAdresse("adresse");
        quittanceVO.setVille("ville");
        quittanceVO.setCodeSocieteGestion("21");
        quittanceVO.setMntAccessoire("1111");
        quittanceVO.setMntCommission("1111");
        quittanceVO.setMntPrimeNet("1111");
        quittanceVO.setMntTaxe("1111");
        quittanceVO.setMntTaxeCommiss("1111");
        quittanceVO.setMntTotalQuittance("1111");
        // Two guarantee lines with the same amounts, codes 1 and 2, are attached; they are added
        // in the order 2 then 1.
        List listDetailQtc = new ArrayList();
        DetailQuittanceGarantieVO garantieVO1 = new DetailQuittanceGarantieVO();
        garantieVO1.setCodGarantie("1");
        garantieVO1.setTauCommission("12.3");
        garantieVO1.setTauTaxe("13");
        garantieVO1.setPrimeGarantie("12232");
        garantieVO1.setMntTaxeGarantie("123");
        garantieVO1.setMntComisGarantie("13");
        garantieVO1.setMntTaxeCommission("12");
        DetailQuittanceGarantieVO garantieVO2 = new DetailQuittanceGarantieVO();
        garantieVO2.setCodGarantie("2");
        garantieVO2.setTauCommission("12.3");
        garantieVO2.setTauTaxe("13");
        garantieVO2.setPrimeGarantie("12232");
        garantieVO2.setMntTaxeGarantie("123");
        garantieVO2.setMntComisGarantie("13");
        garantieVO2.setMntTaxeCommission("12");
        listDetailQtc.add(garantieVO2);
        listDetailQtc.add(garantieVO1);
        quittanceVO.setListDetailQuittanceGarentieVO(listDetailQtc);

        List listFraiCom=new ArrayList();
        FraisCommissionQuittanceVO fraisCommissionQuittanceVO1 = new FraisCommissionQuittanceVO();
        fraisCommissionQuittanceVO1.setCodeDeviseCommission("57");
        fraisCommissionQuittanceVO1.setCodeTypeCommission("785");
        fraisCommissionQuittanceVO1.setCodePays("0033");
        fraisCommissionQuittanceVO1.setCodeSociete("427");
        fraisCommissionQuittanceVO1.setGarantie("114");
        fraisCommissionQuittanceVO1.setModePrelevement("m");
        fraisCommissionQuittanceVO1.setMontantCommission("42");
        fraisCommissionQuittanceVO1.setNumeroQuittance("47534");
        FraisCommissionQuittanceVO fraisCommissionQuittanceVO2 = new FraisCommissionQuittanceVO();
        fraisCommissionQuittanceVO2.setCodeDeviseCommission("57");
        fraisCommissionQuittanceVO2.setCodeTypeCommission("785");
        fraisCommissionQuittanceVO2.setCodePays("0033");
        fraisCommissionQuittanceVO2.setCodeSociete("427");
        fraisCommissionQuittanceVO2.setGarantie("114");
        fraisCommissionQuittanceVO2.setModePrelevement("m");
        fraisCommissionQuittanceVO2.setMontantCommission("42");
        fraisCommissionQuittanceVO2.setNumeroQuittance("47534");
        return quittanceVO;
    }

    /**
     * Appel service
     *
     * @param clazz interface du service
     * @param nameService nom du service
     * @param host hote et port du service
     * @throws Exception
     */
    public static Object callService(Class clazz, String nameService, String host) throws Exception {
        // For example, host HOST_MOYENPAIEMENT and name "mppPositionnement" give "//" +
        // HOST_MOYENPAIEMENT + "/mppPositionnement"; a new factory and proxy are built on every
        // call.
        String serviceURL = "//" + host + "/" + nameService;
        RmiProxyFactoryBean factory = new RmiProxyFactoryBean();
        Object objectProxy = null;
        factory.setServiceInterface(clazz);
        factory.setServiceUrl(serviceURL);
        factory.setRefreshStubOnConnectFailure(true);
        factory.afterPropertiesSet();
        objectProxy = factory.getObject();
        return objectProxy;
    }

    /**
     * Builds one line per message, "ERREUR : code : libelle" for error items and "INFO : code :
     * libelle" for info items. Each line ends with a newline, and any other message type is
     * skipped.
     */
    public static String getMessageErreur(IResult result) {
        StringBuilder bufferMessages = new StringBuilder();

        // A null result or null message list gives an empty string, so callers can print the
        // return value without a null check.
        if (result != null) {
            ErrorMessageItem errorMessageItem = null;
            List<MessageItem> list = result.getMessagesItem();
            if (list != null) {
                // Messages keep their list order; an error with code E1 followed by an info with
                // code I2 yields "ERREUR : E1 : ..." then "INFO : I2 : ...".
                for (MessageItem messageItem : list) {
                    if (messageItem instanceof ErrorMessageItem) {
                        bufferMessages.append("ERREUR : ").append(messageItem.getCodeMessage()).append(" : ").append(messageItem.getLibelleMessage()).append("\n");
                    }
                    if (messageItem instanceof InfoMessageItem) {
                        bufferMessages.append("INFO : ").append(messageItem.getCodeMessage()).append(" : ").append(messageItem.getLibelleMessage()).append("\n");
                    }
                }
            }
        }
        return bufferMessages.toString();
    }
}
