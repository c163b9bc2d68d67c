// Stand-in for the absent framework: runs the use case registered for an action id and turns any failure into an error message.
package ma.co.omnidata.framework.services.businessInterface;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.IUtilisateur;
import ma.co.omnidata.framework.services.securite.impl.ISecurityManagerHelper;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.springframework.context.MessageSource;
import org.springframework.context.support.ResourceBundleMessageSource;

public class OMNIFacade {

	private static final Logger logger = Logger.getLogger(OMNIFacade.class);

	/**
	 * The security helper reads the action (its actionClassName names the use case); a new
	 * instance of that use case is executed. The sessions opened for the call are closed at the end.
	 */
	public IResult invokeService(IUtilisateur utilisateur, IActionSecurise action, IValueObject vo, HashMap params) {
		HibernatePersistenceService persistance = HibernatePersistenceService.getInstance();
		boolean ouverte = persistance.ouvrir();
		try {
			ISecurityManagerHelper securite = (ISecurityManagerHelper) ServicesFactory.getService(ISecurityManagerHelper.class);
			IActionSecurise fonction = securite.readAction(action);
			if (fonction == null)
				throw new Exception("Action inconnue : " + action.getActionId());
			String classe = (String) PropertyUtils.getProperty(fonction, "actionClassName");
			FacadeServiceUseCase useCase = (FacadeServiceUseCase) Class.forName(classe.trim()).getDeclaredConstructor().newInstance();
			return libeller(useCase.executer(vo, params));
		} catch (Exception e) {
			Throwable cause = e;
			// an exception that only wraps another (new Exception(e), a reflective call's) is reported as the one it wraps
			while (cause.getCause() != null && (cause instanceof InvocationTargetException || cause.getCause().toString().equals(cause.getMessage())))
				cause = cause.getCause();
			logger.error("action " + action.getActionId(), cause);
			Result resultat = new Result();
			if (cause instanceof ValidationUnitaireException)
				resultat.addMessageItem(new ErrorMessageItem(cause.getMessage(), ((ValidationUnitaireException) cause).getValeurs()));
			else
				resultat.addMessageItem(new ErrorMessageItem(code(cause)));
			return libeller(resultat);
		} finally {
			if (ouverte)
				persistance.fermer();
		}
	}

	/** Labels from the message bundles (msgErrors, msgInfos); a code that is no key is its own label. */
	private static IResult libeller(IResult resultat) {
		MessageSource source = (MessageSource) ServicesFactory.getService(ResourceBundleMessageSource.class);
		for (Object item : resultat.getMessagesItem()) {
			MessageItem message = (MessageItem) item;
			if (message.getLibelleMessage() == null && message.getCodeMessage() != null)
				message.setLibelleMessage(source.getMessage(message.getCodeMessage(), message.getValues(), message.getCodeMessage(), null));
		}
		return resultat;
	}

	/** The message the code raised (a bundle code or a text); the class name too for technical errors. */
	private static String code(Throwable e) {
		return e.getMessage() == null || e instanceof HibernateException ? e.toString() : e.getMessage();
	}
}
