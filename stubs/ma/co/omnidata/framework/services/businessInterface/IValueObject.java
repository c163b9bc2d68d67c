// Stand-in for the absent framework: marker of the value objects exchanged with the use cases (serialisable for RMI and XML).
package ma.co.omnidata.framework.services.businessInterface;

import java.io.Serializable;

public interface IValueObject extends Serializable {
}
