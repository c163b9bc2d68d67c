package com.dalrobex.moyenpaiement.application.metier.util;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import org.springframework.remoting.rmi.RmiProxyFactoryBean;

/**
 * Appels RMI : un proxy Spring par service distant, garde en cache.
 * L'hote donne par l'appelant passe d'abord par les reglages (config/application.properties) :
 * rmi.hote.&lt;adresse donnee&gt; la remplace entierement (ex. rmi.hote.10.100.162.51\:1103=localhost\:1116),
 * sinon rmi.hote remplace la machine en gardant le port (ex. rmi.hote=localhost).
 */
public class RmiTools {

	private static RmiTools instance;

	private final Map<String, Object> proxies = new HashMap<String, Object>();

	public static RmiTools getInstance() {
		if (instance == null)
			instance = new RmiTools();
		return instance;
	}

	public synchronized Object callService(Class iface, String serviceName, String host) {
		String url = "rmi://" + getHote(host) + "/" + serviceName;
		// The cache key is the URL plus the interface, so one service used through two interfaces
		// gets two proxies.
		Object proxy = proxies.get(url + "|" + iface.getName());
		if (proxy == null) {
			RmiProxyFactoryBean factory = new RmiProxyFactoryBean();
			factory.setServiceInterface(iface);
			factory.setServiceUrl(url);
			// The stub lookup waits for the first call, so building the proxy does not need the
			// server to be up. A failed connection triggers a fresh lookup.
			factory.setLookupStubOnStartup(false);
			factory.setRefreshStubOnConnectFailure(true);
			factory.afterPropertiesSet();
			proxy = factory.getObject();
			proxies.put(url + "|" + iface.getName(), proxy);
		}
		return proxy;
	}

	private String getHote(String host) {
		String hote = getReglage("rmi.hote." + host);
		if (hote != null)
			return hote;
		hote = getReglage("rmi.hote");
		int port = host.indexOf(':');
		// e.g. host "srv:1103" with rmi.hote=localhost gives "localhost:1103"; a host without a
		// port gets none.
		return hote == null ? host : hote + (port < 0 ? "" : host.substring(port));
	}

	private String getReglage(String cle) {
		try {
			// Values are trimmed; a missing key gives null, which means no override.
			return BundleTools.getInstance().getDefaultMessage(cle).trim();
		} catch (MissingResourceException e) {
			return null;
		}
	}
}
