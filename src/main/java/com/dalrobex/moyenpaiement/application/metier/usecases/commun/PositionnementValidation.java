/*
 * Shared validation for payment positioning, holding the request params map and the service
 * handles used by subclasses. validatePositionnement checks the incoming value object: required
 * destination type, a non-empty receipt list unless SANS_QUITTANCE is "1", and the shape and
 * amounts of the payment methods, which it may rewrite. checkListQuittancePositionnement then
 * checks the converted entity for a single receipt nature and payment method compatibility. It
 * also checks each receipt's uniqueness and remote state, and that the remote amounts add up to
 * the positioning total. Both methods read params, so params must be set before either call, and
 * the receipt checks copy remote data onto the receipts and into params.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequePrime;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementPrime;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.IConstants;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequePrimeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationRachatAvanceSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.VirementPrimeVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framwork.services.validation.util.ValidateTools;

public abstract class PositionnementValidation extends FacadeServiceUseCase {

    /**
     * Request flags and shared data. The subclass sets it before any validation, and the receipt
     * checks write "QuittanceVO" into it.
     */
    protected HashMap params = null;

    /**
     * Stops at the first failure, checking in order: OM rules, destination type, receipt list,
     * then payment methods.
     */
    protected void validatePositionnement(PositionnementVO positionnementVO) throws Exception {
        // VALIDATION DE L'OM
        validateTools.validateOM(positionnementVO);
        // VALIDATION TYPE DESTINATAIRE
        PositionnementVO.TypeDestinataire typeDestinataire = positionnementVO.getTypeDestinataire();
        if (typeDestinataire == null) {
            throw new Exception("Positionnement invalide : Le Type Destinataire est obligatoire ");
        }
        // Only the string "1" skips this check; a null flag or any other value keeps it.
        if (params.get("SANS_QUITTANCE") == null || !"1".equals(((String) params.get("SANS_QUITTANCE")))) {
            // VALIDATION DE LA LISTE DES QUITTANCES DE POSITIONNEMENT
            List<QuittanceVO> listQuittanceVO = positionnementVO.getRefQuittance();
            if (listQuittanceVO == null || listQuittanceVO.isEmpty()) {
                throw new Exception("Positionnement invalide : la liste des quittances doit avoir au moin une occurence");
            }
        }
        // When the first payment method is a CompensationRachatAvanceSinistreVO, all payment
        // checks are skipped, including the amounts that checkListModePaiement would set.
        if (!isCompensationARMoyenPaiement(positionnementVO)) {
            // VALIDATION MODE DE PAIEMENT
            checkListModePaiement(positionnementVO);
        }
    }

    /**
     * Expects a non-empty receipt list, which validatePositionnement guarantees when
     * SANS_QUITTANCE is not "1".
     */
    protected void checkListQuittancePositionnement(Positionnement positionnement) throws Exception {
        // SERVICE DIM : ON QUITTE LE CHECK LIST
        if (isServiceDIM(positionnement)) {
            return;
        }
        List<Quittance> listQuittancePos = positionnement.getRefQuittance();
        // SI LE TYPE DU REGLEMENT EST ASSURE LE NOMBRE DES QUITTANCES DOIT ETRE => 1
        if (PositionnementVO.TypeDestinataire.ASSURE.toString().equals(positionnement.getTypeDestinataire())) {
            if (listQuittancePos.size() != 1) {
                throw new Exception("Positionnement non valide : la liste des quittances contient plus qu'une quittance, r\ufffdglement ASSURE ");
            }
        }
        // VALIDATION LISTE QUITTANCES POSITIONNEMENT
        for (int i = 0; i < listQuittancePos.size() ; i++) {
            Quittance quittance = listQuittancePos.get(i);
            for (int j = i + 1; j < listQuittancePos.size(); j++) {
                Quittance curQuittance = listQuittancePos.get(j);
                if (!quittance.getNatureQuittance().equals(curQuittance.getNatureQuittance())) {
                    throw new Exception("Positionnement invalide : Type de quittance doit \ufffdtre unique pour toute la liste");
                }
            }
        }
        // VALIDATION DU MODE DE PAIEMENT
        List<MoyenPaiement> listMoyPai = positionnement.getRefMoyenPaiement();
        // The first receipt's nature then stands for the whole list.
        String natureQuittance = listQuittancePos.get(0).getNatureQuittance();
        String codeBranche = listQuittancePos.get(0).getCodeBranche();
        for (MoyenPaiement moyenPaiement : listMoyPai) {
            // Premium cheques and premium transfers only accept receipts of nature RECUPERATION.
            if (moyenPaiement instanceof ChequePrime || moyenPaiement instanceof VirementPrime) {
                if (!INatureQuittance.NatureQuittance.RECUPERATION.toString().equals(natureQuittance)) {
                    throw new Exception("Positionnement invalide : Le type de quittance doit \ufffdtre \ufffdgale \ufffd RECUPERATION");
                }
            }
        }
        double montantTotalQuittance = 0;
        // VALIDATION DE LA LISTE DES QUITTANCES DE POSITIONNEMENT
        montantTotalQuittance = checkListQuittancePositionnementReglement(positionnement, natureQuittance);
        // VALIDATION DU MONTANT TOTAL POSITIONNEMENT
        if (positionnement.getMntTotalQuittance().doubleValue() != montantTotalQuittance) {
            String exceptionError = "les quittances generatrices de l'erreur [numero de contart, numero de dossier,numero de quittance]: \n ";
            for (Quittance quittanceError : listQuittancePos) {
                exceptionError += "\n[" + quittanceError.getNumContrat() + " , " + quittanceError.getNumDossier() + " , " + quittanceError.getNumQuittance() + "]\n";
            }
            exceptionError = "Montant invalide : Le montant total des quittances est diff\ufffdrent de celui du positionnement [mntQuittance,mntPositionnement] = [" + montantTotalQuittance + "," + positionnement.getMntTotalQuittance() + "]\n" + exceptionError;
            throw new Exception(exceptionError);
        }
    }

    /**
     * Builds the key for the remote search from the receipt number, with the dossier number passed
     * as the claim number.
     */
    private com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO convertToQuittanceVOReglement(Quittance quittanceVO) {
        com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittanceVORgl = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
        quittanceVORgl.setNumQuittance(quittanceVO.getNumQuittance());
        quittanceVORgl.setNumSinistre(quittanceVO.getNumDossier());
        return quittanceVORgl;
    }

    /**
     * Accepts one or two methods. Two are allowed only as a claim compensation plus one other
     * method for an INTERMEDIAIRE, and the other method's amount is set here.
     */
    private void checkListModePaiement(PositionnementVO positionnementVO) throws Exception {
        List<MoyenPaiementVO> listModePai = positionnementVO.getRefMoyenPaiement();
        if (listModePai != null && !listModePai.isEmpty()) {
            if (listModePai.size() > 2) {
                throw new Exception("Positionnement invalide : la liste des moyens de paiement doit avoir au maximun deux moyens de paiements");
            } else if (listModePai.size() == 2) {
                boolean ok = false;
                double mntCompensation = 0;
                MoyenPaiementVO otherModePaiementVO = null;
                for (MoyenPaiementVO modePaiementVO : listModePai) {
                    // The destination is checked for each method, so a non-INTERMEDIAIRE type
                    // fails on the first element.
                    if (!positionnementVO.getTypeDestinataire().equals(PositionnementVO.TypeDestinataire.INTERMEDIAIRE)) {
                        throw new Exception("Positionnement invalide : Pour le mode de paiement par compensastion, le type destinataite est l'INTERMEDIAIRE ");
                    }
                    // Premium cheques and premium transfers are rejected as one of two methods.
                    if (modePaiementVO instanceof ChequePrimeVO || modePaiementVO instanceof VirementPrimeVO) {
                        throw new Exception("Positionnement invalide : C'est une r\ufffdcup\ufffdration, la liste doit contenir au maximun un seul moyen de paiement");
                    } else if (modePaiementVO instanceof CompensationSinistreVO) {
                        if (modePaiementVO.getMntRegle() == null || Double.parseDouble(modePaiementVO.getMntRegle()) == 0) {
                            throw new Exception("Le montant r\ufffdglement du moyen de paiement est obligatoire");
                        }
                        // The compensation must be strictly below the total, which leaves a
                        // positive remainder for the other method.
                        if (Double.parseDouble(positionnementVO.getMntTotalQuittance()) <= Double.parseDouble(modePaiementVO.getMntRegle())) {
                            throw new Exception("Positionnement invalide : Le montant de la compensation doit \ufffdtre inf\ufffdrieur au montant total du positionnement");
                        }
                        ok = true;
                        mntCompensation = Double.parseDouble(modePaiementVO.getMntRegle());
                    } else {
                        otherModePaiementVO = modePaiementVO;
                    }
                }
                if (!ok) {
                    throw new Exception("Positionnement invalide : la liste des moyens de paiement doit avoir au moin le mode composentation dans la liste");
                }
                // The other method receives the remainder, e.g. a total of 1000 and a compensation
                // of 300 sets "700.0".
                otherModePaiementVO.setMntRegle(String.valueOf(Double.parseDouble(positionnementVO.getMntTotalQuittance()) - mntCompensation));
            } else {
                MoyenPaiementVO modePaiementVO = listModePai.get(0);
                // A lone compensation requires an INTERMEDIAIRE destination and keeps its own
                // amount, which must then equal the total. Any other lone method is given the
                // total, so the checks below only reject a zero total.
                if (modePaiementVO instanceof CompensationSinistreVO) {
                    if (!positionnementVO.getTypeDestinataire().equals(PositionnementVO.TypeDestinataire.INTERMEDIAIRE)) {
                        throw new Exception("Positionnement invalide : Pour le mode de paiement par compensastion, le type destinataite est l'INTERMEDIAIRE ");
                    }
                } else {
                    modePaiementVO.setMntRegle(positionnementVO.getMntTotalQuittance());
                }
                // A null or zero amount is rejected. A non-numeric string fails in parseDouble
                // with NumberFormatException.
                if (modePaiementVO.getMntRegle() == null || Double.parseDouble(modePaiementVO.getMntRegle()) == 0) {
                    throw new Exception("Le montant r\ufffdglement du moyen de paiement est obligatoire");
                }
                if (Double.parseDouble(positionnementVO.getMntTotalQuittance()) != Double.parseDouble(modePaiementVO.getMntRegle())) {
                    throw new Exception("Le montant total du positionnement est diff\ufffdrent de la somme des montants des moyens de paiement");
                }
            }
        } else {
            throw new Exception("Positionnement invalide : la liste des moyens de paiement est vide");
        }
    }

    /**
     * For each receipt, rejects it if it is already positioned, finds exactly one remote match
     * using the search for its nature, and checks the match's state and branch. It then adds the
     * remote amount to the total and copies the remote reference data onto the local receipt.
     */
    private double checkListQuittancePositionnementReglement(Positionnement positionnement, String typeQuittance) throws Exception {
        IResult res = null;
        List listQtcRgl = null;
        // BigDecimal.valueOf keeps decimal sums exact: 0.1 plus 0.2 gives 0.3, where double
        // addition gives 0.30000000000000004.
        BigDecimal montantTotalQuittance = BigDecimal.ZERO;
        List<Quittance> listQuittancePos = positionnement.getRefQuittance();
        HashMap map = new HashMap();
        map.put("context", "service");
        // Remote search service, looked up once per call through the host read from the bundle
        // key.
        ISearchQuittance searchQuittance = (ISearchQuittance) rmiTools.callService(ISearchQuittance.class, "searchQuittanceRGL", BundleTools.getInstance().getDefaultMessage("reglement.services.host"));
        for (Quittance qtcMoyPai : listQuittancePos) {
            // The already-positioned check runs only when contextModification is absent from
            // params.
            if (params.get("contextModification") == null) {
                List<Quittance> listQuittance = manager.isQuittanceUnique(qtcMoyPai.getNumQuittance());
                if (listQuittance != null && !listQuittance.isEmpty()) {
                    throw new Exception("La quittance dont le num\ufffdro est : " + qtcMoyPai.getNumQuittance() + " est d\ufffdja positionn\ufffde");
                }
            }
            // RECUPERATION receipts use the recovery search; every other nature uses the
            // settlement search.
            if (INatureQuittance.NatureQuittance.RECUPERATION.toString().equals(typeQuittance)) {
                res = searchQuittance.searchQuittanceRecuperation(convertToQuittanceVOReglement(qtcMoyPai), map);
            } else {
                res = searchQuittance.searchQuittanceReglement(convertToQuittanceVOReglement(qtcMoyPai), map);
            }
            listQtcRgl = (List) res.getValueObject();
            if (listQtcRgl != null && !listQtcRgl.isEmpty()) {
                com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittanceVO = (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO) listQtcRgl.get(0);
                // More than one match is rejected; zero matches fall to the else branch, which
                // also throws.
                if (listQtcRgl.size() > 1) {
                    throw new Exception("Plusieurs occurances trouv\ufffdes pour la Quittance REGLEMENT : " + quittanceVO.getNumQuittance());
                }
                // REGLEMENT requires remote state "2"; any other nature requires "11".
                if (INatureQuittance.NatureQuittance.REGLEMENT.toString().equals(typeQuittance)) {
                    if (!quittanceVO.getEtatQuittance().equals("2")) {
                        throw new Exception("L'etat de la quittance dont le num\ufffdro : " + quittanceVO.getNumQuittance() + " doit \ufffdtre en instance de r\ufffdglement");
                    }
                } else {
                    if (!quittanceVO.getEtatQuittance().equals("11")) {
                        throw new Exception("L'etat de la quittance dont le num\ufffdro : " + quittanceVO.getNumQuittance() + " doit \ufffdtre r\ufffdcup\ufffdr\ufffde");
                    }
                }
                if (quittanceVO.getCodBranche() == null || quittanceVO.getCodBranche().length() == 0) {
                    throw new Exception("Le code branche de la quittance r\ufffdglement r\ufffdcup\ufffdr\ufffd est null : " + quittanceVO.getNumQuittance());
                }
                // valTre must parse as a number, or the loop fails with NumberFormatException.
                montantTotalQuittance = montantTotalQuittance.add(BigDecimal.valueOf(Double.parseDouble(quittanceVO.getValTre())));
                qtcMoyPai.setTypInterm(quittanceVO.getTypIntermediaire());
                qtcMoyPai.setCodInterm(quittanceVO.getCodIntermediaire());
                qtcMoyPai.setCodProduit(quittanceVO.getCodProduit());
                qtcMoyPai.setCodeBranche(quittanceVO.getCodBranche());
                qtcMoyPai.setNumContrat(quittanceVO.getNumPolice());
                qtcMoyPai.setTypeQuittance(quittanceVO.getTypeQuittance());
                // Overwritten on each pass, so after the loop params holds the last receipt's
                // remote data.
                params.put("QuittanceVO", quittanceVO);
            } else {
                throw new Exception("Impossible de r\ufffdcup\ufffdrer la Quittance REGLEMENT : aucune quittance de REGLEMENT ne correspond aux couplet suivante [N\ufffd Quittance, N\ufffd Dossier Sinistre] : " + qtcMoyPai.getNumQuittance() + "," + qtcMoyPai.getNumDossier() + "]");
            }
        }
        return montantTotalQuittance.doubleValue();
    }

    /**
     * Generic value-object-to-entity conversion into OrdOrdonnoncement, with no extra checks.
     */
    protected Object convertToOrdonnoncement(OrdOrdonnoncementVO ordonnoncementVO) throws Exception {
        Object ordonnoncement = null;
        ordonnoncement = convertorTools.convertToObjectBO(ordonnoncementVO, OrdOrdonnoncement.class);
        return ordonnoncement;
    }

    /**
     * Only the first payment method is inspected; a null or empty list returns false.
     */
    private boolean isCompensationARMoyenPaiement(PositionnementVO positionnementVO) {
        if (positionnementVO.getRefMoyenPaiement() != null && !positionnementVO.getRefMoyenPaiement().isEmpty()) {
            if (positionnementVO.getRefMoyenPaiement().get(0) instanceof CompensationRachatAvanceSinistreVO) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * On a match it also sets the first receipt's type to "2" and stores a lookup value object in
     * params before returning true. A matching positioning with no receipt fails on get(0).
     */
    private boolean isServiceDIM(Positionnement positionnement) {
        for (String codeServ : IConstants.LIST_SERVICE_DIM) {
            if (codeServ.equals(positionnement.getCodeService())) {
                Quittance qtcMoyPai = positionnement.getRefQuittance().get(0);
                qtcMoyPai.setTypeQuittance("2");
                com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittanceVO = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
                quittanceVO.setCodBranche(qtcMoyPai.getCodeBranche());
                quittanceVO.setNumSinistre(qtcMoyPai.getNumDossier());
                quittanceVO.setNumQuittance(qtcMoyPai.getNumQuittance());
                params.put("QuittanceVO", quittanceVO);
                return true;
            }
        }
        return false;
    }

    /**
     * Service handles are resolved when each instance is created, before any constructor body
     * runs.
     */
    protected ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
    protected ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
    protected IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    protected BusinessServiceFactory businessServiceFactory = BusinessServiceFactory.getInstance();
    RmiTools rmiTools = RmiTools.getInstance();
    private MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
}
