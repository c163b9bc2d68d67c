// Stand-in for the absent framework: an action given by its id.
package ma.co.omnidata.framework.services.securite.impl;

import ma.co.omnidata.framework.services.securite.IActionSecurise;

public class GenericActionImpl implements IActionSecurise {

	private final String actionId;

	public GenericActionImpl(String actionId) {
		this.actionId = actionId;
	}

	public String getActionId() {
		return actionId;
	}
}
