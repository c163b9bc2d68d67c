// Stand-in for the absent framework: an action whose id is set after construction.
package ma.co.omnidata.framework.services.securite.impl;

import ma.co.omnidata.framework.services.securite.IActionSecurise;

public class OMNIAction implements IActionSecurise {

	private String actionId;

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}
}
