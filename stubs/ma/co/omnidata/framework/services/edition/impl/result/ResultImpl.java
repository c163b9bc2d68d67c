// Stand-in for the absent framework: holder of the data object a report manager prints.
package ma.co.omnidata.framework.services.edition.impl.result;

import ma.co.omnidata.framework.services.edition.Result;

public class ResultImpl implements Result {

	private Object data;

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
