/*
 * Wraps every method execution on MppManager and times it with two Date readings taken around
 * proceed. For each completed call it logs one TRACE line to the LOGGER_MOYAPAI log4j logger,
 * giving the method name, the caller's use case, the thread id and the duration.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class TraceToolsMppManager {
	@Around("execution(* com.dalrobex.moyenpaiement.application.metier.manager.MppManager.*(..))")
	public Object logAround1(ProceedingJoinPoint joinPoint) throws Throwable {

		String useCase = null;
		String ope = null;
		Object[] tab = joinPoint.getArgs();

		// The use case is read only when the first argument is a Map holding the key ";USECASE ;";
		// in every other case CALLER is logged as null.
		if (tab != null && tab.length != 0 && tab[0] instanceof Map) {
			Map callerInfo = (Map) tab[0];
			if (callerInfo != null) {
				useCase = (String) callerInfo.get(";USECASE ;");
				ope = (String) callerInfo.get(";TRHEAD ;");
			}

		}

		Date t1 = new Date();
		// If the wrapped method throws, the exception propagates and no trace line is written.
		Object o = joinPoint.proceed();
		Date t2 = new Date();

		StringBuilder messageLogAspect = new StringBuilder("TRACE ").append(joinPoint.getSignature().getName())
				.append(";CALLER ;").append(useCase)
				.append(";TRHEAD ;").append(Thread.currentThread().getId()).append(";DURATION;")
				.append(t2.getTime() - t1.getTime()).append(";ms");

		Logger.getLogger("LOGGER_MOYAPAI").info(messageLogAspect.toString());

		return o;
	}

}
