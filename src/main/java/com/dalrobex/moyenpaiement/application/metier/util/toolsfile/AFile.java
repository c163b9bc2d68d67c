package com.dalrobex.moyenpaiement.application.metier.util.toolsfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 
 * Annotation personnalis&#233;es pour des attributs destin&#233;es &#224; &#234;tre mapp&#233;s dans un fichier
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AFile {
	
	/**
	 * Exact width the field must have in the generated fixed-width line.
	 */
	int lenght();
	/**
	 * The literal string "null" means "no value given", because an annotation attribute cannot
	 * default to null.
	 */
	String defaultValue() default "null";
	String appendWith() default "null";
	Type type();
	
	public enum Type {
		STRING,
		NUMERIC,
		INT
	}

}
