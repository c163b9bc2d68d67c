// Stand-in for the absent framework: the calling user, known by its id.
package ma.co.omnidata.framework.services.securite.impl;

import ma.co.omnidata.framework.services.securite.IUtilisateur;

public class OMNIUtilisateur implements IUtilisateur {

	private long id;

	public void setId(long id) {
		this.id = id;
	}
}
