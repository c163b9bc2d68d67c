// Stand-in for the absent framework: base of the entity managers (Spring beans with their own persistence service).
package ma.co.omnidata.framework.services.entites;

public abstract class EntiteManagerAbst {
}
