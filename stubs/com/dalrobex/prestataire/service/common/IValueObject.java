// Stand-in for the absent prestataire application: its value-object marker, unrelated to the framework's.
package com.dalrobex.prestataire.service.common;

import java.io.Serializable;

public interface IValueObject extends Serializable {
}
