// Stand-in for the absent sister applications (reglement, quittancement, DevAss referential, savings complement): one RMI server keeping receipts in memory.
package com.dalrobex.reglement;

import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.reglement.application.metier.usecases.services.mouvement.IMouvementQuittance;
import com.dalrobex.reglement.application.metier.usecases.services.syncronize.ISynchronizeQuittance;
import com.dalrobex.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import eai.devass.epargneprevoyance.oct.service.IComplementQuittanceService;
import eai.devass.referentiel.services.pub.IReferentielDevAssBDC;
import eai.devass.referentiel.valueobjects.RemiseVO;
import eai.devass.referentiel.valueobjects.SearchRemisesVO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

import org.springframework.remoting.rmi.RmiServiceExporter;

/**
 * Arguments: [port] (default: system property substitution.port, else 1116). Remittances are read
 * at each search from the file named by the system property referentiel.remises (default
 * data/remises.csv), one per line: numCheque;numRemise;dd/MM/yyyy;commentaire.
 */
public class ServeurSubstitution implements
		com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance,
		com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance,
		ISynchronizeQuittance, IMouvementQuittance,
		com.dalrobex.quittancement.application.metier.usecases.services.quittance.ISearchQuittance,
		com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance,
		IReferentielDevAssBDC, IComplementQuittanceService {

	private final Map<String, com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO> quittancesRgl = new LinkedHashMap<>();
	private final Map<String, QuittanceVO> quittancesQtc = new LinkedHashMap<>();
	// seeded with the clock so that numbers are not reused after a restart
	private long dernierNumero = System.currentTimeMillis();

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("substitution.port", 1116);
		if (System.getProperty("java.rmi.server.hostname") == null) {
			System.setProperty("java.rmi.server.hostname", "localhost");
		}
		ServeurSubstitution serveur = new ServeurSubstitution();
		Object[][] services = {
				{ "searchQuittanceRGL", com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance.class },
				{ "synchronizeQuittanceRGL", ISynchronizeQuittance.class },
				{ "generationMouvementRGL", IMouvementQuittance.class },
				{ "emissionQuittanceRGL", com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance.class },
				{ "searchQuittance", com.dalrobex.quittancement.application.metier.usecases.services.quittance.ISearchQuittance.class },
				{ "emissionQuittance", com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance.class },
				{ "referentielDevAssBDC", IReferentielDevAssBDC.class },
				{ "complementQuittance", IComplementQuittanceService.class } };
		for (Object[] service : services) {
			RmiServiceExporter exporter = new RmiServiceExporter();
			exporter.setService(serveur);
			exporter.setServiceInterface((Class<?>) service[1]);
			exporter.setServiceName((String) service[0]);
			exporter.setRegistryPort(port);
			exporter.afterPropertiesSet();
		}
		System.out.println("ServeurSubstitution sur le port " + port);
	}

	// Reglement. A receipt with an opposing party is a recuperation, emitted as recovered ("11");
	// the others await settlement ("2").
	public synchronized IResult generateQuittance(com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittance, long idUser) {
		if (vide(quittance.getNumQuittance())) {
			quittance.setNumQuittance(String.valueOf(++dernierNumero));
		}
		if (quittancesRgl.containsKey(quittance.getNumQuittance())) {
			return erreur("QUITTANCE.EXISTANTE", quittance.getNumQuittance());
		}
		if (vide(quittance.getEtatQuittance())) {
			quittance.setEtatQuittance(vide(quittance.getNomPartieAdverse()) ? "2" : "11");
		}
		quittancesRgl.put(quittance.getNumQuittance(), quittance);
		return resultat(quittance);
	}

	public IResult searchQuittanceReglement(com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO critere, HashMap params) {
		return chercher(critere, false);
	}

	public IResult searchQuittanceRecuperation(com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO critere, HashMap params) {
		return chercher(critere, true);
	}

	// by [numQuittance, numSinistre]; an empty criterion matches all
	private synchronized IResult chercher(com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO critere, boolean recuperation) {
		List<com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO> liste = new ArrayList<>();
		for (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittance : quittancesRgl.values()) {
			if (egal(critere.getNumQuittance(), quittance.getNumQuittance()) && egal(critere.getNumSinistre(), quittance.getNumSinistre())
					&& recuperation != vide(quittance.getNomPartieAdverse())) {
				liste.add(quittance);
			}
		}
		return resultat(liste);
	}

	public synchronized IResult synchronizeQuittance(List<Object[]> lignes) {
		IResult result = new Result();
		for (Object[] ligne : lignes) {
			com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittance = quittancesRgl.get(ligne[0]);
			if (quittance == null) {
				result.addMessageItem(new ErrorMessageItem("QUITTANCE.INCONNUE", String.valueOf(ligne[0])));
			} else {
				quittance.setRefReglement(ligne[1] == null ? null : ligne[1].toString());
				quittance.setModReglement(ligne[2] == null ? null : ligne[2].toString());
			}
		}
		return result;
	}

	// The settlement is cancelled: the receipt awaits settlement again.
	public synchronized IResult annulerMouvementReglement(MouvementQuittanceVO mouvement, long idUser) {
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO quittance = quittancesRgl.get(mouvement.getNumQuittance());
		if (quittance == null) {
			return erreur("QUITTANCE.INCONNUE", mouvement.getNumQuittance());
		}
		quittance.setEtatQuittance("2");
		quittance.setMotifEtat(mouvement.getMotifEtat());
		quittance.setDatEtat(mouvement.getDatEtat());
		quittance.setRefReglement(null);
		quittance.setModReglement(null);
		return resultat(quittance);
	}

	// Quittancement
	public synchronized IResult generateQuittance(QuittanceVO quittance, long idUser) {
		if (vide(quittance.getNumQuittance())) {
			quittance.setNumQuittance(String.valueOf(++dernierNumero));
		}
		if (quittancesQtc.containsKey(quittance.getNumQuittance())) {
			return erreur("QUITTANCE.EXISTANTE", quittance.getNumQuittance());
		}
		quittancesQtc.put(quittance.getNumQuittance(), quittance);
		return resultat(quittance);
	}

	// by [numQuittance, numPolice]; the answer is a QuittanceVO listing the receipts found
	public synchronized IResult searchQuittance(QuittanceVO critere, long idUser) {
		List<QuittanceVO> liste = new ArrayList<>();
		for (QuittanceVO quittance : quittancesQtc.values()) {
			if (egal(critere.getNumQuittance(), quittance.getNumQuittance()) && egal(critere.getNumPolice(), quittance.getNumPolice())) {
				liste.add(quittance);
			}
		}
		QuittanceVO reponse = new QuittanceVO();
		reponse.setListQtcVO(liste);
		return resultat(reponse);
	}

	public IResult emettreQuittance(String numQuittance) {
		QuittanceVO quittance = new QuittanceVO();
		quittance.setNumQuittance(numQuittance);
		return generateQuittance(quittance, 1L);
	}

	// Referential
	public IResult searchRemises(SearchRemisesVO critere) {
		List<RemiseVO> liste = new ArrayList<>();
		Path fichier = Paths.get(System.getProperty("referentiel.remises", "data/remises.csv"));
		try {
			if (Files.exists(fichier)) {
				for (String ligne : Files.readAllLines(fichier)) {
					String[] champs = ligne.split(";", 4);
					if (champs.length == 4 && champs[0].equals(critere.getNumCheque())) {
						RemiseVO remise = new RemiseVO();
						remise.setNumRemise(champs[1]);
						remise.setDateRemise(new SimpleDateFormat("dd/MM/yyyy").parse(champs[2]));
						remise.setCommentaire(champs[3]);
						liste.add(remise);
					}
				}
			}
		} catch (Exception e) {
			return erreur("PBLM.LECTURE.REMISES", e.getMessage());
		}
		return resultat(liste);
	}

	private static boolean vide(String valeur) {
		return valeur == null || valeur.trim().length() == 0;
	}

	private static boolean egal(String critere, String valeur) {
		return vide(critere) || critere.equals(valeur);
	}

	private static IResult resultat(Object valueObject) {
		IResult result = new Result();
		result.setValueObject(valueObject);
		return result;
	}

	private static IResult erreur(String code, String libelle) {
		IResult result = new Result();
		result.addMessageItem(new ErrorMessageItem(code, libelle));
		return result;
	}
}
