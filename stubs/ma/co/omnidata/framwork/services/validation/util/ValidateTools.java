// Stand-in for the absent framework: checks a value object and the value objects it holds against their @Validate rules.
package ma.co.omnidata.framwork.services.validation.util;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;
import ma.co.omnidata.framework.services.validation.impl.ValidationUnitaireInit;

/**
 * A rejected field raises ValidationUnitaireException with the code VALIDATION.OBLIGATOIRE {0},
 * VALIDATION.TYPE {0} {1} or VALIDATION.LONGUEUR {0} {1}: {0} the field, {1} the expected type or length.
 */
public class ValidateTools {

	public void validateOM(Object vo) throws ValidationUnitaireException {
		valider(vo, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
	}

	private void valider(Object vo, Set<Object> vus) throws ValidationUnitaireException {
		if (vo == null || !vus.add(vo))
			return;
		for (Field champ : ValidationUnitaireInit.getChamps(vo.getClass())) {
			Object valeur = lire(champ, vo);
			Validate regle = champ.getAnnotation(Validate.class);
			if (regle != null)
				verifier(vo, champ.getName(), valeur, regle);
			if (valeur instanceof IValueObject)
				valider(valeur, vus);
			else if (valeur instanceof Collection) {
				for (Object element : (Collection) valeur) {
					if (element instanceof IValueObject)
						valider(element, vus);
				}
			}
		}
	}

	private void verifier(Object vo, String nom, Object valeur, Validate regle) throws ValidationUnitaireException {
		boolean obligatoire = regle.obligatoire();
		if (!regle.attributsDependance().isEmpty()) {
			Object dependance = lire(vo, regle.attributsDependance());
			if (dependance == null || !Arrays.asList(regle.valeursAttributsDependance().split(",")).contains(dependance.toString()))
				return;
			obligatoire = true;
		}
		if (valeur == null || valeur.toString().trim().isEmpty()) {
			if (obligatoire)
				throw new ValidationUnitaireException("VALIDATION.OBLIGATOIRE", nom);
			return;
		}
		if (!(valeur instanceof String))
			return;
		String texte = (String) valeur;
		if (!conforme(texte.trim(), regle.type()))
			throw new ValidationUnitaireException("VALIDATION.TYPE", nom, regle.type().name());
		if (regle.lenght() > 0 && (regle.lenghtPattern() == Validate.LenghtPattern.EXACTE ? texte.length() != regle.lenght() : texte.length() > regle.lenght()))
			throw new ValidationUnitaireException("VALIDATION.LONGUEUR", nom, regle.lenght());
	}

	private static boolean conforme(String texte, Validate.Type type) {
		try {
			switch (type) {
			case INT:
				Integer.parseInt(texte);
				break;
			case LONG:
				Long.parseLong(texte);
				break;
			case DOUBLE:
				Double.parseDouble(texte);
				break;
			case DATE:
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				format.setLenient(false);
				format.parse(texte);
				break;
			default:
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static Object lire(Object vo, String nom) {
		for (Field champ : ValidationUnitaireInit.getChamps(vo.getClass())) {
			if (champ.getName().equals(nom))
				return lire(champ, vo);
		}
		return null;
	}

	private static Object lire(Field champ, Object vo) {
		try {
			return champ.get(vo);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
