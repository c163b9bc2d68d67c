// Stand-in for the absent framework: warning message of a result.
package ma.co.omnidata.framework.services.businessInterface.impl;

public class WarnMessageItem extends MessageItem {

	public WarnMessageItem(String codeMessage) {
		super(codeMessage, null, null);
	}
}
