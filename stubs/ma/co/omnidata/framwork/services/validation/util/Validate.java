// Stand-in for the absent framework: validation rule of a value-object field, checked by ValidateTools.validateOM.
package ma.co.omnidata.framwork.services.validation.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Validate {

	/** The format a text value must have; ENUM and STRING accept any value. */
	enum Type {
		STRING, INT, LONG, DOUBLE, DATE, ENUM
	}

	/** MAX: lenght is a maximum; EXACTE: the exact length. */
	enum LenghtPattern {
		MAX, EXACTE
	}

	boolean obligatoire() default false;

	Type type();

	/** 0: no length rule. */
	int lenght() default 0;

	LenghtPattern lenghtPattern() default LenghtPattern.MAX;

	/** The field is checked (and required) only when this other field has one of valeursAttributsDependance (comma-separated). */
	String attributsDependance() default "";

	String valeursAttributsDependance() default "";
}
