/*
 * Looks up a positionnement by id over RMI, attaches one cash payment (MppVersementEspeceVO) to it
 * and sends it back through the update service. It then prints the returned messages and, when
 * there are no errors, fields of the updated positionnement. main drives the flow: callService
 * builds each RMI proxy from an interface, a registry name and a host:port, and getMessageErreur
 * turns an IResult's error and info items into text. The static result field is overwritten by
 * each service call, so only the update's result is printed and checked. Any exception, including
 * a failed lookup or a null value object, is caught in main and its stack trace printed.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMajPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

import org.springframework.remoting.rmi.RmiProxyFactoryBean;

public class TestUpdatePosPrime {

	/**
	 * Shared by both calls in main: it holds the search result first, then the update result.
	 */
	public static IResult result = new Result();

	/**
	 * Hote du service RMI de moyen de paiement
	 */
	public static final String HOST_MOYENPAIEMENT = "203.0.113.10:1109";
	/**
	 * Nothing in this class puts entries into this map, so updatePositionnement receives it empty.
	 */
	public static HashMap params = new HashMap();
	public static void main(String[] args) {
        try {
            // Initialiser le positionnemnt a importer
        	MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
        	mppPositionnementVO.setId("16549");
            // Appel du service de recherche par id
        	IMppSearchPositionnementUC searchPositionnementUC = (IMppSearchPositionnementUC) 
        			callService(IMppSearchPositionnementUC.class, "searchPositionnementById", HOST_MOYENPAIEMENT);
			// The VO carries the id, and the same id is also passed as a string; the returned
			// value object then replaces the local VO, so the update below acts on the state the
			// server sent back.
			result = searchPositionnementUC.searchPositionnementById(mppPositionnementVO, "16549", 1L);
			mppPositionnementVO = (MppPositionnementVO) result.getValueObject();
			
			// Ajout du nouvea moyen de paiement
            MppVersementEspeceVO mppEspeceVO = new MppVersementEspeceVO();
            mppEspeceVO.setNomClient("client exemple");
            mppEspeceVO.setMntEncaisser("919.5");
            mppEspeceVO.setDevise("MAD");
            mppEspeceVO.setModePaiement("7");
            // The receipt type travels as the enum constant's toString text, not as the enum
            // itself.
            mppEspeceVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
            mppEspeceVO.setDateVersement("25/02/2016");
            List<MppVersementEspeceVO> refMppMoyenPaiement = new ArrayList<MppVersementEspeceVO>() ;
            refMppMoyenPaiement.add(mppEspeceVO);
            // The payment list is built with a single cash entry and set on the fetched
            // positionnement before the update call.
            mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
            
			// Appel du service du update
			IMppMajPositionnementUC majPositionnementUC = (IMppMajPositionnementUC) 
					callService(IMppMajPositionnementUC.class, "mppMajPositionnement", HOST_MOYENPAIEMENT);
		    // The update proxy is built the same way as the search proxy, only with a different
		    // registry name.
		    result = majPositionnementUC.updatePositionnement(mppPositionnementVO, params, 1L);
		    // Messages are printed before the error check, so info items show even on success, and
		    // an empty line is printed when there are none.
		    System.out.println(getMessageErreur(result));
			// The value object is read only when the result is non-null and has no error messages;
			// otherwise only "Fin" follows.
			if (result != null && result.hasErrorMessages() == false) {
				MppPositionnementVO mppPos = (MppPositionnementVO) result.getValueObject();
				System.out.println("ID pos: " + mppPos.getId());
				System.out.println("ID pos: " + mppPos.getMntTotalQuittance());
			}
			System.out.println("Fin");
   } catch (Exception e) {
            e.printStackTrace();
		}
        
    }
    
    /**
     * Methode pour l'obtention d'un proxy de service par Rmi
     * 
     * @param clazz
     * @param nameService
     * @param host
     * @return
     * @throws Exception
     */
    public static Object callService(Class clazz, String nameService, String host) throws Exception {
        // On construit le nom du service
        String serviceURL = "//" + host + "/" + nameService;
        // Example: host "h:1109" and nameService "searchPositionnementById" give
        // "//h:1109/searchPositionnementById", the registry URL form the proxy factory expects.
        RmiProxyFactoryBean factory = new RmiProxyFactoryBean();
        Object objectProxy = null;
        factory.setServiceInterface(clazz);
        factory.setServiceUrl(serviceURL);
        // When a call cannot connect, the factory looks the stub up again instead of reusing the
        // stale one.
        factory.setRefreshStubOnConnectFailure(true);
        // Must run after the three setters: it checks them, by default looks the stub up now and
        // creates the proxy, so an unreachable registry throws here and reaches main's catch;
        // getObject before this returns no proxy.
        factory.afterPropertiesSet();
        objectProxy = factory.getObject();
        return objectProxy;
    }

    /**
     * retourne les messages d'erreur renvoyees par le UC
     * 
     * @param result
     * @return String
     */
    @SuppressWarnings("unchecked")
	public static String getMessageErreur(IResult result) {
        // Starting empty means a null result or a null message list yields an empty string.
        StringBuilder bufferMessages = new StringBuilder();

        if (result != null) {
            ErrorMessageItem errorMessageItem = null;
            List<MessageItem> list = result.getMessagesItem();
            if (list != null) {
                // Each item is tested against both types separately; items of other MessageItem
                // subtypes add nothing. Example: one error item with code E1 and label X gives
                // "ERREUR : E1 : X\n".
                for (MessageItem messageItem : list) {
                    if (messageItem instanceof ErrorMessageItem) {
                        bufferMessages.append("ERREUR : ").append(messageItem.getCodeMessage()).append(" : ")
                                .append(messageItem.getLibelleMessage()).append("\n");
                    }
                    if (messageItem instanceof InfoMessageItem) {
                        bufferMessages.append("INFO : ").append(messageItem.getCodeMessage()).append(" : ")
                                .append(messageItem.getLibelleMessage()).append("\n");
                    }
                }
            }
        }
        return bufferMessages.toString();
    }
}
