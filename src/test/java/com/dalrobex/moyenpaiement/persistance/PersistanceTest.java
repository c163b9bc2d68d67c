package com.dalrobex.moyenpaiement.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.ModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Regles de la base : tables des modes de paiement -> classes mappees, compteur SEQ_REFREGLEMENT,
 * TO_DATE tolerant des recherches par periode. Chaque test tourne dans une session de facade.
 */
public class PersistanceTest {

	private final HibernatePersistenceService persistance = HibernatePersistenceService.getInstance();
	private MoyenPaiManager manager;

	@Before
	public void ouvrir() throws Exception {
		ProgrammeDeTest.demarrer();
		manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		persistance.ouvrir();
	}

	@After
	public void fermer() {
		persistance.fermer();
	}

	@Test
	public void chaqueModeDePaiementDesigneUneSousClasseMappee() throws Exception {
		List<ModePaiement> modes = manager.getListModePaiement("REGLEMENT");
		modes.addAll(manager.getListModePaiement("RECUPERATION"));
		for (ModePaiement mode : modes)
			assertTrue(mode.getTableName(), MoyenPaiement.class.isAssignableFrom(classe(mode.getTableName())));
		List<MppModePaiement> modesPrime = ((MppManager) ServicesFactory.getService(MppManager.class)).getListMppModePaiement(null);
		for (MppModePaiement mode : modesPrime)
			assertTrue(mode.getNomTable(), MppMoyenPaiement.class.isAssignableFrom(classe(mode.getNomTable())));
		assertTrue(modes.size() > 0 && modesPrime.size() > 0);
	}

	private Class classe(String table) throws Exception {
		return Class.forName(HibernateTools.getInstance().getClassName(table));
	}

	@Test
	public void laSequenceDeReferenceCompteParAnneeMoisEtPrefixe() throws Exception {
		assertEquals(Long.valueOf(1), manager.getSequenceReferenceReglement(2098, 7, "SA"));
		assertEquals(Long.valueOf(2), manager.getSequenceReferenceReglement(2098, 7, "SA"));
		assertEquals(Long.valueOf(1), manager.getSequenceReferenceReglement(2098, 8, "SA"));
		assertEquals(Long.valueOf(1), manager.getSequenceReferenceReglement(2099, 7, "SA"));
		assertEquals(Long.valueOf(1), manager.getSequenceReferenceReglement(2098, 7, "CRA"));
	}

	/** Deux blancs avant l'heure ('dd/MM/yyyy  00:00:00') et une date sans heure pour le masque avec heure : Oracle les lit. */
	@Test
	public void laRechercheParPeriodeEtLAnnulationLisentLesDatesCommeOracle() throws Exception {
		Positionnement positionnement = new Positionnement();
		positionnement.setEtat("EN INSTANCE");
		positionnement.setDatOperation(new Date());
		ChequeSinistre cheque = new ChequeSinistre();
		cheque.setEtat("01");
		cheque.setRefPositionnement(positionnement);
		positionnement.setRefMoyenPaiement(new ArrayList<MoyenPaiement>(List.of(cheque)));
		Session session = (Session) persistance.getSession();
		session.beginTransaction();
		session.save(positionnement);
		session.getTransaction().commit();

		boolean trouve = false;
		for (Positionnement p : manager.getListPositionnement(new Date(), new Date(), ChequeSinistre.class))
			trouve |= p.getIdentifiant().equals(positionnement.getIdentifiant());
		assertTrue(trouve);

		cheque.setDatAnnulation(new Date());
		manager.upDateEtatMoyenPaiement(cheque, "05");
		Object[] ligne = (Object[]) session.createSQLQuery("select ETAT, to_char(DATANNULATION, 'dd/MM/yyyy HH24:MI:SS') from MPS_MOYENPAIEMENT where IDENTIFIANT="
				+ cheque.getIdentifiant()).uniqueResult();
		assertEquals("05", ligne[0]);
		assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new Date()) + " 00:00:00", ligne[1]);
	}
}
