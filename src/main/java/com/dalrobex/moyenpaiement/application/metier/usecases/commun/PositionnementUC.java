/*
 * Records a payment positioning: a value object is validated, converted into an entity with its
 * receipts and payment methods, stamped with date, state and user, then saved. Each payment
 * method's business service runs once before the save and once after it. Both rounds share one
 * params map, which also carries the request flags and the user id. On failure an alert mail with
 * the host IP and the error text is sent, and the error is thrown again.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.SendMail;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class PositionnementUC extends PositionnementValidation {

    /**
     * User id read from the "userContainer" param. setFieldPositionnement copies it onto the
     * positioning, so it must be set before that call.
     */
    private Long idUser = null;

    /**
     * Casts the "userContainer" entry to Long, so any other type stored there fails here with a
     * ClassCastException.
     */
    public PositionnementUC(HashMap params) {
        this.params = params;
        idUser = (Long) params.get("userContainer");
    }

    public PositionnementUC() {
    }

    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        try {
            PositionnementVO positionnementVO = (PositionnementVO) entite;
            // Read again on every run, so a reused instance works with the user and params of the
            // current call, not those given to its constructor.
            idUser = (Long) params.get("userContainer");
            this.params = params;
            // VALIDATION
            validatePositionnement(positionnementVO);
            // TRANSFORMATION
            Positionnement positionnement = (Positionnement) convertToPositionnement(positionnementVO);
            // Order references are copied onto the entity only when the caller supplied them.
            if ((List) this.params.get("ORDONNONCEMENT") != null) {
                positionnement.setRefOrdonnoncement((List) this.params.get("ORDONNONCEMENT"));
            }
            // Receipt checks run unless SANS_QUITTANCE is exactly "1". They include the remote
            // lookup that fills branch and contract data on each receipt. The same flag also
            // relaxes the receipt list check in validatePositionnement.
            if (this.params.get("SANS_QUITTANCE") == null || !"1".equals(((String) this.params.get("SANS_QUITTANCE")))) {

                checkListQuittancePositionnement(positionnement);
            }
            // POSITIONNEMENT
            setFieldPositionnement(positionnement);
            // Stored before the payment services run, so each of them can read the positioning
            // from params.
            params.put("Positionnement", positionnement);
            // MODE DE PAIEMENT
            List<MoyenPaiement> listMoyPai = positionnement.getRefMoyenPaiement();
            for (MoyenPaiement moyenPaiement : listMoyPai) {
                MoyenPaiementBS moyenPaiementBS = businessServiceFactory.getMoyenPaiementBS(moyenPaiement);
                // Each payment method is also stored under its simple class name, e.g. a
                // ChequePrime under "ChequePrime", so its service can find it. Two methods of the
                // same class would share one key.
                params.put(moyenPaiement.getClass().getSimpleName(), moyenPaiement);
                moyenPaiementBS.execute(params);
            }
            // ENREGISTREMENT POSITION + MOYEN PAIEMENT + QUITTANCE
            String aOrdonner = (String) params.get("Aoredonner");

            // State becomes VALIDE when the flag is absent or "false". Any other value keeps the
            // "EN INSTANCE" set by setFieldPositionnement.
            if (aOrdonner == null || aOrdonner.equals("false")) {
                positionnement.setEtat("VALIDE");
            }

            // Saved only after every service's execute step has passed, so a failure there
            // prevents the save.
            dao.createObject(positionnement);

            // EXECUTION OPERATIONS POSTERIEURES
            for (MoyenPaiement moyenPaiement : listMoyPai) {
                MoyenPaiementBS moyenPaiementBS = businessServiceFactory.getMoyenPaiementBS(moyenPaiement);
                // Second round for each method, reached only after the save succeeded. The
                // refReglement of each method is reported as an info message.
                moyenPaiementBS.lastTraitement(params);
                addMessageItem(new InfoMessageItem("refReglement", moyenPaiement.getRefReglement()));
                // When ordering is requested, the entity is returned through params (see
                // processOdonnacement). Otherwise its converted value object is added as a result
                // item, once per payment method.
                if (aOrdonner != null && aOrdonner.equals("true")) {
                    params.put("positionnement", positionnement);
                } else {
                    addResultItem(ConvertorTools.getInstance().convertToObjectVO(positionnement, PositionnementVO.class));
                }
            }
        } catch (Exception e) {
            // Empty string when the local host cannot be resolved.
            String ipMachine = getIpMachine();
            String messages = "MOYEN DE PAIEMENT SINISTRE :\n\n" + "L'adresse IP de la Machine o\ufffd l'erreur s'est produite : " + ipMachine;
            messages += "\nL'erreur est : " + e.toString();
            String context = null;
            context = (String) params.get("context");
            if ("CONTEXT_BATCH_PRESTATAIRE".equals(context) && context != null) {
                if ("CONTEXT_BATCH_INTERMEDIAIRE".equals(context) && context != null) {
                } else {
                    SendMail.send(messages);
                }
            } else {
                SendMail.send(messages);
            }
            // Wrapping keeps the original exception as cause, and the exception is thrown after
            // the mail step.
            throw new Exception(e);
        }
    }

    /**
     * Stamps the current time and the initial state. It then copies date, user and a
     * back-reference onto every payment method, so the user rule is applied before the copy.
     */
    public void setFieldPositionnement(Positionnement positionnement) throws Exception {
        positionnement.setDatOperation(new Date());
        positionnement.setEtat("EN INSTANCE");
        // A null user stays null and "GF" is kept. Any other value is replaced by idUser, e.g.
        // "ABC" becomes "42" for user 42, or "null" when idUser is null.
        if (positionnement.getUtilisateur() != null) {
            if (!positionnement.getUtilisateur().equals("GF")) {
                positionnement.setUtilisateur(String.valueOf(idUser));
            }
        }

        List<MoyenPaiement> listMoyPai = positionnement.getRefMoyenPaiement();
        for (MoyenPaiement moyenPaiement : listMoyPai) {
            moyenPaiement.setDatOperation(positionnement.getDatOperation());
            moyenPaiement.setUtilisateur(positionnement.getUtilisateur());
            moyenPaiement.setRefPositionnement(positionnement);
        }
    }

    public boolean isTransactionnal() {
        return true;
    }

    /**
     * Converts the positioning generically, then rebuilds its receipt list from the value object
     * so that each receipt points back to this entity. A null receipt list yields an empty one.
     */
    public Object convertToPositionnement(PositionnementVO positionnementVO) throws Exception {
        Object positionnement = null;
        positionnement = convertorTools.convertToObjectBO(positionnementVO, Positionnement.class);
        List<Quittance> listQuittance = new ArrayList<Quittance>();
        List<QuittanceVO> listQuittanceVO = new ArrayList<QuittanceVO>();
        if (positionnementVO.getRefQuittance() != null) {
            listQuittanceVO = positionnementVO.getRefQuittance();
        }
        for (QuittanceVO quittanceVO : listQuittanceVO) {
            Quittance quittance = (Quittance) convertorTools.convertToObjectBO(quittanceVO, Quittance.class);
            quittance.setRefPositionnement((Positionnement) positionnement);

            listQuittance.add(quittance);
        }
        ((Positionnement) positionnement).setRefQuittance(listQuittance);
        return ((Positionnement) positionnement);
    }

    /**
     * Returns "W5012" for user id 1 and "W5013" for any other id. It throws when params holds no
     * user id.
     */
    private String getCodeServiceSAS() throws Exception {
        idUser = (Long) params.get("userContainer");
        if (idUser != null) {
            if (idUser.longValue() == 1L) {
                return "W5012";
            } else {
                return "W5013";
            }
        } else {
            throw new Exception("Impossible de r\ufffdcup\ufffdrer l'ID utilisateur");
        }
    }

    /**
     * Builds a dotted decimal string from the bytes of the local address.
     */
    private String getIpMachine() {
        String ipAddrStr = "";
        byte[] ipAddr = null;
        try {
            InetAddress addr = InetAddress.getLocalHost();
            ipAddr = addr.getAddress();
            for (int i = 0; i < ipAddr.length; i++) {
                if (i > 0) {
                    ipAddrStr += ".";
                }
                // Masking turns the signed byte into 0–255, e.g. byte -64 gives 192.
                ipAddrStr += ipAddr[i] & 0xFF;
            }
        } catch (UnknownHostException e) {
        }
        return ipAddrStr;
    }

    /**
     * Runs the whole use case and returns the same params map. That map holds the entity under
     * "positionnement" when Aoredonner is "true".
     */
    public HashMap processOdonnacement(IValueObject entite, HashMap params) throws Exception {
        doExecuter(entite, params);
        return params;
    }
}
