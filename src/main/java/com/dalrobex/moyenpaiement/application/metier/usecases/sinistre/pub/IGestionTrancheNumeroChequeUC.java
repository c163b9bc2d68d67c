package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

/**
 * Holds only the context keys and values for the cheque-number range use case. The caller stores
 * one of the CONTEXT_* values under the CONTEXT_APPEL key.
 */
public interface IGestionTrancheNumeroChequeUC {

	//------------------ Variable pour le ctionnaire user case pour le contexte--------********
	public static final String CONTEXT_APPEL = "context";
	//------------------ Variable pour le ctionnaire user case ngest*********
	public static final String CONTEXT_CREATE = "doCreate";
	public static final String CONTEXT_DELETE = "doDelete";
	public static final String CONTEXT_CHERCHE = "doCherche";
	/**
	 * The value uses the mixed-case spelling "doUpDate", and callers must compare against this
	 * exact string.
	 */
	public static final String CONTEXT_UPDATE = "doUpDate";
	public static final String CONTEXT_INIT = "doInit";
	public static final String CONTEXT_CONSULTE = "doConsulte";
	/**
	 * The value is the literal "doGetListServiceSeuilCritique"; callers must match it exactly.
	 */
	public static final String CONTEXT_LIST_SEVICE_SEUIL_CRITIQUE ="doGetListServiceSeuilCritique";

}
