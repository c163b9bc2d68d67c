// Stand-in for the absent framework: an action (use case) identified by its id.
package ma.co.omnidata.framework.services.securite;

public interface IActionSecurise {

	String getActionId();
}
