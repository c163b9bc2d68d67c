// Stand-in for the absent framework: the security helper bean (the project's SecurityManagerHelper) through which the facade reads actions.
package ma.co.omnidata.framework.services.securite.impl;

import ma.co.omnidata.framework.services.securite.IActionSecurise;

public interface ISecurityManagerHelper {

	/** The stored action with the given id (its actionClassName names the use case), or null. */
	IActionSecurise readAction(IActionSecurise action);
}
