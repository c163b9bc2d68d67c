// Stand-in for the absent framework: base of the use cases; runs doExecuter (in a Hibernate transaction when isTransactionnal) and builds the result.
package ma.co.omnidata.framework.services.businessInterface.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;

import org.hibernate.Session;
import org.hibernate.Transaction;

public abstract class FacadeServiceUseCase {

	private List itemsEntree;
	private List itemsResultat = new ArrayList();
	private List messages = new ArrayList();

	protected abstract void doExecuter(IValueObject entite, HashMap params) throws Exception;

	public abstract boolean isTransactionnal();

	public void addResultItem(Object item) {
		itemsResultat.add(item);
	}

	public void addMessageItem(IMessageItem item) {
		messages.add(item);
	}

	/** The entry item of the given class built by the use case's converter from the value object. */
	public Object getItem(Class classe) {
		if (itemsEntree != null) {
			for (Object item : itemsEntree) {
				if (classe.isInstance(item))
					return item;
			}
		}
		return null;
	}

	/**
	 * Runs the use case on the current session (opened here and closed at the end when no caller
	 * opened it), inside a transaction when it is transactional and none is active: committed after
	 * doExecuter, rolled back on exception. The value object is the converter's, or the item list.
	 */
	public IResult executer(IValueObject entite, HashMap params) throws Exception {
		HibernatePersistenceService persistance = HibernatePersistenceService.getInstance();
		boolean ouverte = persistance.ouvrir();
		Transaction tx = null;
		try {
			Session session = (Session) persistance.getSession();
			if (isTransactionnal() && !session.getTransaction().isActive())
				tx = session.beginTransaction();
			ValueObjectConverterAbst convertisseur = convertisseur();
			if (convertisseur != null)
				itemsEntree = convertisseur.doConvertValueObjectToItems(entite);
			doExecuter(entite, params);
			// not when the use case ended it itself (ChequeSinistreBS commits cheque by cheque)
			if (tx != null && tx.isActive())
				tx.commit();
			Result resultat = new Result();
			for (Object message : messages)
				resultat.addMessageItem((IMessageItem) message);
			resultat.setValueObject(convertItemsToValueObject(itemsResultat));
			return resultat;
		} catch (Exception e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			throw e;
		} finally {
			if (ouverte)
				persistance.fermer();
		}
	}

	/** The value object of the result: the converter's, or the item list; a use case may override it. */
	public Object convertItemsToValueObject(List items) throws Exception {
		ValueObjectConverterAbst convertisseur = convertisseur();
		return convertisseur != null ? convertisseur.doConvertItemsToValueObject(items) : items;
	}

	private ValueObjectConverterAbst convertisseur() throws Exception {
		try {
			return (ValueObjectConverterAbst) Class.forName(getClass().getName() + "Converter").getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
