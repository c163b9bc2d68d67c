/*
 * Reflection and text helpers: searchObject finds a list element by property value,
 * convertObjectToMap and convertMapToObject copy bean properties to and from a map through
 * commons-beanutils using getAllField's field names, and getValue expands ${name} placeholders
 * from system properties. Field lookups reach only the class itself and its direct superclass.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.lang.StringUtils;

public class CommonTools {

	private static CommonTools instance;

	public static CommonTools getInstance() {
		if (instance == null)
			return new CommonTools();
		return instance;
	}

	/**
	 * Returns the first element whose property equals value, or null if none does; value must be
	 * non-null since equals is called on it, and PropertyUtils applies no type conversion, so a
	 * Long property does not equal the String "5".
	 */
	public Object searchObject(List listObject, Object value, String property) throws Exception {
		Object object = null;
		Iterator iterator = listObject.iterator();
		Object objectInList = null;
		Object valueProperty = null;
		while (iterator.hasNext()) {
			objectInList = iterator.next();
			valueProperty = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(objectInList, property);
			if (value.equals(valueProperty)) {
				object = objectInList;
				break;
			}
		}
		return object;

	}

	/**
	 * Puts each field with a readable getter into params under the field name and returns that
	 * same map; a field whose getter lookup fails is skipped, and a null object leaves params
	 * unchanged.
	 */
	public Map convertObjectToMap(Object object, Map params) {

		if (object == null)
			return (params);
		Object[] fields = getAllField(object); 
		for (Object fieldObj : fields) {
			Object valueField = null;
			try{
				Field field2 = (Field)fieldObj;
				valueField = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(object, field2.getName());
				params.put(field2.getName(), valueField);
			}catch (Exception e) {
			}
		} 
		return params;

	}

	/**
	 * BeanUtils converts each String value to the property type; a null map returns null, and
	 * unknown keys or failed conversions are skipped.
	 */
	public Object convertMapToObject(Object object, Map params) {
		if (params == null)
			return (params);

		Collection<String> keys = params.keySet();
		for (String key : keys) {
			// A non-String value throws ClassCastException here, outside the try, and ends the
			// copy.
			String value = (String) params.get(key);
			try{
				BeanUtilsBean.getInstance().setProperty(object, key, value);
			}catch (Exception e) {
			}
		} 
		return object;
	}
	
	/**
	 * Own declared fields come first, then the direct superclass's, private and static ones
	 * included; grandparent fields are left out.
	 */
	public Object[] getAllField(Object object) {
		List listAllField = new ArrayList();
		Field[] declaredFields = object.getClass().getDeclaredFields();
		Field[] declaredSuperClassFields = object.getClass().getSuperclass().getDeclaredFields();
		for (Field field : declaredFields) {
			listAllField.add(field);
		}
		for (Field field : declaredSuperClassFields) {
			listAllField.add(field);
		}
		return listAllField.toArray();
	}

	/**
	 * Exact class match only, so Double, Short and primitive types give false.
	 */
	public boolean isNumber(Class clazz) {
		if (clazz.equals(BigDecimal.class) || clazz.equals(Long.class) || clazz.equals(Float.class)|| clazz.equals(Integer.class)) {
			return (true);
		}else
			return (false);
	}

	/**
	 * Anything Double.valueOf parses, such as "12.5" or "1e3", counts as a number; null and "abc"
	 * give false.
	 */
	public boolean isNumber(String value) {
		try {
			Double.valueOf(value);
			return (true);
		} catch (Exception e) {
			return (false);
		}
	}
	
	
	public Field getField(String name,Class clazz)throws NoSuchFieldException{
		Field field = null;
		try{
			field = clazz.getDeclaredField(name);
		}catch(Exception e){
			if(e instanceof NoSuchFieldException){
				try{ 
					field = clazz.getSuperclass().getDeclaredField(name);
				}catch(Exception ex){
				}
			}
		}
		return (field);
	}
	
	
	//Teste si une class donnée est une collection
	@SuppressWarnings("unchecked") 
	public boolean isCollection(Class type ){
		if (type.toString().equalsIgnoreCase(java.util.Collection.class.toString()))
			return (true);
		// An interface counts only if it is Collection, List or Set itself; for a class only its
		// directly declared interfaces are checked, so ArrayList qualifies through List but a
		// subclass declaring no interface of its own does not.
		if (type.isInterface()){
			//Test if interface is List
			if (type.toString().equalsIgnoreCase(java.util.List.class.toString()))
				return (true);
			//Test if interface is Set 
			if (type.toString().equalsIgnoreCase(java.util.Set.class.toString()))
				return (true);
		}else{
			//Get interfaces of class
			Class[] interfaces = type.getInterfaces();
			for (int i=0,intLength=interfaces.length ; i<intLength; i++){
				//Test if it implements Collections
				if (interfaces[i].toString().equalsIgnoreCase(java.util.Collection.class.toString()))
					return (true);
				//Test if it implements List
				if (interfaces[i].toString().equalsIgnoreCase(java.util.List.class.toString()))
					return (true);
				//Test if it implements Set
				if (interfaces[i].toString().equalsIgnoreCase(java.util.Set.class.toString()))
					return (true);
				//Test if it implements SortedSet
				if (interfaces[i].toString().equalsIgnoreCase(java.util.SortedSet.class.toString()))
					return (true);						
			}
		}
		return (false);
	}


	/**
	 * For example "03" gives "EXECUTE"; any code outside 01 to 07, null included, gives an empty
	 * string.
	 */
	public static String decodeSort(String codeSort){
		String libelle="";
		if("01".equals(codeSort))
			libelle = "POSITIF";
		else if("02".equals(codeSort))
			libelle = "NEGATIF";
		else if("03".equals(codeSort))
			libelle = "EXECUTE";
		else if("04".equals(codeSort))
			libelle = "SOUMIS";
		else if("05".equals(codeSort))
			libelle = "ANNULER";
		else if("06".equals(codeSort))
			libelle = "OBSOLETE";
		else if("07".equals(codeSort))
			libelle = "REPRESENTE";
		return libelle;			
	}	
	
	
	
	/**
	 * permet de convertir le valueObject de type IResult en String
	 * @param result
	 * @return
	 */
	public String traiteErrorResult(IResult result){
		if (result==null)return "";

		List<IMessageItem> listError =result.getMessagesItem(); 

		if (listError==null)
			return "";

		// Items are appended with no separator: (E1, "Erreur", values ["x"]) then (E2, no label)
		// gives " : E1 - Erreur [x]E2"; only each item's first value is shown, and an empty list
		// yields " : ".
		StringBuilder out = new StringBuilder(" : ");
    for( IMessageItem messageItem : listError){
    	out.append(messageItem.getLibelleMessage()!=null?messageItem.getCodeMessage()
    			+ " - " + messageItem.getLibelleMessage():messageItem.getCodeMessage());
    	if (messageItem.getValues()!=null && messageItem.getValues().length>0)
    		out.append(" [" + messageItem.getValues()[0] + "]");
    }

		return out.toString();
	}	
	
	/**
	 * Recurses until no placeholder is left: "${dir}/logs" with -Ddir=base gives "base/logs";
	 * blank input gives an empty string.
	 */
	public String getValue(String value){
		if (StringUtils.isBlank(value))
			return ("");
		if (value.indexOf("$"+"{")>=0){
			
			int indexFin;
			// The key runs to the first '}' in the string, which must come after the "${", or
			// substring throws StringIndexOutOfBoundsException.
			String keyEnv = value.substring(value.indexOf("$"+"{")+2,indexFin =value.indexOf('}'));
			// An undefined property stops expansion and returns the text with its placeholder
			// still present.
			if (System.getProperty(keyEnv)==null){
				System.err.println("Il faut d\ufffdfnir la variable -D{"+keyEnv+"}");
				return (value);
			}
			value = value.replace("$"+"{"+keyEnv+"}", System.getProperty(keyEnv));
			return (getValue(value));
		}else
			return (value);
		
	}
	
}
