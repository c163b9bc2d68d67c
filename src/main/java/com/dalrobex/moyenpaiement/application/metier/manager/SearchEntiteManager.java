/*
 * Runs a query-by-example HQL search built from whichever fields of a ParamVO are set, binding
 * their values as positional parameters. Separately, it loads a classpath properties file into
 * props and opens a JDBC connection from keys prefixed by a base name. loadConfig must run before
 * initConnection, because get reads only props.
 */
package com.dalrobex.moyenpaiement.application.metier.manager;

import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

public class SearchEntiteManager extends EntiteManagerAbst{
	
	IPersistenceService dao  = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	ConvertorTools convertorTools = ConvertorTools.getInstance();
	public static final String DRIVER =".driver";
	public static final String URL =".url";
	public static final String LOGIN =".login";
	public static final String PASSWORD = ".password";
	Logger logger = Logger.getLogger(SearchEntiteManager.class);
	/**
	 * Filled by loadConfig and read by get; it is empty until a file has been loaded.
	 */
	public Properties props = new Properties();
	public Connection connection;
	
	/**
	 * The HQL entity name is the value object's runtime class name, so that class itself must be
	 * mapped. Fields with null values, collections and Dates are skipped. References, Boolean and
	 * Long fields are compared with equality, and any other non-empty value is matched with like.
	 * Positions start at 0 and follow field order, so the map keys and the ? markers line up.
	 */
	public Collection getListObject(ParamVO entiteBO) throws Exception {
		
		StringBuilder HQL = new StringBuilder();
		HQL.append("from ").append(entiteBO.getClass().getName()).append(" where 1=1 ");
		Map values = new HashMap();
		int position = 0;

		Field[] fields = convertorTools.getAllFields(entiteBO.getClass());
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			String property = field.getName();
			if(!"serialVersionUID".equals(property)) {
				// The value is read through the bean getter, so every field other than
				// serialVersionUID needs a readable property, or PropertyUtils throws.
				Object ObjetValue =(Object)BeanUtilsBean.getInstance().getPropertyUtils().getProperty(entiteBO, property);
				if(ObjetValue != null && 
						!convertorTools.isCollection(field.getType()) && 
						!field.getType().equals(Date.class)) {
					if(convertorTools.isReference(field.getType())||
							field.getType().equals(Boolean.class) ||
							field.getType().equals(Long.class)) {
						HQL.append(" and ").append(property).append(" = ?");
						values.put(position ++, ObjetValue);
					} else{
						if(ObjetValue.toString().length() > 0) {
							// '*' acts as a wildcard in the search value
							HQL.append(" and ").append(property).append(" like ?");
							// For example, a value of DUP* becomes the pattern DUP%.
							values.put(position ++, ObjetValue.toString().replace('*', '%'));
						}
					} 
				}
			}
		}
		Query query = ((Session)dao.getSession()).createQuery(HQL.toString());
		for (int i = 0; i < position; i++) {
			System.out.println(i);
			query.setParameter(i, values.get(i));
		}
		return query.list();
	}
	
	public void loadConfig(String fileName) throws Exception {
		props.load(this.getClass().getClassLoader().getResourceAsStream(fileName));
	}
	public String get(String key) {
		return props.getProperty(key);
	}
	
	/**
	 * Keys are formed from the base name, for example base "ref" reads ref.driver, ref.url,
	 * ref.login and ref.password. A failure to load the driver class propagates to the caller.
	 */
	public void initConnection(String base) throws Exception{
        Class.forName(get(base+DRIVER));
        try{
        	connection = DriverManager.getConnection(get(base + URL), get(base+LOGIN), get(base+PASSWORD));
        	} catch (Exception e) {}
    }
    
    /**
     * Closes the connection only when one was opened; the field keeps the closed reference.
     */
    public void releaseConnection()throws Exception {
    	if(connection != null) {
    		connection.close();
    	}
    }
}
