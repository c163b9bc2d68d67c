// Stand-in for the absent framework: base of the error, info and warning messages of a result.
package ma.co.omnidata.framework.services.businessInterface.impl;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;

public abstract class MessageItem implements IMessageItem {

	private String codeMessage;
	private String libelleMessage;
	private Object[] values;

	protected MessageItem(String codeMessage, String libelleMessage, Object[] values) {
		this.codeMessage = codeMessage;
		this.libelleMessage = libelleMessage;
		this.values = values;
	}

	public String getCodeMessage() {
		return codeMessage;
	}

	public void setCodeMessage(String codeMessage) {
		this.codeMessage = codeMessage;
	}

	public String getLibelleMessage() {
		return libelleMessage;
	}

	public void setLibelleMessage(String libelleMessage) {
		this.libelleMessage = libelleMessage;
	}

	public Object[] getValues() {
		return values;
	}
}
