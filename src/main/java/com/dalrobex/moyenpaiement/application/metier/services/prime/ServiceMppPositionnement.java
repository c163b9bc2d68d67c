/*
 * Runs the positionnement business action for one request or for a batch, passing each through
 * invokeBusiness with the caller wrapped as a Utilisateur under "USER". The single-request method
 * logs a start line and an end line keyed by the first quittance's contract number and the thread
 * id. It times only the invokeBusiness call and serializes the input VO to a file when that call
 * takes 30 seconds or more. Exception messages become ErrorMessageItem entries on the inherited
 * res field, which both methods also return. Both methods are synchronized on the instance, so two
 * calls on the same service object that write res run one after the other.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Service permet la prise en charge de positionnement par moyen de paiement.
 * @see IMppPositionnementUC
 * @see ServiceMoyenPaiement
 */
public class ServiceMppPositionnement extends ServiceMoyenPaiement implements IMppPositionnementUC
{
    /**
     * Key looked up inside the bundle named by PATH_CONFIG_APPLI; its value is the path prefix for
     * the serialized input of slow calls.
     */
    private static final String PATH_FILE_LOG = "path.objectSuspect";

    /**
     * ResourceBundle base name, resolved again on each slow call rather than cached.
     */
    private static final String PATH_CONFIG_APPLI = "config.configLog";

    /**
     * Taille max de la list de position autorisé
     */
    private static final Integer MAX_SIZE_LIST_POSITIONNEMENT = 1000;

	/**
	 * Positionnement avec journalisation de la duree d'appel.
	 */
	public synchronized IResult positionnement(MppPositionnementVO mppPositionnementVO,
											   HashMap params, long idUser) throws Exception
	{
	    // Both timestamps are declared outside the try so that the catch blocks can compute a
	    // duration from them.
	    Date t2 = null;
	    Date t1 = null;
		try {
            // A null map from the caller is replaced so "USER" can be put; a non-null caller map
            // is modified in place and keeps the entry afterwards.
            if (params==null){
                params = new HashMap();
            }
            // Replaces any "USER" entry the caller had already put in params.
            params.put("USER",new Utilisateur(idUser));
            // Both log lines check for an empty quittance list before reading element 0.
            if (mppPositionnementVO.getRefMppQuittance()== null || mppPositionnementVO.getRefMppQuittance().isEmpty()) {
                logger.info("###### DEBUT d'appel service positionnement - Entree MP ; liste quittance vide ; THREAD ID ;" + Thread.currentThread().getId());
            } else {
                // Picks between two start lines: one with the size of the means-of-payment list,
                // one that writes "vide" when that list is null or empty.
                if (mppPositionnementVO.getRefMppMoyenPaiement() != null && !mppPositionnementVO.getRefMppMoyenPaiement().isEmpty())
                    logger.info("###### DEBUT d'appel service positionnement - Entree MP;Numero contrat: ;" + ((MppQuittanceVO) mppPositionnementVO.getRefMppQuittance().get(0)).getNumContrat() + "; THREAD ID ;" + Thread.currentThread().getId() + "; ; ; ; Size Liste Quittance :;" + mppPositionnementVO.getRefMppQuittance().size() + " Size Liste Mp :;" + mppPositionnementVO.getRefMppMoyenPaiement().size());
                else
                    logger.info("###### DEBUT d'appel service positionnement - Entree MP;Numero contrat:" + ((MppQuittanceVO) mppPositionnementVO.getRefMppQuittance().get(0)).getNumContrat() + "; THREAD ID ;" + Thread.currentThread().getId() + " ; ; ; ;Size Liste Quittance :;" + mppPositionnementVO.getRefMppQuittance().size() + " Size Liste Mp :;" + "vide");
            }
            // t1 is taken after the start logging, so the measured duration covers only the
            // business call.
            t1 = new Date();
			// The result of action "1101" replaces res and is what the method returns on success.
			res = invokeBusiness(mppPositionnementVO, params, new GenericActionImpl("1101"),idUser);
			t2 = new Date();
			// Example: t1 at 1000 ms and t2 at 31500 ms gives 30500, which reaches the 30000
			// threshold below and triggers the dump.
			long duration = t2.getTime() - t1.getTime();
            // The contract number is left blank when the quittance list is null or empty, so this
            // line never reads element 0 of an empty list.
            logger.info("###### FIN d'appel service positionnement - Sortie MP" + ";Numero contrat: ; "+((mppPositionnementVO.getRefMppQuittance() == null || mppPositionnementVO.getRefMppQuittance().isEmpty()) ? "" : ((MppQuittanceVO) mppPositionnementVO.getRefMppQuittance().get(0)).getNumContrat()) + " ; THREAD ID ;"+Thread.currentThread().getId() + ";Duration ;" + duration + "; ms");

            // Sauvegarde de l'objet en entree si l'appel a ete trop long
            if(duration >= 30000){
                // The file name is the configured prefix plus "_" plus the duration plus ".ser",
                // e.g. prefix_30500.ser. Two slow calls with the same duration write to the same
                // name, and FileOutputStream replaces the earlier file.
                try {
                    FileOutputStream fos = new FileOutputStream(ResourceBundle.getBundle(PATH_CONFIG_APPLI).getString(PATH_FILE_LOG)+"_"+duration+".ser");
                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    // writeObject serializes the whole VO graph. A failure here, or a missing
                    // bundle or key, is printed and swallowed so the business result is still
                    // returned.
                    oos.writeObject(mppPositionnementVO);
                    oos.close();
                    fos.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
		} catch (ValidationUnitaireException e) {
			// The exception text becomes the message item, and the duration in the log is measured
			// from t1.
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			t2 = new Date();
            logger.info("###### FIN d'appel service positionnement KO - Sortie MP; Message erreur retournee : ; "+erreurMessage.getCodeMessage() + " ; THREAD ID ;"+Thread.currentThread().getId() + ";Duration ;" + (t2.getTime() - t1.getTime())  + "; ms");
			// The message is added to res, the same object returned below.
			res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			t2 = new Date();
            logger.info("###### FIN d'appel service positionnement KO - Sortie MP; Message erreur retournee : ; "+erreurMessage.getCodeMessage() + " ; THREAD ID ;"+Thread.currentThread().getId() + ";Duration ;" + (t2.getTime() - t1.getTime()) + "; ms");
			res.addMessageItem(erreurMessage);
		}
		return res;
	}

    /**
     * Possibilité de poitionnement en lots
     * @param lstPositionnements List de positionnement
     * @param idUser id de l'utilisateur qui déclence l'operation
     * @return IResult result
     * @throws Exception
     */
    public synchronized IResult positionnement(List<MppPositionnementVO> lstPositionnements, long idUser) throws Exception
    {
        // The map is created before the emptiness check, so it is discarded when the method
        // returns early.
        HashMap params = new HashMap();

        // When Functions.isEmpty reports the list empty, this method returns null rather than a
        // Result.
        if(Functions.isEmpty(lstPositionnements)){
            return null;
        }

        IResult result = new Result();
        // Vérifier la taille la list
        if(lstPositionnements.size() > MAX_SIZE_LIST_POSITIONNEMENT){
            // The limit is inclusive: 1000 entries pass, while 1001 return only this error, with
            // 1000 written into the message, and invokeBusiness is not called.
            result.addMessageItem(new ErrorMessageItem("ERROR_", String.format("Merci d'affiner le nombre de positionnement, le max autoriser est %s",MAX_SIZE_LIST_POSITIONNEMENT)));
            return result;
        }

        params.put("USER",new Utilisateur(idUser));
        // The whole list travels in params under "LIST_POSITIONNEMENT". A new, empty
        // MppPositionnementVO is passed as the value object.
        params.put("LIST_POSITIONNEMENT",lstPositionnements);

        // Unlike the single-request method, exceptions from this call are not caught and reach the
        // caller.
        res = invokeBusiness(new MppPositionnementVO(), params, new GenericActionImpl("5031"), idUser);

        return res;
    }
}
