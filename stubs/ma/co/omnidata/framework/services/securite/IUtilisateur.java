// Stand-in for the absent framework: the user on whose behalf an action runs.
package ma.co.omnidata.framework.services.securite;

public interface IUtilisateur {
}
