// Stand-in for the absent framework: information message of a result; the label may carry data back (e.g. "refReglement").
package ma.co.omnidata.framework.services.businessInterface.impl;

public class InfoMessageItem extends MessageItem {

	public InfoMessageItem(String codeMessage) {
		super(codeMessage, null, null);
	}

	public InfoMessageItem(String codeMessage, String libelleMessage) {
		super(codeMessage, libelleMessage, null);
	}

	public InfoMessageItem(String codeMessage, Object[] values) {
		super(codeMessage, null, values);
	}
}
