package com.dalrobex.moyenpaiement.fichier.sinistre;

import static com.dalrobex.moyenpaiement.Outils.erreurs;

import com.dalrobex.moyenpaiement.Outils;
import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.*;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IValidationSynchronisationMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/** Moyens positionnes sans ordonnancement (W5252), lignes et fichiers bancaires, validation du jour. */
class OutilsFichier {

	/** Les rangees {ligne, depot, ...} rendues par une recherche de lignes. */
	static List<Object[]> rangees(IResult res) {
		// The first value of the result is the list of rows.
		return (List<Object[]>) ((List) res.getValueObject()).get(0);
	}

	static String reference(Object ligne) {
		if (ligne instanceof LigneVirement)
			return ((LigneVirement) ligne).getReferenceClientDonneurOrdre();
		// Anything that is not a LigneVirement or a LigneMiseAdisposition is cast to
		// LigneMondatPostal. Another type throws a ClassCastException, and null throws a
		// NullPointerException.
		return ligne instanceof LigneMiseAdisposition ? ((LigneMiseAdisposition) ligne).getRefStructuree() : ((LigneMondatPostal) ligne).getRefStructuree();
	}

	static List<String> references(List<Object[]> rangees) {
		List<String> refs = new ArrayList<>();
		for (Object[] rangee : rangees)
			refs.add(reference(rangee[0]));
		// References keep the order of the rows.
		return refs;
	}

	/** Le fichier que l'appelant genere : les lignes selectionnees des references donnees, statut ENVOYER. */
	static <F extends FileBanque> F fichier(F fichier, String nom, List<Object[]> rangees, String... refs) {
		// Rows whose reference is not in refs are left out.
		for (Object[] rangee : rangees)
			if (Arrays.asList(refs).contains(reference(rangee[0])))
				fichier.addLigneFile((LigneFile) rangee[0]);
		fichier.setPrefixeName(nom);
		fichier.setStatut("ENVOYER");
		fichier.setDateGeneration(new Date());
		// This counts the refs given, not the lines added. The two agree only when each ref
		// matches exactly one row.
		fichier.setNombreLigne(refs.length);
		// 300.0 is 100 + 200, the usual pair of amounts. It is set the same way whatever the lines
		// hold.
		fichier.setMontantTotalFichier(300.0);
		return fichier;
	}

	/** La validation-synchronisation du jour (130) : virement 01, mise a disposition et mandat 03. */
	static String valider(MoyenPaiement type) throws Exception {
		return erreurs(((IValidationSynchronisationMoyPaiUC) ProgrammeDeTest.service(IValidationSynchronisationMoyPaiUC.class, "validationSynchronisationMoyPai")).validateSynchroniseMoyPaiement(type, 1L));
	}

	/** Positionne le moyen sur une quittance neuve (W5252) : {numQuittance, refReglement}. */
	static String[] positionner(MoyenPaiementVO moyen, String montant) throws Exception {
		// The service W5252 and the user U0000001 are the same for every moyen positioned here.
		return Outils.positionner(moyen, montant, "W5252", "U0000001");
	}
}
