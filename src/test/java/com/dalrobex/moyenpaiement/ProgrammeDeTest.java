package com.dalrobex.moyenpaiement;

import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.services.Demarrage;
import com.dalrobex.reglement.ServeurSubstitution;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Demarre une fois par JVM ce que les tests demandent : le serveur SMTP (GreenMail, port 3025),
 * le serveur de substitution des applications soeurs (1116) et le programme (RMI 1109) sur une
 * base H2 en memoire (propriete hibernate.connection.url donnee par Surefire).
 */
public class ProgrammeDeTest {

	public static GreenMail smtp;

	/**
	 * synchronized with the smtp check so the servers start once per JVM. smtp is set before the
	 * other servers start, so it marks the start as done even if a later step throws.
	 */
	public static synchronized void demarrer() throws Exception {
		if (smtp != null)
			return;
		smtp = new GreenMail(new ServerSetup(3025, "localhost", "smtp"));
		smtp.start();
		// 1116 must match the address the helpers in Outils call.
		ServeurSubstitution.main(new String[] { "1116" });
		Demarrage.initialiser();
	}

	/** Le service exporte sous ce nom, appele par RMI comme le font les applications clientes. */
	public static Object service(Class interfaceService, String nom) throws Exception {
		// Starts everything if needed, so a test may ask for a service first.
		demarrer();
		return RmiTools.getInstance().callService(interfaceService, nom, "localhost:1109");
	}
}
