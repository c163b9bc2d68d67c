// Stand-in for the absent framework: the connected user's session data returned by the authentication.
package ma.co.omnidata.framework.services.ihm.commun.sessions;

import java.io.Serializable;

public class UtilisateurSession implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String login;
	private String nom;
	private String prenom;
	private String matricule;
	private String idRole;

	public void setId(String id) {
		this.id = id;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}

	public void setIdRole(String idRole) {
		this.idRole = idRole;
	}
}
