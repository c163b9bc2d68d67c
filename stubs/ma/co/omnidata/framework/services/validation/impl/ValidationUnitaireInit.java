// Stand-in for the absent framework: loads the validation rules (@Validate fields) of the value objects.
package ma.co.omnidata.framework.services.validation.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationUnitaireInit {

	private static Map<Class<?>, List<Field>> champs;

	/** Starts the rule cache; the fields of a class are read on its first validation. */
	public void initialiser() {
		champs = new HashMap<Class<?>, List<Field>>();
	}

	/** The instance fields of the class and its superclasses, made readable. */
	public static synchronized List<Field> getChamps(Class<?> classe) {
		List<Field> liste = champs.get(classe);
		if (liste == null) {
			liste = new ArrayList<Field>();
			for (Class<?> k = classe; k != null && k != Object.class; k = k.getSuperclass()) {
				for (Field champ : k.getDeclaredFields()) {
					if (!Modifier.isStatic(champ.getModifiers())) {
						champ.setAccessible(true);
						liste.add(champ);
					}
				}
			}
			champs.put(classe, liste);
		}
		return liste;
	}
}
