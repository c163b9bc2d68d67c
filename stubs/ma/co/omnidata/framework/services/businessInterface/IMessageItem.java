// Stand-in for the absent framework: a message returned by a use case (code, label, values for the label's placeholders).
package ma.co.omnidata.framework.services.businessInterface;

import java.io.Serializable;

public interface IMessageItem extends Serializable {

	String getCodeMessage();

	String getLibelleMessage();

	Object[] getValues();
}
