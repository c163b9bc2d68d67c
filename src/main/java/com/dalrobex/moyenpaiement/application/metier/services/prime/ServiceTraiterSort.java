/*
 * Handles the outcome of the prélèvements of one positionnement. It looks up the positionnement by
 * id with action "1110", then walks its means of payment. Each entry must be a MppPrelevementVO
 * whose etat is "02"; for these, action "5018" runs and its messages are merged into a new Result.
 * The first entry that fails this check adds an error item and throws, and the catch adds the
 * exception text too, so later entries are not processed while earlier ones already are. A lookup
 * with no value object or an empty list returns the lookup result unchanged.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IServiceTraiterSortUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Traitement du sort des prelevements d'un positionnement.
 */
public class ServiceTraiterSort extends ServiceMoyenPaiement implements IServiceTraiterSortUC
{

    /**
     * HOST_SERVICES_RMI.
     */
    public static final String HOST_SERVICES_RMI = "localhost:1109";
    /**
     * entiteVO.
     */
    protected IValueObject entiteVO;

    /**
     * Recherche et traitement  par ID.
     */
    public IResult traiterSort(MppPositionnementVO mppPositionnementVO, String id,long idUser) throws Exception
    {
        try
        {
            // Recherche du positionnement par ID

            HashMap params = new HashMap();
            // This params map is reused for each "5018" call below, so those calls also receive
            // "ID".
            params.put("ID", id);
            res = invokeBusiness(mppPositionnementVO, params, new GenericActionImpl("1110"),idUser);


            // When the lookup yields no value object, res still holds the lookup result and is
            // returned as it is.
            if (res.getValueObject() != null) // appel service de traitement de paiement
            {

                MppPositionnementVO positionnement = (MppPositionnementVO) res.getValueObject();
                // A raw List; elements are read as MppMoyenPaiementVO through the typed iterator.
                List       listMoyenPaiements = positionnement.getRefMppMoyenPaiement();
                if (listMoyenPaiements == null || listMoyenPaiements.size() == 0)
                    return res; // aucun moyen de paiement associé
                Iterator<MppMoyenPaiementVO> itrate = listMoyenPaiements.iterator();
                // From here res is a new Result holding only messages, so the positionnement found
                // by the lookup is not returned.
                res = new Result();



                while (itrate.hasNext()) {

                    MppMoyenPaiementVO curMoyenPaiementVO = itrate.next();
                    // One Result gathers the messages of every means of payment processed.
                    if (curMoyenPaiementVO instanceof MppPrelevementVO) // Cette prime est pour prv
                    {
                        // Only etat "02" is processed. From the "5018" result, only its messages
                        // are kept. Example: an entry with etat "01" adds
                        // TRAITEMENT.SORT.NON.AUTORISE and throws, leaving that code and the
                        // exception text in res.
                        if ( ((MppPrelevementVO)curMoyenPaiementVO).getEtat().equals("02") ) // Sort negatif
                            res.getMessagesItem().addAll(invokeBusiness(curMoyenPaiementVO, params, new GenericActionImpl("5018"),idUser).getMessagesItem()) ;
                        else {
                            res.addMessageItem(new ErrorMessageItem("TRAITEMENT.SORT.NON.AUTORISE"));
                            throw new Exception("Traitment SORT Non Autorise, le Sort n'est pas NEGATIF!");
                        }
                    } else {
                        // An entry that is not a MppPrelevementVO adds MOYPAI.DIFF.PRV before the
                        // throw, so res ends with two messages for it.
                        res.addMessageItem(new ErrorMessageItem("MOYPAI.DIFF.PRV"));
                        throw new Exception("Traitment SORT Non Autorise,Moyen de paiment different de Pr\ufffdl\ufffdvement");
                    }

                }



            }


        } catch (ValidationUnitaireException e) {
            // The message is added to whichever res is current: the new Result if the loop
            // started, otherwise the lookup result.
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }


}
