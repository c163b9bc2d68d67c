// Stand-in for the absent framework: a user role.
package ma.co.omnidata.framework.services.securite;

public interface IRole {
}
