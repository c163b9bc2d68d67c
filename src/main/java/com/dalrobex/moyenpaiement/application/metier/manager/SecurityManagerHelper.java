/*
 * Implements the framework's security helper against the HAB_FONCTIONNALITE table through the
 * shared persistence service. Only getActions and readAction query data. The other operations
 * return null or false, or have empty bodies. Both query methods log a persistence failure and
 * return null instead of propagating it.
 */
package com.dalrobex.moyenpaiement.application.metier.manager;

import com.dalrobex.quittancement.application.metier.modele.auth.Fonctionnalite;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.securite.AuthentificationException;
import ma.co.omnidata.framework.services.securite.AutorisationException;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.IRole;
import ma.co.omnidata.framework.services.securite.IUtilisateur;
import ma.co.omnidata.framework.services.securite.impl.ISecurityManagerHelper;

import org.apache.log4j.Logger;

public class SecurityManagerHelper implements
		ISecurityManagerHelper {
	/**
	 * Persistence service used by both query methods for native SQL mapped to Fonctionnalite.
	 */
	IPersistenceService dao = (IPersistenceService) ServicesFactory
			.getService(IPersistenceService.class);
	protected Logger logger = Logger.getLogger(SecurityManagerHelper.class);
	
	public void addEntities(String id, String[] selectedId) throws AuthentificationException,
			SQLException {

	}

	public Object changeUserPassword(IUtilisateur user,
			String newPassword, boolean automatic)
			throws AuthentificationException {

		return null;
	}

	public IUtilisateur connectUser(IUtilisateur user,
			String sessionId, Map params) throws AuthentificationException {

		return null;
	}

	public IActionSecurise createAction(IActionSecurise action) {

		return null;
	}

	public IRole createRole(IRole role) {

		return null;
	}

	public IUtilisateur createUser(IUtilisateur user) {

		return null;
	}

	public void deleteAction(IActionSecurise action) {

	}

	public void deleteRole(IRole role) {

	}

	public void deleteUser(IUtilisateur user) {

	}

	public void disconnectUser(IUtilisateur user)
			throws AuthentificationException {

	}

	public String encryptPassword(String password) {

		return null;
	}

	/**
	 * The action must be a Fonctionnalite, or the cast throws ClassCastException; a null action
	 * passes the cast and is caught by the check below. The WHERE 1=1 start lets each optional
	 * filter simply append an AND clause. An id of 0 means no id filter, and type and class-name
	 * filters apply only when non-empty, so an example with none of them set returns every row.
	 * Any exception is logged and yields null.
	 */
	public List getActions(IActionSecurise action) {
		Fonctionnalite fonctionnalite = (Fonctionnalite) action;
		StringBuilder sb = new StringBuilder();
		sb
				.append("SELECT * FROM moypai.HAB_FONCTIONNALITE WHERE 1=1 ");

		if (action == null) {
			return null;
		}
		if (fonctionnalite.getId() != 0) {
			sb.append(" AND ID=").append(fonctionnalite.getId());
		}
		// quotes doubled so the values stay inside their literals
		if (fonctionnalite.getType() != null
				&& fonctionnalite.getType().length() > 0) {
			sb.append(" AND TYPE='").append(fonctionnalite.getType().replace("'", "''")).append(
					"'");
		}
		if (fonctionnalite.getActionClassName() != null
				&& fonctionnalite.getActionClassName().length() > 0) {
			sb.append(" AND ACTIONCLASSNAME='").append(
					fonctionnalite.getActionClassName().replace("'", "''")).append("'");
		}
		try {
			return (List) dao.executeSqlQuery(sb.toString(), Fonctionnalite.class);
		} catch (Exception e) {
			
			logger.error(e.getMessage());
			return null;
		}
		
		
	}

	public List getConnexionsByUser(IUtilisateur user) {

		return null;
	}

	public List getRefUtilisateurs(double idProfil) {

		return null;
	}

	public List getRoles(IRole role) {

		return null;
	}

	public IUtilisateur getUser(IUtilisateur user) {

		return null;
	}

	public Object getUserById(long idUser) {

		return null;
	}

	public Collection getUserList(IUtilisateur user)
			throws PersistenceException {

		return null;
	}

	public List getUsers(IUtilisateur user) {

		return null;
	}

	public boolean isActionAllowedToUser(IActionSecurise action,
			IUtilisateur user) throws AutorisationException {

		return false;
	}

	/**
	 * The action id must parse as an Integer, or Integer.valueOf throws NumberFormatException,
	 * which is not caught here. Returns the first row with that code, or null when the id is null,
	 * nothing matches, or the query throws PersistenceException.
	 */
	public IActionSecurise readAction(IActionSecurise action) {
		Fonctionnalite fonctionnalite = new Fonctionnalite();
		if (action.getActionId() == null
				|| action.getActionId().length() < 0) {
			return null;
		}

		if (action.getActionId() != null) {
			fonctionnalite.setCode(Integer.valueOf(action.getActionId()));
		}

		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM moypai.HAB_FONCTIONNALITE WHERE CODE=").append(
				fonctionnalite.getCode());
		List list = null;
		
		try {
			list = (List) dao.executeSqlQuery(sb.toString(), Fonctionnalite.class);
			if(list == null || list.isEmpty()) {
				return null;
			}
			return (IActionSecurise) list.get(0);
			
		} catch (PersistenceException e) {
			
			logger.error(e.getMessage());
		}
		return null;

	}

	public IRole readRole(IRole role) {

		return null;
	}

	public void removeEntities(String id, String[] selectedId)
			throws AuthentificationException, SQLException {

	}

	public IActionSecurise updateAction(IActionSecurise action) {

		return null;
	}

	public IRole updateRole(IRole role) {

		return null;
	}

	public IUtilisateur updateUser(IUtilisateur user) {

		return null;
	}

	public void updateUserProfil(String id, String idProfil)
			throws AuthentificationException, SQLException {

	}

}
