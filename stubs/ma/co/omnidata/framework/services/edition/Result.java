// Stand-in for the absent framework: the data object a report manager prints.
package ma.co.omnidata.framework.services.edition;

public interface Result {

	void setData(Object data);

	Object getData();
}
