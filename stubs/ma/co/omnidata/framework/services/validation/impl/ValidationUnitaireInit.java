// Stand-in for the absent framework: loads the validation rules (@Validate fields) of the value objects.
package ma.co.omnidata.framework.services.validation.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValidationUnitaireInit {

	private static Map<Class<?>, List<Field>> champs;

	/** Starts the rule cache; the fields of a class are read on its first validation. */
	public void initialiser() {
		champs = new ConcurrentHashMap<Class<?>, List<Field>>();
	}

	/** The instance fields of the class and its superclasses, made readable. */
	public static List<Field> getChamps(Class<?> classe) {
		return champs.computeIfAbsent(classe, c -> {
			List<Field> liste = new ArrayList<Field>();
			for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
				for (Field champ : k.getDeclaredFields()) {
					if (!Modifier.isStatic(champ.getModifiers())) {
						champ.setAccessible(true);
						liste.add(champ);
					}
				}
			}
			return liste;
		});
	}
}
