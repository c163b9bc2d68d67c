// Stand-in for the absent parametrage application: marks a property shown on the parameter screens.
package com.dalrobex.parametrage.ihm.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface Ecran {

	// false: not a search criterion
	boolean search() default true;
}
