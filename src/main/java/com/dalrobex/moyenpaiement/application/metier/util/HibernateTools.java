package com.dalrobex.moyenpaiement.application.metier.util;

import java.beans.PropertyDescriptor;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.sql.rowset.serial.SerialBlob;

import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.collection.PersistentCollection;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.proxy.HibernateProxy;

/**
 * Outils Hibernate : blobs, chargement des collections paresseuses, table -> classe mappee.
 */
public class HibernateTools {

	private static HibernateTools instance;

	private static final String MODELE = "com.dalrobex.moyenpaiement.application.metier.modele.";

	public static HibernateTools getInstance() {
		if (instance == null)
			instance = new HibernateTools();
		return instance;
	}

	public Blob createBlob(byte[] bytes) {
		try {
			// null maps to null in both directions.
			return bytes == null ? null : new SerialBlob(bytes);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public byte[] toByteArray(Blob blob) {
		try {
			// Blob positions start at 1. The length is cast to int, so content must fit in an
			// int-sized array.
			return blob == null ? null : blob.getBytes(1, (int) blob.length());
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Charge la collection "property" de chaque element qui la possede (session ouverte).
	 */
	public void lazyCollection(List list, String property) throws Exception {
		for (Object objet : list) {
			// Elements without a readable property of that name are skipped, so lists of mixed
			// types are allowed. The session must still be open.
			if (PropertyUtils.isReadable(objet, property))
				Hibernate.initialize(PropertyUtils.getProperty(objet, property));
		}
	}

	/**
	 * Rend l'objet transmissible par RMI hors session : l'objet reel au lieu du proxy, ses
	 * associations et collections chargees, ainsi que celles des elements de ses collections.
	 */
	public Object convertToSerialisableObject(Object objet) {
		if (objet instanceof HibernateProxy)
			objet = ((HibernateProxy) objet).getHibernateLazyInitializer().getImplementation();
		// Two levels are loaded: the object's own associations and collections, and those of each
		// element of its collections. Anything deeper stays as loaded.
		charger(objet, 2);
		return objet;
	}

	private void charger(Object objet, int niveaux) {
		try {
			for (PropertyDescriptor propriete : PropertyUtils.getPropertyDescriptors(objet)) {
				Class type = propriete.getPropertyType();
				// Only collections and types from the modele package are followed; strings,
				// numbers and dates are skipped.
				if (propriete.getReadMethod() == null || type == null
						|| !(Collection.class.isAssignableFrom(type) || type.getName().startsWith(MODELE)))
					continue;
				Object valeur = propriete.getReadMethod().invoke(objet);
				if (valeur instanceof PersistentCollection || valeur instanceof HibernateProxy)
					Hibernate.initialize(valeur);
				// Recursion goes only into collection elements, not into single associations.
				if (niveaux > 1 && valeur instanceof Collection)
					for (Object element : (Collection) valeur)
						charger(element, niveaux - 1);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Nom de la classe mappee sur la table donnee (sans schema, casse ignoree), null si aucune.
	 */
	public String getClassName(String tableName) {
		Session session = (Session) HibernatePersistenceService.getInstance().getSession();
		// The schema prefix is dropped on both sides, so "SCH.MPS_X" matches a mapped "mps_x".
		String table = tableName.substring(tableName.lastIndexOf('.') + 1);
		for (Object metadata : session.getSessionFactory().getAllClassMetadata().values()) {
			AbstractEntityPersister persister = (AbstractEntityPersister) metadata;
			String nom = persister.getTableName();
			if (nom.substring(nom.lastIndexOf('.') + 1).equalsIgnoreCase(table))
				return persister.getEntityName();
		}
		return null;
	}
}
