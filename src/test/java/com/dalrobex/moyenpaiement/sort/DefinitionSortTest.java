/*
 * Drives definitionSort on sinistre means that OutilsSort.positionnerSinistre creates as 1500 mise
 * a disposition positionings. The means VO is passed under "entiteMoyPai", or, in the remote
 * context, only the positioning identifier is passed. Results are read back through
 * OutilsSort.ligne, which joins the first row's columns with spaces. The third test also calls the
 * settlement service over RMI at localhost:1116, to put it out of step before the sort is defined.
 */
package com.dalrobex.moyenpaiement.sort;

import static com.dalrobex.moyenpaiement.Outils.erreur;
import static com.dalrobex.moyenpaiement.Outils.quittanceRgl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.reglement.application.metier.usecases.services.mouvement.IMouvementQuittance;
import com.dalrobex.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Sort d'un moyen de paiement sinistre (definitionSort, action 103, et le contexte REMOTE_RMI_LIGNEFILE). */
public class DefinitionSortTest {

	/**
	 * A fresh service lookup on each call. "sort" carries the target code and "entiteMoyPai" the
	 * means, always with user 1L.
	 */
	private IResult definir(MoyenPaiementVO moyen, String sort) throws Exception {
		HashMap params = new HashMap();
		params.put("sort", sort);
		params.put("entiteMoyPai", moyen);
		return ((IDefinitionSortUC) ProgrammeDeTest.service(IDefinitionSortUC.class, "definitionSort")).definitionSort(params, 1L);
	}

	/**
	 * Each positioning made by positionnerSinistre has a single means, so the first is the one
	 * whose sort is changed.
	 */
	private MoyenPaiementVO moyen(PositionnementVO pos) {
		return (MoyenPaiementVO) pos.getRefMoyenPaiement().get(0);
	}

	/** Deux moyens soumis (04) : l'un devient positif avec le montant regle, l'autre est annule avec son positionnement. */
	@Test
	public void definitSortPositifEtAnnulation() throws Exception {
		PositionnementVO pos1 = OutilsSort.positionnerSinistre();
		PositionnementVO pos2 = OutilsSort.positionnerSinistre();
		assertEquals("04", moyen(pos1).getCodeSort());
		// Success is reported as a message item with code "definition.sort.ok" rather than as an
		// empty result.
		assertEquals("definition.sort.ok", ((IMessageItem) definir(moyen(pos1), "01").getMessagesItem().get(0)).getCodeMessage());
		assertNull(erreur(definir(moyen(pos2), "05")));
		// "01 01 1500.0": the means state, then the state and amount of its latest sort row, which
		// takes the full 1500 of the quittance.
		assertEquals("01 01 1500.0", OutilsSort.ligne("select m.ETAT, s.ETAT, s.MONTANT from MPS_MOYENPAIEMENT m join MPS_SORT s on s.IDMOYPAI = m.IDENTIFIANT"
				+ " where m.IDENTIFIANT = " + moyen(pos1).getIdentifiant() + " order by s.IDENTIFIANT desc"));
		// "05 05": the cancellation reaches both the means and its positioning.
		assertEquals("05 05", OutilsSort.ligne("select m.ETAT, p.ETAT from MPS_MOYENPAIEMENT m join MPS_POSITIONNEMENT p on p.IDENTIFIANT = m.IDPOS"
				+ " where m.IDENTIFIANT = " + moyen(pos2).getIdentifiant()));
	}

	/** Un changement que MPS_PERMISSION_SORT refuse revient en erreur avec les libelles des deux sorts, sans rien ecrire. */
	@Test
	public void refuseUnChangementNonAutorise() throws Exception {
		MoyenPaiementVO moyen = moyen(OutilsSort.positionnerSinistre());
		assertNull(erreur(definir(moyen, "05")));
		// The local VO still holds "04", so its code is set to "05" to match what was just written
		// before asking for "01".
		moyen.setCodeSort("05");
		IResult res = definir(moyen, "01");
		assertEquals("Le changement du sort : [ANNULER] vers [POSITIF] n'est pas authoris\ufffd !!", erreur(res));
		// "05 0": the means stays at 05 and no '01' sort row exists, which shows the refused
		// change wrote nothing.
		assertEquals("05 0", OutilsSort.ligne("select ETAT, (select count(*) from MPS_SORT where IDMOYPAI = m.IDENTIFIANT and ETAT = '01')"
				+ " from MPS_MOYENPAIEMENT m where IDENTIFIANT = " + moyen.getIdentifiant()));
	}

	/** Contexte des fichiers de lignes : sort par identifiant de positionnement, puis quittances resynchronisees chez le reglement. */
	@Test
	public void definitSortParPositionnementEtSynchronise() throws Exception {
		IDefinitionSortUC service = (IDefinitionSortUC) ProgrammeDeTest.service(IDefinitionSortUC.class, "definitionSort");
		// The settlement side is reached through RmiTools by interface, service name and
		// host:port.
		IMouvementQuittance mouvement = (IMouvementQuittance) RmiTools.getInstance().callService(IMouvementQuittance.class, "generationMouvementRGL", "localhost:1116");
		PositionnementVO pos = OutilsSort.positionnerSinistre();
		String numQuittance = ((QuittanceVO) pos.getRefQuittance().get(0)).getNumQuittance();
		// le reglement a oublie la reference : la synchronisation doit la lui rendre
		MouvementQuittanceVO annulation = new MouvementQuittanceVO();
		annulation.setNumQuittance(numQuittance);
		// Cancelling the settlement movement of the first quittance is what leaves the reference
		// to be restored by the sort.
		mouvement.annulerMouvementReglement(annulation, 1L);
		HashMap params = new HashMap();
		params.put("context", "REMOTE_RMI_LIGNEFILE");
		// The identifier is passed as a Long, converted from the VO's string.
		params.put("idPositionnement", Long.valueOf(pos.getIdentifiant()));
		params.put("sort", "02");
		// The amount goes under the key "monatant" exactly as written. The 700.0 in the sort row
		// checked below shows it is the amount used.
		params.put("monatant", Double.valueOf(700));
		assertNull(erreur(service.definitionSort(params, 1L)));
		assertEquals("02 02 700.0", OutilsSort.ligne("select m.ETAT, s.ETAT, s.MONTANT from MPS_MOYENPAIEMENT m join MPS_SORT s on s.IDMOYPAI = m.IDENTIFIANT"
				+ " where m.IDPOS = " + pos.getIdentifiant() + " order by s.IDENTIFIANT desc"));
		// After the sort, the settlement service again returns the means' reference for the
		// quittance.
		assertEquals(moyen(pos).getRefReglement(), quittanceRgl(numQuittance, "refReglement"));
	}
}
