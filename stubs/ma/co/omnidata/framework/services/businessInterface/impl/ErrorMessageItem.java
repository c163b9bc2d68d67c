// Stand-in for the absent framework: error message of a result (a bundle code or a text, optional label).
package ma.co.omnidata.framework.services.businessInterface.impl;

public class ErrorMessageItem extends MessageItem {

	public ErrorMessageItem(String codeMessage) {
		super(codeMessage, null, null);
	}

	public ErrorMessageItem(String codeMessage, String libelleMessage) {
		super(codeMessage, libelleMessage, null);
	}

	/** Values of the label's placeholders, e.g. the field a validation rule rejected. */
	public ErrorMessageItem(String codeMessage, Object[] values) {
		super(codeMessage, null, values);
	}
}
