// Stand-in for the absent framework: the result of a business call, sent back over RMI.
package ma.co.omnidata.framework.services.businessInterface.impl;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

public class Result implements IResult {

	private static final long serialVersionUID = 1L;

	private List messagesItem = new ArrayList();
	private Object valueObject;

	public boolean hasErrorMessages() {
		for (Object message : messagesItem) {
			if (message instanceof ErrorMessageItem)
				return true;
		}
		return false;
	}

	public boolean hasMessages() {
		return !messagesItem.isEmpty();
	}

	public List getMessagesItem() {
		return messagesItem;
	}

	public void addMessageItem(IMessageItem item) {
		messagesItem.add(item);
	}

	public Object getValueObject() {
		return valueObject;
	}

	public void setValueObject(Object valueObject) {
		this.valueObject = valueObject;
	}
}
