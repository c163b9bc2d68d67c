/*
 * Starts the server in two steps that main runs in order. initialiser builds the Spring context
 * from services.xml, publishes its services bean through ServicesFactory, initialises the
 * framework and validation, and runs the data script over one Hibernate session. demarrerWs then
 * opens an HTTP server whose single context passes each request body to InvokeUseCases.invoke and
 * wraps the returned text in a SOAP 1.2 envelope. ServicesFactory.services is the shared state
 * that makes a second call to initialiser return at once.
 */
package com.dalrobex.moyenpaiement.services;

import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.services.serialisation.InvokeUseCases;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.sql.Statement;

import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.core.IServices;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.validation.impl.ValidationUnitaireInit;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Demarrage du serveur : contexte Spring (exports RMI sur le port 1109), donnees de reference,
 * puis point d'entree des ws (flux XML dans une enveloppe SOAP 1.2) sur le port http.port.
 */
public class Demarrage {

	private static final Logger logger = Logger.getLogger(Demarrage.class);

	public static void initialiser() throws Exception {
		// Once services is set, a later call returns without reloading the context or rerunning
		// the script.
		if (ServicesFactory.services != null)
			return;
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("services.xml");
		ServicesFactory.services = (IServices) context.getBean("services");
		new FrameworkConfig().init();
		new ValidationUnitaireInit().initialiser();
		// newSession gives this method its own session, which the finally block closes even if the
		// script fails.
		Session session = (Session) ((IPersistenceService) ServicesFactory.getService(IPersistenceService.class)).newSession();
		try {
			Statement st = session.connection().createStatement();
			// H2 RUNSCRIPT reads and executes the statements of sql/donnees.sql from the
			// classpath, among them the alias that SeqRefReglement serves.
			st.execute("RUNSCRIPT FROM 'classpath:sql/donnees.sql'");
			st.close();
		} finally {
			session.close();
		}
	}

	public static HttpServer demarrerWs(int port) throws Exception {
		// A backlog of 0 lets the JDK choose its default; with no executor set, requests are
		// handled on the thread that start creates.
		HttpServer serveur = HttpServer.create(new InetSocketAddress(port), 0);
		serveur.createContext("/InvokeUseCases", new HttpHandler() {
			public void handle(HttpExchange echange) throws IOException {
				int statut = 200;
				String flux;
				try {
					// The whole body is read into memory before it is parsed. Only
					// RuntimeException is caught, so a checked exception such as IOException
					// escapes handle.
					flux = InvokeUseCases.invoke(new ByteArrayInputStream(echange.getRequestBody().readAllBytes()));
				} catch (RuntimeException e) {
					// comme un hote SOAP : une Fault avec le message de l'exception
					logger.error("InvokeUseCases", e);
					statut = 500;
					// The message is XML-escaped, and String.valueOf turns a null message into the
					// text null, so the fault stays well-formed.
					flux = "<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"fr\">"
							+ StringEscapeUtils.escapeXml(String.valueOf(e.getMessage())) + "</soap:Text></soap:Reason></soap:Fault>";
				}
				// Success and fault go into the same envelope; flux is inserted as is, so it has
				// to be an XML fragment already.
				byte[] reponse = ("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>" + flux
						+ "</soap:Body></soap:Envelope>").getBytes("UTF-8");
				echange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=UTF-8");
				// The length is the UTF-8 byte count, not the character count, so accented text is
				// framed correctly.
				echange.sendResponseHeaders(statut, reponse.length);
				OutputStream out = echange.getResponseBody();
				try {
					out.write(reponse);
				} finally {
					out.close();
				}
			}
		});
		serveur.start();
		return serveur;
	}

	public static void main(String[] args) throws Exception {
		initialiser();
		// http.port has to be a decimal integer in the bundle; otherwise parseInt throws and main
		// stops before the HTTP server starts.
		int port = Integer.parseInt(BundleTools.getInstance().getDefaultMessage("http.port"));
		demarrerWs(port);
		System.out.println("moyenpaiement demarre : RMI 1109, ws http://localhost:" + port + "/InvokeUseCases");
	}
}
