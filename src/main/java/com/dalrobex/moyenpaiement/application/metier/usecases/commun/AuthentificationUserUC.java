/*
 * Authenticates a login and password and returns a session description of the user. doExecuter
 * requires both parameters. getUtilisateur fetches the user together with their newest password
 * row, then the blocked flag and the password are checked in that order. Each failure throws an
 * Exception whose message is a key, and success adds a UtilisateurSession as the result.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.quittancement.application.metier.modele.auth.MotdePasse;
import com.dalrobex.quittancement.application.metier.modele.auth.Utilisateur;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;
import ma.co.omnidata.framework.services.ihm.commun.sessions.UtilisateurSession;

import org.hibernate.Session;

public class AuthentificationUserUC extends FacadeServiceUseCase{
    IPersistenceService dao = HibernatePersistenceService.getInstance();
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		String login	= (String) params.get("login");
		String pwd		= (String) params.get("motdepasse");
		
		if(login!=null  && pwd!=null) {
			Object[] userPwd = getUtilisateur(login);
			
			// An unknown login, or a user with no password row, fails with the login/password key.
			if (userPwd==null) {
				throw new Exception("AUTHENIFICATION.FAILURE.LOGIN.PWD");
			}
			Utilisateur utilisateur = (Utilisateur) userPwd[0];
			if (utilisateur.isBlocked()) {
				throw new Exception("AUTHENIFICATION.FAILURE.USER.BLOQUE");
			}		
			MotdePasse motdePasse = (MotdePasse) userPwd[1];
			
			String motdePasseStocke = motdePasse.getMotdePasse();
			// Compares the UTF-8 bytes of the submitted password with those of the stored string
			// using MessageDigest.isEqual. No transformation is applied to pwd, so a match
			// requires the same byte sequence. A null stored value fails.
			if(motdePasseStocke == null
					|| !MessageDigest.isEqual(pwd.getBytes("UTF-8"), motdePasseStocke.getBytes("UTF-8"))) {
				throw new Exception("AUTHENIFICATION.FAILURE.PWD");
			}
			
			UtilisateurSession userSession= new UtilisateurSession();
			userSession.setId(String.valueOf(utilisateur.getId()));
			userSession.setLogin(utilisateur.getLogin());
			userSession.setNom(utilisateur.getNom());
			userSession.setPrenom(utilisateur.getPrenom());
			userSession.setMatricule(utilisateur.getMatricule());			
			// The role id is set only when a profile is linked; otherwise it stays unset.
			if(utilisateur.getRefProfil()!=null) {
				userSession.setIdRole(String.valueOf(utilisateur.getRefProfil().getCode()));
			}		
			addResultItem(userSession);
		}else {
			throw new Exception("Login et mot de passe obligatoire !!!") ;
		}		
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

	// utilisateur et son dernier mot de passe
	private Object[] getUtilisateur(String login) throws PersistenceException {
		// The join yields one row per password of the user, newest first. For example, three
		// stored passwords give three rows, and get(0) below takes the most recent.
		String sql = "select {u.*},{p.*} from hab_utilisateur u,HAB_MOTDEPASSE p where u.id=p.IDUTILISATEUR and LOGIN=:login order by p.DATECREATION desc";
		List<Object[]> listUserPwd = ((Session) dao.getSession()).createSQLQuery(sql).addEntity("u", Utilisateur.class)
				.addEntity("p", MotdePasse.class).setParameter("login", login).list();
		// Returns null for no rows, which the caller turns into a login failure.
		if(listUserPwd==null || listUserPwd.isEmpty()) {
				return null;		
		}		
		return listUserPwd.get(0);
	}


}
