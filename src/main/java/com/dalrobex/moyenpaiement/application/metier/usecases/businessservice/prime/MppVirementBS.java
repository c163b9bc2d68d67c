/*
 * Prepares a bank-transfer payment. executeBS fills in a missing payment reference. It copies the
 * company account from manager.getCompteRMA and splits a 24-character client RIB into its four
 * client fields. It flags each contract that has no earlier payment in params, then applies
 * default sort "04". upDate records a state change and a matching sort. cloner makes a property
 * copy without an identifier. executeBS reads the inherited mppPositionnement field, not params,
 * so that field must be set before the call.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompteRma;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVirement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.RibTools;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

public class MppVirementBS extends MppMoyenPaiementBS {

	DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
	
	FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance();
	
	MppLigneSimt mppLigneSimt = null;
	
	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		MppVirement mppVirement = (MppVirement) params.get("MppVirement");

		// A reference is generated only when the current one is null or empty, so an existing
		// reference is kept.
		if (mppVirement != null && (mppVirement.getReferenceMode() == null || "".equals(mppVirement.getReferenceMode()))) {

			mppVirement.setReferenceMode(getReferenceReglement(mppPositionnement, getSuffixTailleRefReglement()));
		}

	   MppCompteRma compteRma=manager.getCompteRMA(null, null, null);
	   mppVirement.setCodEtablissementCompagnie(compteRma.getCodEtablissement());
	   mppVirement.setCodLocaliteCompagnie(compteRma.getCodLocalite());
	   mppVirement.setNumCompteCompagnie(compteRma.getNumCompte());
	   mppVirement.setCleRibCompagnie(compteRma.getCleRib());
	   
	   String rib = mppVirement.getRibClient();
	   
		// Only a RIB of exactly 24 characters is split. A null, empty or other-length RIB leaves
		// the client fields as they were.
		if (rib != null && !rib.equals("") && rib.length() == 24) {
			
		mppVirement.setCodEtablissementClient(RibTools.getCodeEtablissement(rib));
		mppVirement.setCodLocaliteClient(RibTools.getCodeLocalite(rib));
		mppVirement.setNumCompteClient(RibTools.getNumCompte(rib));			
		mppVirement.setCleRibClient(RibTools.getCodeCle(rib));						
		}
		   
	   List<MppQuittance> listMppQuittance = mppPositionnement.getRefMppQuittance();
	   // For each quittance, manager.getListeMoyPaiByContract is called with the contract number
	   // and 3. An empty result writes both keys into params. Several such contracts write the
	   // same values again, so one match is enough.
	   for (MppQuittance mppQuittance : listMppQuittance) {
		   
		   List tempContract = manager.getListeMoyPaiByContract(mppQuittance.getNumContrat(),3);		
		if (tempContract.size() == 0) {
			params.put("firstTimeContract", "Virement");
			// The RIB is rebuilt from the same four company fields copied above.
			params.put("ribCompagnie", RibTools.construireRIB(compteRma.getCodEtablissement(),compteRma.getCodLocalite(), compteRma.getNumCompte(), compteRma.getCleRib()));
		}
	}
	   
	   mppReferencementSortUC.defaultSort(mppVirement, "04");
		return params;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		
		return params;
	}
	
	@Override
	public HashMap upDate(HashMap params) throws Exception {
		String operation = (String) params.get("operation");

		MppVirement mppVirement = (MppVirement) params.get("MppVirement");

		// "update" writes state and sort code "06", and "cancel" writes "05". Any other operation,
		// including null, returns params untouched. datAnnulation takes the inherited
		// dateDebutTraitement, while the sort is stamped with the current time.
		if ("update".equals(operation)) {
			mppVirement.setEtat("06");
			mppVirement.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppVirement,
					false, "06", "06", new Date());
			dao.createObject(mppSort);
		}

		else if ("cancel".equals(operation)) {
			mppVirement.setEtat("05");
			mppVirement.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppVirement,
					false, "05", "05", new Date());
			dao.createObject(mppSort);
		}
		return params;
	}
	
	@Override
	public void lastTraitementBS(HashMap params) throws Exception {				
	}

	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp) throws Exception {
		MppVirement moyen = new MppVirement();
		// BeanUtils.copyProperties takes the destination first, so the properties of mp are copied
		// onto the new MppVirement.
		BeanUtils.copyProperties(moyen, mp);
		// The identifier is cleared so the copy does not carry the source's id.
		moyen.setId(null);
		return moyen;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		return null;
	}
	
	public String[] getSuffixTailleRefReglement() {
		
		// This pair is what executeBS passes to getReferenceReglement when a reference is missing.
		return new String[] {"VIR","14"};
	}	
	
}
