/*
 * Records a rebate transfer and its bank-file line. executeBS takes the positionnement from params
 * and always generates a new reference. It copies the first company account for the
 * positionnement's service and sets payment mode "3" with the RISTOURNE type. It then builds the
 * line, persists it, stores it in params under "mppLigneVirement", and applies sort "04".
 * lastTraitementBS reads that line back from params and sets its positionnement id, so it must run
 * after executeBS with the same map. validateSynchroniseMoyPaiement marks the template payment and
 * then records two sorts and saves each matching payment.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVirementRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneVirementRistourne;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.NumChequeBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MppVirementRistourneBS extends MppMoyenPaiementBS {

	DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
	NumChequeBS numChequeBS = NumChequeBS.getInstance();
	ISearchQuittance searchQuittance = null;
	MppLigneVirementRistourne mppLigneVirement = null;
	FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance();
	
	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		MppVirementRistourne mppVirementRistourne = (MppVirementRistourne) params.get("MppVirementRistourne");
		   
		// This overwrites the inherited mppPositionnement with the one from params, and
		// getReferenceReglement reads it on the next lines.
		mppPositionnement = (MppPositionnement) params.get("MppPositionnement");

		String service = mppPositionnement.getCodeService();
		
		// The reference is regenerated on every call, replacing any value already on the payment.
		// The pair is the same one getSuffixTailleRefReglement returns.
		String refMode=getReferenceReglement(mppPositionnement, new String[] {"VIR","14"});
		
		mppVirementRistourne.setReferenceMode(refMode);
	
		List<CompteBancaireRma> listCompteBancaireRMA = numChequeBS.getListCompteBancaireRMA(service);
		
	   // Only the first account returned for the service is used. An empty list makes get(0) throw
	   // IndexOutOfBoundsException.
	   CompteBancaireRma compteBancaireRma = listCompteBancaireRMA.get(0);
	   
	   mppVirementRistourne.setCodEtabliCompagnie(compteBancaireRma.getCodeBanque()); 
	   mppVirementRistourne.setCodLocaliteCompagnie(compteBancaireRma.getCodeAgance());
	   mppVirementRistourne.setCleRibCompagnie(compteBancaireRma.getCleRib());
	   mppVirementRistourne.setNumCompteCompagnie(compteBancaireRma.getNumeroCompte());
	   mppVirementRistourne.setRefMppModePaiement(new MppModePaiement("3",ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
	   
	    // The line is built after the company fields are set, because getLigneVirement copies them
	    // from the payment.
	    mppLigneVirement = getLigneVirement(mppVirementRistourne, refMode);			
		// The line is persisted here. The id that lastTraitementBS sets later is written onto this
		// same object.
		dao.createObject(mppLigneVirement);
		params.put("mppLigneVirement", mppLigneVirement);
		mppReferencementSortUC.defaultSort(mppVirementRistourne, "04");
		return params;
	}
	
	/**
	 * Each call builds a new line, kept in the field for lastTraitementBS.
	 */
	private MppLigneVirementRistourne getLigneVirement(MppVirementRistourne mppVirementRistourne, String refMode)throws Exception{
		mppLigneVirement = new MppLigneVirementRistourne();

		mppLigneVirement.setRefMppMoyenPaiement(mppVirementRistourne);
		// The amount is stored as text through String.valueOf.
		mppLigneVirement.setMontantTransaction(String.valueOf(mppVirementRistourne.getMntEncaisser()));

		mppLigneVirement.setCodeEtablissementRMA(mppVirementRistourne.getCodEtabliCompagnie());
		mppLigneVirement.setCodeLocaliteRMA(mppVirementRistourne.getCodLocaliteCompagnie());
		mppLigneVirement.setNumeroCompteRMA(mppVirementRistourne.getNumCompteCompagnie());
		mppLigneVirement.setCleRibRMA(mppVirementRistourne.getCleRibCompagnie());
		mppLigneVirement.setCodeEtablissementClient(mppVirementRistourne.getCodEtabliClient());
		mppLigneVirement.setCodeLocaliteClient(mppVirementRistourne.getCodLocaliteClient());
		mppLigneVirement.setNumeroCompteClient(mppVirementRistourne.getNumCompteClient());
		mppLigneVirement.setCleRibClient(mppVirementRistourne.getCleRibClient());	

		mppLigneVirement.setNomClientCredite(mppVirementRistourne.getNomBeneficiairePaiement());
		// The operation date becomes eight digits in the form day, month, four-digit year, with no
		// separators.
		mppLigneVirement.setDateCreationVirement(dateFormat.format(mppVirementRistourne.getDatOperation()));
		mppLigneVirement.setDateCreationLigne(dateDebutTraitement);
		mppLigneVirement.setLblClientDestinataire1(mppVirementRistourne.getLibVirement());
		mppLigneVirement.setReferenceClientDonneurOrdre(refMode);

		// The field is reassigned to the object generateLigneVirement returns, cast to the class
		// passed in, so the caller receives that object rather than the one built above.
		mppLigneVirement = (MppLigneVirementRistourne) fileGenerateTools.generateLigneVirement(mppLigneVirement,MppLigneVirementRistourne.class);
				
		return mppLigneVirement;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {
		mppPositionnement = (MppPositionnement) params.get("MppPositionnement");
		// The line is read from params, not from the field, so it is the one executeBS stored
		// under "mppLigneVirement".
		mppLigneVirement = (MppLigneVirementRistourne) params.get("mppLigneVirement");
		mppLigneVirement.setIdPositionnement(mppPositionnement.getId());
	}
	
	public HashMap annulerMoyenPaiement(HashMap params) throws Exception {

		return params;
	}

	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement moySin) throws Exception {
		return null;
	}

	@Override
	public HashMap upDate(HashMap params) throws Exception {
		return null;
	}
	
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {

		MppMoyenPaiement moyenPaiement = (MppMoyenPaiement) params.get("moyenPaiement");
		// The passed payment gets state "04" and mode "3" with RISTOURNE before it is handed to
		// getListeMoyPai with params.
		moyenPaiement.setEtat("04");
		moyenPaiement.setRefMppModePaiement(new MppModePaiement("3",ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
		List<MppMoyenPaiement> listMoyPai = manager.getListeMoyPai(params,moyenPaiement);

		for (MppMoyenPaiement virement : listMoyPai) {
			// For each payment, sort "03" is created, then sort "01", and the payment is saved
			// last.
			dao.createObject(mppReferencementSortUC.specifierSort(virement,true, null, "03", new Date()));
			// The one-second pause makes the second sort's new Date() at least one second later
			// than the first.
			Thread.sleep(1000);
			dao.createObject(mppReferencementSortUC.specifierSort(virement,true, null, "01", new Date()));
			dao.modifyObject(virement);
		}
		return params;
	}
	
	public String[] getSuffixTailleRefReglement() {
		
		return new String[] {"VIR","14"};
	}
}
