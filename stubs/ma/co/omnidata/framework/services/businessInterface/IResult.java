// Stand-in for the absent framework: result of a business call, its messages and its value object.
package ma.co.omnidata.framework.services.businessInterface;

import java.io.Serializable;
import java.util.List;

public interface IResult extends Serializable {

	boolean hasErrorMessages();

	boolean hasMessages();

	List getMessagesItem();

	void addMessageItem(IMessageItem item);

	Object getValueObject();

	void setValueObject(Object valueObject);
}
