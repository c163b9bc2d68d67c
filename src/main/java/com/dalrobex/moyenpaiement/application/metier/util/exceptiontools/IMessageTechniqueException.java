/*
 * Lists exception class names that ExceptionTools searches for in message codes.
 */
package com.dalrobex.moyenpaiement.application.metier.util.exceptiontools;

public interface IMessageTechniqueException {
	
	      public final static String EXCEPTION_CONSTRAINT_VIOLATION = "org.hibernate.exception.ConstraintViolationException";
}
