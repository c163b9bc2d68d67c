// Stand-in for the absent framework: a value object rejected by a validation rule; the message is the message code.
package ma.co.omnidata.framework.services.validation;

public class ValidationUnitaireException extends Exception {

	private final Object[] valeurs;

	/** valeurs: the values of the code's placeholders (e.g. the field name). */
	public ValidationUnitaireException(String code, Object... valeurs) {
		super(code);
		this.valeurs = valeurs;
	}

	public Object[] getValeurs() {
		return valeurs;
	}
}
