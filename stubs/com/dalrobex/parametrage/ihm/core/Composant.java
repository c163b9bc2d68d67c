// Stand-in for the absent parametrage application: input component of a property on the parameter screens.
package com.dalrobex.parametrage.ihm.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface Composant {

	enum Type { STRING, INT }

	enum LenghtPattern { MAX, MIN, EXACTE }

	enum HTMLComposant { TEXT, SELECT_DYNAMIC }

	boolean obligatoire();

	// 0: no length rule
	int lenght() default 0;

	Type type() default Type.STRING;

	LenghtPattern lenghtPattern() default LenghtPattern.MAX;

	// "readonly" or ""
	String readonly() default "";

	HTMLComposant composant() default HTMLComposant.TEXT;

	// SELECT_DYNAMIC: class of the options, and its key and label properties
	String selectDynamicClassName() default "";

	String sdKey() default "";

	String sdLibelle() default "";
}
