/*
 * Cancels one ordonnancement for the requesting user, provided that user appears in it as a
 * recorded ordonnonceur or as a validator line. doExecuter loads the record and the stored user,
 * then checks eligibility with isEligible. It hands the cancellation to
 * annulerOrdononcemntPositionnement, which marks the record ANNULE, logs an ANNULE ordonnonceur
 * entry for the user and moves each linked payment means to state "05" with a Sort entry. An
 * unknown identifier or an ineligible user ends with an error message and a plain return. A record
 * already ANNULE or OBSOLETE, or a blocked payment means, raises an exception.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncementLigne;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnonceur;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class AnnulationOrdonnoncementUC extends PositionnementValidation
{
	private Long idUser = null;
	private OrdonnoncementManager manager= (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);
	private MoyenPaiManager mpManager= (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
	private OrdDelagationMois delegationMois = null;
	private ReferencementSortUC referencementSortUC = new ReferencementSortUC();
	
	@SuppressWarnings("unchecked")
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		// The record identifier and the USER object both come from params; the USER supplies only
		// its SAS code, and it is replaced by the stored user fetched with that code.
		Long idOrdonnoncemnt = ( Long ) params.get("idOrdonnoncement"); 
		OrdUser ordUser=(OrdUser) params.get("USER");
		ordUser=manager.getUserByCodeSas(ordUser.getCodesas());
		//1- recherche l'Ordonnoncement
		List<OrdOrdonnoncement> ordonnoncementList = manager.getOrdonnoncementByID(idOrdonnoncemnt);
		//2- vérifier que l'ordonnant est eligible 
		OrdOrdonnoncement ordonnoncement=null;
		
		// Exactly one match is required: a null list, an empty list or several matches all end
		// with the "not existing" message.
		if(ordonnoncementList!=null && ordonnoncementList.size()==1)
		{
			ordonnoncement = ordonnoncementList.get(0);
			if(isEligible(ordonnoncement, ordUser))
			{
				//3 - annuler le positionnement si l'ordonnoncement n'est ni annulé ni obsolète
				if(!ordonnoncement.getEtatOrd().getCode().equals(IEtatOrdonnoncement.ANNULE) && !ordonnoncement.getEtatOrd().getCode().equals(IEtatOrdonnoncement.OBSOLETE))
				{
					// A record that is not in state EXECUTE is cancelled directly. An EXECUTE
					// record is cancelled only if none of its payment means is in state "03", and
					// that check runs before any write.
					if(!ordonnoncement.getEtatOrd().getCode().equals(IEtatOrdonnoncement.EXECUTE))
					{
						annulerOrdononcemntPositionnement(ordonnoncement, ordUser);
					}
					else
					{
						List<MoyenPaiement> moyenPaiementList=ordonnoncement.getPositionnement().getRefMoyenPaiement();
						for(MoyenPaiement moyenPaiement : moyenPaiementList)
						{
							if(moyenPaiement.getEtat().equals("03"))
								throw new Exception("L\ufffdannulation n\ufffdest plus possible, l\ufffdordonnancement est ex\ufffdcut\ufffd");
						}
						annulerOrdononcemntPositionnement(ordonnoncement, ordUser);
					}
					// The info message is only reached when the cancellation threw nothing.
					this.addMessageItem(new InfoMessageItem("ORD.ANNULE.OK", "Ordonnoncement annul\ufffd"));
				}
				else
				{
					throw (new Exception("Cet ordonnoncement ne peut pas \ufffdtre annul\ufffd vu qu'il est \ufffd l'\ufffdtat "+ordonnoncement.getEtatOrd().getLibelle()));
				}
			}
			else
			{				
				this.addMessageItem(new ErrorMessageItem("ORDONNANNCEMENT.UTILISATEUR.NON.ELIGIBLE","Vous n'avez pas le droit d'annul\ufffd cet ordonnocement"));
				return;
			}
		}
		else
		{
			this.addMessageItem(new ErrorMessageItem("ORDONNANNCEMENT.NON.EXISTANT","Aucun ordonnoncement ne correspond \ufffd l'identifiant fourni"));
			return;
		}		
	}
	
	/**
	 * Returns true as soon as the user equals the user of any ordonnonceur entry, whatever that
	 * entry's state. It then tries any validator line, which covers records still waiting for
	 * validation. Equality relies on OrdUser.equals.
	 */
	public boolean isEligible(OrdOrdonnoncement ordonnoncement,OrdUser ordUser) throws Exception
	{
		Set<OrdOrdonnonceur> ordonnonceurSet = ordonnoncement.getOrdOrdonnonceurs();
		for(OrdOrdonnonceur ordonnonceur : ordonnonceurSet)
		{				
			if(ordonnonceur.getUser().equals(ordUser))
			{
				return true;
			}
		}
		// au cas où l'ordonnoncement est en attente de validation par la liste des validateurs 
		Set<OrdOrdonnoncementLigne> ordLigneSet = ordonnoncement.getOrdOrdonnoncementLignes();
		
		for(OrdOrdonnoncementLigne ordLigne : ordLigneSet)
		{
			if(ordLigne.getOrdUser().equals(ordUser))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The record's own writes come first. Each payment means is then checked in list order, and
	 * the first one in state "03", "05" or "06" stops the loop with an exception. Any means before
	 * it in the list have already received a Sort and moved to "05" by then.
	 */
	public void annulerOrdononcemntPositionnement(OrdOrdonnoncement ordonnoncement,OrdUser ordUser) throws Exception
	{
		ordonnoncement.setEtatOrd(new OrdEtatOrdonnoncement(IEtatOrdonnoncement.ANNULE));
		Set<OrdOrdonnonceur> ordonnonceurSet = ordonnoncement.getOrdOrdonnonceurs();
		OrdOrdonnonceur ordonnonceur = new OrdOrdonnonceur();
		ordonnonceur.setDateoperation(new Date());
		ordonnonceur.setEtatOrdonnoncement(new OrdEtatOrdonnoncement(IEtatOrdonnoncement.ANNULE));
		ordonnonceur.setOrdonnoncement(ordonnoncement);
		ordonnonceur.setUser(ordUser);
		dao.createObject(ordonnonceur);
		// The new entry is created first and then added to the record's set, so the record update
		// that follows carries it.
		ordonnonceurSet.add(ordonnonceur);
		dao.updateObject(ordonnoncement);
		List<MoyenPaiement> moyenPaiementList=ordonnoncement.getPositionnement().getRefMoyenPaiement();
		for(MoyenPaiement moyenPaiement : moyenPaiementList)
		{
			if(moyenPaiement.getEtat().equals("03") || moyenPaiement.getEtat().equals("05") || moyenPaiement.getEtat().equals("06"))
				throw new Exception("L\ufffdannulation n\ufffdest plus possible, le moyen de paiement dont l'identifiant est "+moyenPaiement.getIdentifiant()+" est "+moyenPaiement.getEtat());
			else
			{
				// specifierSort builds a Sort for this means with target code "05" and the
				// cancellation label. The Sort is persisted here, then the means state is changed
				// through the manager.
				Sort sort = referencementSortUC.specifierSort(moyenPaiement, false, "annulation ordonnoncement", "05");
				dao.createObject(sort);
				mpManager.upDateEtatMoyenPaiement(moyenPaiement, "05");
			}	
		}
		return ;	
	}
	
	/**
	 * Marks this use case as transactional for the PositionnementValidation base.
	 */
	@Override
	public boolean isTransactionnal() {
		return true;
	}

}
