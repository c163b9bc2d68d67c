package com.dalrobex.moyenpaiement.framework;

import static org.junit.Assert.assertTrue;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.services.Demarrage;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;

/** Le point d'entree des ws (InvokeUseCases servi en HTTP par Demarrage) : un flux XML poste execute son action. */
public class FacadeTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		ProgrammeDeTest.demarrer();
	}

	/** Poste l'enveloppe SOAP au point d'entree des ws : le code HTTP, un blanc, la reponse. */
	private static String poster(String enveloppe) throws Exception {
		HttpServer serveur = Demarrage.demarrerWs(0);
		try {
			HttpURLConnection cnx = (HttpURLConnection) new URL("http://localhost:" + serveur.getAddress().getPort() + "/InvokeUseCases").openConnection();
			cnx.setDoOutput(true);
			OutputStream out = cnx.getOutputStream();
			try {
				out.write(enveloppe.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			InputStream in = cnx.getResponseCode() < 400 ? cnx.getInputStream() : cnx.getErrorStream();
			try {
				return cnx.getResponseCode() + " " + new String(in.readAllBytes(), "UTF-8");
			} finally {
				in.close();
			}
		} finally {
			serveur.stop(0);
		}
	}

	@Test
	public void fluxXmlPosteExecuteLeCasUtilisation() throws Exception {
		String reponse = poster("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><flux><entete><fonction>5032</fonction></entete>"
				+ "<object class=\"com.dalrobex.moyenpaiement.application.metier.valueobjects.ServiceVO\"><codeService>W5251</codeService></object>"
				+ "</flux></soap:Body></soap:Envelope>");
		assertTrue(reponse, reponse.startsWith("200 "));
		assertTrue(reponse, reponse.contains("<codErreur>1.111.1111</codErreur>"));
		assertTrue(reponse, reponse.contains("<libService>Prestations \u00e9pargne</libService>"));
	}

	/** Ce que le point d'entree leve (ici une enveloppe sans Body) est rendu en Fault SOAP 1.2, HTTP 500. */
	@Test
	public void exceptionDuPointDEntreeRendueEnFault() throws Exception {
		String reponse = poster("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"/>");
		assertTrue(reponse, reponse.startsWith("500 "));
		assertTrue(reponse, reponse.contains("<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"fr\">"));
		assertTrue(reponse, reponse.contains("element flux dans le Body SOAP 1.2"));
		// un flux mal forme : l'erreur de l'analyse
		reponse = poster("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><flux>");
		assertTrue(reponse, reponse.startsWith("500 ") && reponse.contains("Error on line 1"));
	}
}
