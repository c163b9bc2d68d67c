/*
 * Converts a GlobalVO to and from XML using XStream with a DOM driver. serialize writes the root
 * as flux and OrdonnoncementVO under its own element. It also inspects the wrapped value object's
 * list fields to map row classes to client. deserialize rebuilds the object and admits only the
 * types it explicitly permits.
 */
package com.dalrobex.moyenpaiement.services.serialisation;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdonnoncementVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class SerialisationTools {

	/**
	 * Element name for rows of a list field in the wrapped value object; it is registered only
	 * during serialization.
	 */
	private static final String ROW_NODE = "client";

	private static String FLUX_NODE = "flux";

	private static String LINK_ALIAS = "link";

	private static final String OrdonnoncementVO_ALIAS = "OrdonnoncementVO";

	public static String serialize(GlobalVO globalVO) throws Exception {
		XStream xstream = new XStream(new DomDriver());
		IValueObject vo = globalVO.getObject();
		if (vo != null) {
			// getFields returns public fields only, including inherited ones, so private list
			// fields are never inspected.
			Field[] lstField = vo.getClass().getFields();
			if (lstField != null && lstField.length > 0) {
				for (int i = 0; i < lstField.length; i++) {
					Field currentField = lstField[i];
					// Matches only fields declared exactly as java.util.List; a field declared as
					// ArrayList or Collection is skipped.
					if (currentField.getType().getName().equals(List.class.getName())) {
						List currentList = (List) currentField.get(vo);
						if (currentList != null && !currentList.isEmpty()) {
							// The alias comes from the first element's class, so a list whose
							// first row is of class X writes X instances as client. A null or
							// empty list registers nothing, and its elements keep XStream's
							// default names.
							Object aliasObject = currentList.get(0);
							System.out.println("aliasObject.getClass() : " + aliasObject.getClass());
							xstream.alias(ROW_NODE, aliasObject.getClass());
						}
					}
				}
			}
		}

		// Writes the root as flux instead of its fully qualified class name.
		xstream.alias(FLUX_NODE, GlobalVO.class);
		// Alias des object metier

		xstream.alias(OrdonnoncementVO_ALIAS, OrdonnoncementVO.class);

		String xml = xstream.toXML(globalVO);
		return xml;
	}

	public static GlobalVO deserialize(String xml) {
		GlobalVO vo = null;
		XStream xstream = new XStream(new DomDriver());
		// NONE clears every default permission, so the allowances that follow are the full set of
		// types XStream may instantiate.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.addPermission(ArrayTypePermission.ARRAYS);
		xstream.allowTypes(new Class[] { String.class, BigDecimal.class, BigInteger.class,
				GlobalVO.class, Entete.class, XmlEnteteObject.class });
		xstream.allowTypeHierarchy(Date.class);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypeHierarchy(IValueObject.class);
		// Admits any class in the application's packages and their subpackages.
		xstream.allowTypesByWildcard(new String[] { "com.dalrobex.moyenpaiement.**" });
		xstream.alias(FLUX_NODE, GlobalVO.class);
		// Alias des object metier
		xstream.alias(OrdonnoncementVO_ALIAS, OrdonnoncementVO.class);
		// A type not allowed above makes XStream throw; a root that is not a GlobalVO fails the
		// cast.
		vo = (GlobalVO) xstream.fromXML(xml);

		return vo;
	}

}
