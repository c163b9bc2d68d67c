package com.dalrobex.moyenpaiement.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMoyenPaiementContratUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;
import com.dalrobex.moyenpaiement.services.Demarrage;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Regles de la facade a travers de vrais cas d'utilisation : enregistrement des contrats (1205,
 * transactionnel, valide ses VO, a un Converter) appele par RMI, recherche d'entite (5032) par
 * le point d'entree XML.
 */
public class FacadeTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		ProgrammeDeTest.demarrer();
	}

	private static MppContratVO contrat(String numContrat) {
		MppContratVO vo = new MppContratVO();
		vo.setNumContrat(numContrat);
		vo.setCodgarantie("RC");
		vo.setModePaiement("2");
		return vo;
	}

	private static IResult enregistrer(MppContratVO... contrats) throws Exception {
		IMppMoyenPaiementContratUC service = (IMppMoyenPaiementContratUC) ProgrammeDeTest.service(IMppMoyenPaiementContratUC.class, "mppMoyenPaiementContrat");
		return service.enregitrerMoyenContrat(Arrays.asList(contrats), null, 1L);
	}

	private static int lignes(String numContrat) throws Exception {
		return HibernatePersistenceService.getInstance().executeQuery("from MppContrat where numContrat = '" + numContrat + "'").size();
	}

	@Test
	public void actionInconnueRevientEnErreur() {
		IResult res = new OMNIFacade().invokeService(null, new GenericActionImpl("4242"), null, new HashMap());
		assertTrue(res.getMessagesItem().get(0) instanceof ErrorMessageItem);
		assertTrue(((IMessageItem) res.getMessagesItem().get(0)).getCodeMessage().contains("4242"));
	}

	@Test
	public void leConverterDonneLesVOEnregistres() throws Exception {
		String num = String.valueOf(System.nanoTime());
		IResult res = enregistrer(contrat(num));
		assertTrue(!res.hasErrorMessages());
		MppContratVO vo = (MppContratVO) ((List) res.getValueObject()).get(0);
		assertEquals(num, vo.getNumContrat());
		assertEquals(1, lignes(num));
	}

	@Test
	public void erreurDeValidationAvecSonCode() throws Exception {
		IResult res = enregistrer(contrat("ABC" + System.nanoTime()));
		IMessageItem erreur = (IMessageItem) res.getMessagesItem().get(0);
		assertTrue(erreur instanceof ErrorMessageItem);
		assertEquals("VALIDATION.TYPE", erreur.getCodeMessage());
		assertEquals("numContrat", erreur.getValues()[0]);
	}

	@Test
	public void echecApresEcritureAnnuleLaTransaction() throws Exception {
		String num = String.valueOf(System.nanoTime());
		// le premier contrat est cree, le second refuse par la validation
		IResult res = enregistrer(contrat(num), contrat("X"));
		assertTrue(res.hasErrorMessages());
		assertEquals(0, lignes(num));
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
	}
}
