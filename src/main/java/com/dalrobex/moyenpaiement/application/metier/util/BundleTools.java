/*
 * Reads keys from resource bundles through one lazily created shared instance: getDefaultMessage
 * uses the fixed config.application bundle, while getMessage uses the base name set earlier with
 * setPathProperties, which then applies to every caller.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import java.util.ResourceBundle;

public class BundleTools {

	private static BundleTools instance;

	private static final String PATH_CONFIG_APPLI = "config.application";

	private String pathProperties;

	private ResourceBundle resourceBundle;

	public static BundleTools getInstance() {
		if (instance == null)
			instance = new BundleTools();
		return instance;
	}

	public String getDefaultMessage(String key) {
		resourceBundle = ResourceBundle.getBundle(PATH_CONFIG_APPLI);

		return resourceBundle.getString(key);

	}

	/**
	 * Returns null until a path has been set; a missing key throws MissingResourceException.
	 */
	public String getMessage(String key) {
		if (pathProperties == null)
			return (null);
		System.out.println(pathProperties);
		resourceBundle = ResourceBundle.getBundle(pathProperties);

		return resourceBundle.getString(key);
	}

	/**
	 * setter
	 * 
	 * @param pathProperties
	 */
	public void setPathProperties(String pathProperties) {
		this.pathProperties = pathProperties;
	}
	
}
