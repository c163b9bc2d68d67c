/*
 * Builds a QuittanceView for each payment-mean reference listed in params under
 * LIST_REFERENCE_MOYEN. Each entry is "reference" or "reference,motif". The reference leads to a
 * positionnement id, and that id leads to its receipt. Entries whose receipt is not found are
 * skipped. The motif code is swapped for a Rejet label when one exists. A null or empty list
 * throws instead of returning a result.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;
import com.dalrobex.moyenpaiement.application.metier.modele.Rejet;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchQuittanceUC extends FacadeServiceUseCase
{
	/**
	 * Key in params under which doExecuter expects the list of reference strings.
	 */
	public static final String LIST_REFERENCE_MOYEN = "listReferenceMoyen"; 
	
	public MppSearchQuittanceUC() {
		super();
	}

	@SuppressWarnings("unchecked")
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		MppManager manager = (MppManager)ServicesFactory.getService(MppManager.class);
		List<String> listReferenceMoyen = (List<String>) params.get(LIST_REFERENCE_MOYEN);
		if(listReferenceMoyen != null && !listReferenceMoyen.isEmpty()){
			List<QuittanceView> listQuittanceView = new ArrayList<QuittanceView>();
			for (Iterator iter = listReferenceMoyen.iterator(); iter.hasNext();) {
				String refEtMotif = (String) iter.next();
				// For example, "R1,M2" gives reference R1 and motif M2, while "R1" leaves the
				// motif empty. Pieces after the second comma are ignored.
				String tab[] =refEtMotif.split(",");
				String reference ="";
				String motif ="";
				if(tab != null && tab.length >1){
					reference =tab[0];
					motif = tab[1];
				}else if(tab != null && tab.length == 1){
					reference =tab[0];
				}
				
				// Two manager lookups per entry, run even when an earlier entry used the same
				// reference.
				String idPositionnement = manager.getIdPosByRefMoyen(reference);
				MppQuittance qtc = manager.getQuittanceByPos(idPositionnement);
				QuittanceView qtcView = new QuittanceView();
				if(qtc != null){
					qtcView.setNumContrat(qtc.getNumContrat());
					qtcView.setNumQuittance(qtc.getNumQuittance());
					qtcView.setCodInterm(qtc.getCodIntermediaire());
					qtcView.setTypInterm(qtc.getTypIntermediaire());
					qtcView.setMontant(String.valueOf(qtc.getMntQuittance()));
					qtcView.setIdentifiant(qtc.getId());
					qtcView.setNomBeneficiaire(qtc.getCodClient());
					// Label made of the intermediary type, a space, then the intermediary code.
					qtcView.setLblInterm(qtc.getTypIntermediaire() +" " +qtc.getCodIntermediaire());
					// Stores the payment-mean reference, not the positionnement id found above.
					qtcView.setIdPos(reference);
					// Looked up even when the motif is empty. Without a matching Rejet, the raw
					// motif text is shown.
					Rejet rejet = manager.getMotifByCode(motif);
					if(rejet != null){
						qtcView.setMotifSort(rejet.getLibelle());
					}else{
						qtcView.setMotifSort(motif);
					}
					listQuittanceView.add(qtcView);
				}
				
			}
			this.addResultItem(listQuittanceView);
		}else{
			// Raised for a null or empty list, so callers never get an empty result from this
			// path.
			throw new Exception("Liste references non valide !!!");
		}
				
		
	}

	public boolean isTransactionnal() {
		return false;
	}
	
}
