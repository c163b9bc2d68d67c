package com.dalrobex.moyenpaiement.application.metier.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * Alerte par mail des erreurs de positionnement. Serveur SMTP, expediteur et destinataires
 * (separes par des virgules) : cles mail.smtp.host, mail.smtp.port, mail.from et mail.to de
 * config/application.properties.
 */
public class SendMail {

	private static Logger logger = Logger.getLogger(SendMail.class);

	/**
	 * La premiere ligne du message sert d'objet. Un echec d'envoi est journalise sans masquer
	 * l'erreur signalee.
	 */
	public static void send(String messages) {
		BundleTools reglages = BundleTools.getInstance();
		try {
			Properties proprietes = new Properties();
			proprietes.put("mail.smtp.host", reglages.getDefaultMessage("mail.smtp.host"));
			proprietes.put("mail.smtp.port", reglages.getDefaultMessage("mail.smtp.port"));
			MimeMessage message = new MimeMessage(Session.getInstance(proprietes));
			message.setFrom(new InternetAddress(reglages.getDefaultMessage("mail.from")));
			// parse accepts several addresses separated by commas.
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(reglages.getDefaultMessage("mail.to")));
			// The subject is the text before the first newline; a message with no newline uses the
			// whole text.
			message.setSubject(messages.split("\n")[0], "UTF-8");
			message.setText(messages, "UTF-8");
			Transport.send(message);
		} catch (Exception e) {
			logger.error("Envoi du mail d'alerte impossible : " + e.getMessage(), e);
		}
	}
}
