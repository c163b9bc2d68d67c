package com.dalrobex.moyenpaiement.sort;

import static com.dalrobex.moyenpaiement.Outils.erreur;
import static com.dalrobex.moyenpaiement.Outils.mppPositionnementVO;
import static com.dalrobex.moyenpaiement.Outils.mppPositionner;
import static com.dalrobex.moyenpaiement.Outils.prelevement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IServiceTraiterSortUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Sort d'un moyen de paiement prime (mppDefinitionSort, 1103) et traitement d'un sort negatif conteste (serviceTraiterSort, 1110 puis 5018). */
public class SortPrimeTest {

	/** Sort negatif de motif conteste (030), avec l'evenement ecrit sur la ligne SIMT du prelevement. */
	private IResult rejeter(MppMoyenPaiementVO moyen, String codeSort) throws Exception {
		moyen.setIdLigne(OutilsSort.ligne("select ID from MPP_LIGNESIMT where IDMOYPAI = " + moyen.getId()));
		HashMap params = new HashMap();
		params.put("codeSort", codeSort);
		params.put("motifSort", "030");
		params.put("evenement", "REJ");
		params.put("typeEvenement", "SIMT");
		params.put("entiteMoyPai", moyen);
		return ((IMppDefinitionSortUC) ProgrammeDeTest.service(IMppDefinitionSortUC.class, "mppDefinitionSort")).definitionSort(params, 1L);
	}

	private IResult traiter(MppPositionnementVO pos) throws Exception {
		return ((IServiceTraiterSortUC) ProgrammeDeTest.service(IServiceTraiterSortUC.class, "serviceTraiterSort")).traiterSort(new MppPositionnementVO(), pos.getId(), 1L);
	}

	private MppMoyenPaiementVO moyen(MppPositionnementVO pos) {
		return (MppMoyenPaiementVO) pos.getRefMppMoyenPaiement().get(0);
	}

	/** Un prelevement soumis (04) rejete : sort 02 / 030 non traite, etat du moyen et evenement de ligne. */
	@Test
	public void definitSortNegatifEtEvenementDeLigne() throws Exception {
		MppMoyenPaiementVO moyen = moyen(OutilsSort.positionnerPrime());
		assertEquals("04", moyen.getEtat());
		assertNull(erreur(rejeter(moyen, "02")));
		assertEquals("02 02 030 0.0 0", OutilsSort.ligne("select m.ETAT, s.ETAT, s.MOTIF, s.MONTANT, s.TRAITER from MPP_MOYENPAIEMENT m"
				+ " join MPP_SORT s on s.IDMOYPAI = m.ID where m.ID = " + moyen.getId() + " order by s.ID desc"));
		assertEquals("REJ", OutilsSort.ligne("select STATUT from MPP_EVEN_LIGNESIMT where IDLIGNESIMT = " + moyen.getIdLigne() + " order by ID desc"));
	}

	/** Le retour d'un negatif a positif n'est pas permis : erreur avec les libelles des sorts. */
	@Test
	public void refuseUnChangementDeSortNonPermis() throws Exception {
		MppMoyenPaiementVO moyen = moyen(OutilsSort.positionnerPrime());
		assertNull(erreur(rejeter(moyen, "02")));
		assertEquals("Changement de sort non permis : NEGATIF --> POSITIF", erreur(rejeter(moyen, "01")));
		assertEquals("02", OutilsSort.ligne("select ETAT from MPP_MOYENPAIEMENT where ID = " + moyen.getId()));
	}

	/** Le prelevement rejete (conteste) d'un positionnement : son sort negatif est marque traite, une seule fois. */
	@Test
	public void traiteLesSortsNegatifsContestes() throws Exception {
		MppPositionnementVO pos = OutilsSort.positionnerPrime();
		assertNull(erreur(rejeter(moyen(pos), "02")));
		assertNull(erreur(traiter(pos)));
		assertEquals("1 1", OutilsSort.ligne("select count(*), count(DAT_TRAITE) from MPP_SORT where IDMOYPAI = " + moyen(pos).getId() + " and ETAT = '02' and TRAITER = 1"));
		// un sort deja traite ne l'est pas une seconde fois
		assertEquals("Statut SORT different de NON Trait\ufffd ! Seuls les sorts Negatifs avec Motif rejet Contest\ufffds ayant le statut Non Trait\ufffd peuvent etre traiter",
				erreur(traiter(pos)));
	}

	/** Deux prelevements rejetes, le premier d'un motif non conteste : son erreur est rendue, le second est traite. */
	@Test
	public void rendLErreurDUnPrelevementEtTraiteLeSuivant() throws Exception {
		MppPositionnementVO pos = mppPositionner(mppPositionnementVO("9", prelevement("4000"), prelevement("4000")));
		MppMoyenPaiementVO premier = (MppMoyenPaiementVO) pos.getRefMppMoyenPaiement().get(0);
		MppMoyenPaiementVO second = (MppMoyenPaiementVO) pos.getRefMppMoyenPaiement().get(1);
		assertNull(erreur(rejeter(premier, "02")));
		assertNull(erreur(rejeter(second, "02")));
		OutilsSort.ligne("update MPP_SORT set MOTIF = '010' where IDMOYPAI = " + premier.getId());
		assertEquals("MOTIF REJET est differente de CONTESTE", erreur(traiter(pos)));
		assertEquals("0 1", OutilsSort.ligne("select (select TRAITER from MPP_SORT where IDMOYPAI = " + premier.getId() + " and ETAT = '02'),"
				+ " (select TRAITER from MPP_SORT where IDMOYPAI = " + second.getId() + " and ETAT = '02')"));
	}
}
