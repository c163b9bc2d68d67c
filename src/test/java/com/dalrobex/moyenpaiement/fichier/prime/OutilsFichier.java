package com.dalrobex.moyenpaiement.fichier.prime;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.assertEquals;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneFile;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/** Ce que les tests des fichiers bancaires prime partagent : moyens positionnes, fichiers envoyes, sort execute. */
class OutilsFichier {

	/** Positionne le moyen sur une quittance nouvellement emise et rend le moyen positionne. */
	static MppMoyenPaiementVO positionner(MppMoyenPaiementVO moyen) throws Exception {
		// Only the first positioned moyen is returned. The cast fails with a ClassCastException if
		// index 0 holds another type.
		return (MppMoyenPaiementVO) mppPositionner(mppPositionnementVO("9", moyen)).getRefMppMoyenPaiement().get(0);
	}

	/** Le fichier que l'appelant genere : nom a prefixe unique, envoye, contenu ou XXXXXXX attend l'identifiant. */
	static <F extends MppFileBanque> F fichier(F fichier, List<? extends MppLigneFile> lignes) {
		for (MppLigneFile ligne : lignes)
			fichier.addMppLigneFile(ligne);
		// The nanoTime suffix gives each call its own prefix, so files made by earlier runs in the
		// same database never share a name.
		fichier.setPrefixeName("F" + System.nanoTime());
		fichier.setStatut("ENVOYER");
		fichier.setDateGeneration(new Date());
		// The count is taken from the list passed in. Every element of that list is added just
		// above, so the two agree.
		fichier.setNombreLigne(lignes.size());
		// The bytes use the platform default charset. The text is plain ASCII, so the bytes are
		// the same under any usual charset.
		fichier.setFile("LOT XXXXXXX".getBytes());
		return fichier;
	}

	/** Le sort 03 (execute) que l'envoi du fichier donne au moyen (mppDefinitionSort, 1103). */
	static void executer(MppMoyenPaiementVO moyen) throws Exception {
		HashMap params = new HashMap();
		params.put("codeSort", "03");
		params.put("entiteMoyPai", moyen);
		// An empty string from erreurs means the call returned no message. Any message makes the
		// assertion show its text.
		assertEquals("", erreurs(((IMppDefinitionSortUC) ProgrammeDeTest.service(IMppDefinitionSortUC.class, "mppDefinitionSort")).definitionSort(params, 1L)));
	}
}
