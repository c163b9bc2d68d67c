/*
 * Creates an ordonnancement for a submitted positionnement, either submitted directly under one of
 * the user's delegations or escalated to a hierarchical superior. doExecuter looks up the user by
 * SAS code, sorts that user's delegations and runs verifierSeuil on each in turn. The first
 * delegation whose per-operation limit and remaining monthly limit both exceed the quittance total
 * yields a SOUMIS record, and its monthly limit is then reduced. If no delegation passes, a
 * HIERARCHIQUE record is built on the first delegation with a creator entry and a superior entry.
 * The record then goes to PositionnementUC, and the converted record plus the first payment means'
 * regulation reference are returned.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelegation;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncementLigne;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnonceur;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.DateTools;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.PersistenceException;

public class AutorisationOrdonnoncementUC extends PositionnementValidation
{
	private Long idUser = null;
	private String codeSas = null;
	private OrdonnoncementManager manager= (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);
	/**
	 * Written by verifierSeuil and read back in doExecuter, so it always holds the month row of
	 * the delegation checked last. The monthly deduction depends on verifierSeuil having just run
	 * for the chosen delegation.
	 */
	private OrdDelagationMois delegationMois = null;
	@SuppressWarnings("static-access")
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		PositionnementVO positionnementVO = (PositionnementVO) entite;
		PositionnementUC positionnementUC = new PositionnementUC();
		OrdOrdonnoncement ordonnoncement = null;
		// The "userId" parameter carries the SAS code. The stored user is fetched with it, and a
		// missing user aborts with an exception.
		OrdUser ordUser=new OrdUser((String) params.get("userId")); 
		String codeSaS=ordUser.getCodesas();
		ordUser = manager.getUserByCodeSas(codeSaS);
		if(ordUser == null)
		{
			throw new Exception("Aucun utilisateur trouv\ufffd avec le code SAS: "+ codeSaS);
		}
		boolean isEligible = false;
		List<OrdDelegation> delegations = getUserDelagation(ordUser);
		
		if(delegations!=null && !delegations.isEmpty())
		{
			// The delegations are sorted by OrdDelegation's natural ordering. That order decides
			// which passing delegation wins and which one delegations.get(0) returns for
			// escalation.
			Collections.sort(delegations);
			for(OrdDelegation delegation : delegations)
			{
				if(!verifierSeuil(delegation,positionnementVO))
				{
					continue;
				}
				ordonnoncement = RemplirOrdonnoncement(delegation,ordUser);
				dao.createObject(ordonnoncement);
				// Example: a remaining monthly limit of 50000 and a quittance total of 8000 leave
				// 42000 stored in the month row.
				BigDecimal nouveauMontant = delegationMois.getSeuilmois().subtract(BigDecimal.valueOf(Double.parseDouble(positionnementVO.getMntTotalQuittance())));
				delegationMois.setSeuilmois(nouveauMontant);
				dao.updateObject(delegationMois);
				isEligible = true;
				break;
			}
			if(!isEligible)
			{
				ordonnoncement = RemplirOrdonnoncementHierarchique(delegations.get(0),ordUser);
				// The ordonnonceur set is detached before createObject, so the record is saved
				// without it. createOrdonnanceurs then links the two entries to the saved record
				// and creates them.
				Set<OrdOrdonnonceur> setOrdonnonceur = ordonnoncement.getOrdOrdonnonceurs();
				ordonnoncement.setOrdOrdonnonceurs(new HashSet<OrdOrdonnonceur>());
				dao.createObject(ordonnoncement);
				createOrdonnanceurs(setOrdonnonceur,ordonnoncement);
			}	
			List listOrdonnancement=new ArrayList();
			listOrdonnancement.add(ordonnoncement);
			// The record list and the "Aoredonner" flag reach processOdonnacement through params.
			// The positionnement it returns is attached to the record, and that positionnement's
			// first payment means supplies the refReglement message.
			params.put("ORDONNONCEMENT", listOrdonnancement );
			params.put("Aoredonner", "true" );
			HashMap param = positionnementUC.processOdonnacement(entite, params);
			ordonnoncement.setPositionnement((Positionnement) param.get("positionnement"));
			String refreglement=((MoyenPaiement)((Positionnement)param.get("positionnement")).getRefMoyenPaiement().get(0)).getRefReglement();
			this.addMessageItem(new InfoMessageItem("refReglement",refreglement));
			
		}
		else
		{
			throw new Exception("Aucune d\ufffdl\ufffdgation definie pour l'utilisateur dont le code SAS: "+ codeSaS);
		}
		this.addResultItem(ConvertorTools.getInstance().convertToObjectVO(ordonnoncement, OrdOrdonnoncementVO.class));
		return ;
	}
	
	/**
	 * Expects at least two entries, as RemplirOrdonnoncementHierarchique builds them. If the first
	 * array entry's state code compares equal to CREE, that entry is created first; otherwise the
	 * second entry is created first.
	 */
	private void createOrdonnanceurs(Set<OrdOrdonnonceur> setOrdonnonceur, OrdOrdonnoncement ordonnoncement) throws PersistenceException
	{
		Object arrayList[] = setOrdonnonceur.toArray();
		// L'ordre du set n'est pas garanti : l'ordonnonceur à l'état CREE (le créateur) est toujours enregistré en premier
		OrdOrdonnonceur ordonnaceurCreateur = (OrdOrdonnonceur) arrayList[0];
		OrdOrdonnonceur ordonnaceurSuperieur = (OrdOrdonnonceur) arrayList[1];
		ordonnaceurCreateur.setOrdonnoncement(ordonnoncement);
		ordonnaceurSuperieur.setOrdonnoncement(ordonnoncement);
		if(ordonnaceurCreateur.getEtatOrdonnoncement().getCode()== IEtatOrdonnoncement.CREE)
		{
			dao.createObject(ordonnaceurCreateur);
			dao.createObject(ordonnaceurSuperieur);
		}
		else
		{
			dao.createObject(ordonnaceurSuperieur);
			dao.createObject(ordonnaceurCreateur);
		}
	}

	public  List<OrdDelegation> getUserDelagation(OrdUser ordUser) throws PersistenceException
	{
		return manager.getDelegation(ordUser);
	}
	
	/**
	 * With no month row, a new row is created for the current year and month, seeded with the
	 * delegation's monthly and per-operation limits. More than one row raises an exception. Both
	 * limits must be strictly greater than the amount: with an operation limit of 10000 and 50000
	 * left for the month, 8000 passes and 10000 fails.
	 */
	public boolean verifierSeuil(OrdDelegation delegation,PositionnementVO pos) throws Exception
	{
		List<OrdDelagationMois> delegationList = manager.getDelegationMois(delegation);
		delegationMois = null;
		if(delegationList==null || delegationList.size()==0)
		{
			delegationMois = new OrdDelagationMois(delegation,new BigDecimal(DateTools.getCurrentYear()),new BigDecimal(DateTools.getCurrentMonth()), delegation.getSeuilmois(), delegation.getSeuiloperation());
			dao.createObject(delegationMois);
		}else
		{
			if(delegationList.size()>1)
			{
				throw new Exception("La delegation a plusieurs occurence dans la table DelegationMois pour le meme mois et la meme ann\ufffde ");
			}else
			{
				delegationMois = delegationList.get(0);
			}
		}
		if(delegationMois.getSeuiloperation().doubleValue() >new Double(pos.getMntTotalQuittance()).doubleValue() && delegationMois.getSeuilmois().doubleValue() >new Double(pos.getMntTotalQuittance()).doubleValue())
			return true;
		else
			return false;
	}
	
	/**
	 * Builds an unsaved SOUMIS record with one line per user of the delegation. The submitter's
	 * line is pre-validated with 1 and a validation date, and every other line gets 0. An
	 * exception follows if the submitter is not one of those users. The submitter is also the
	 * record's single SOUMIS ordonnonceur.
	 */
	private OrdOrdonnoncement RemplirOrdonnoncement(OrdDelegation delegation,OrdUser ordUser) throws Exception
	{
		OrdOrdonnoncement ordonnoncement = new OrdOrdonnoncement();
		ordonnoncement.setDatecreation(new Date());
		ordonnoncement.setDelegation(delegation);
		ordonnoncement.setEtatOrd(new OrdEtatOrdonnoncement(IEtatOrdonnoncement.SOUMIS));
		List<OrdUser> users = manager.getUsersByDelegation(delegation);
		Set<OrdOrdonnoncementLigne> listOrdonnoncementLigne = new HashSet<OrdOrdonnoncementLigne>();
		Boolean userInDelegation = false;
		for(OrdUser user:users)
		{
			OrdOrdonnoncementLigne ordLigne = new OrdOrdonnoncementLigne();
			ordLigne.setOrdOrdonnoncement(ordonnoncement);
			ordLigne.setDategeneration(new Date());
			ordLigne.setOrdUser(user);
			if(user.equals(ordUser))
			{
				ordLigne.setIsvalidated(new BigDecimal(1));
				ordLigne.setDatevalidation(new Date());
				userInDelegation=true;
			}
			else
			{
				ordLigne.setIsvalidated(new BigDecimal(0));
			}
			listOrdonnoncementLigne.add(ordLigne);
		}
		if(!userInDelegation)
		{
			throw (new Exception("l'utilisateur"+ordUser.getNom()+" n'appartient pas \ufffd la d\ufffdl\ufffdgation"+delegation.getNom()));
		}
		ordonnoncement.setOrdOrdonnoncementLignes(listOrdonnoncementLigne);
		Set<OrdOrdonnonceur>  setOrdonnonceur= AjouterOrdonnonceur(ordonnoncement,ordUser, new OrdEtatOrdonnoncement(IEtatOrdonnoncement.SOUMIS));
		ordonnoncement.setOrdOrdonnonceurs(setOrdonnonceur);
		return ordonnoncement;
	}
	/**
	 * The first AjouterOrdonnonceur call finds no set and returns a new one holding the
	 * submitter's CREE entry. Once that set is attached, the second call reuses it and adds a
	 * HIERARCHIQUE entry for the delegation's own user, which leaves two entries.
	 */
	private OrdOrdonnoncement RemplirOrdonnoncementHierarchique(OrdDelegation delegation,OrdUser ordUser) throws Exception
	{
		OrdOrdonnoncement ordonnoncement = new OrdOrdonnoncement();
		ordonnoncement.setDatecreation(new Date());
		ordonnoncement.setDelegation(delegation);
		ordonnoncement.setEtatOrd(new OrdEtatOrdonnoncement(IEtatOrdonnoncement.HIERARCHIQUE));
		OrdUser superieurHierarchique = delegation.getOrdUser();
		Set<OrdOrdonnonceur>  setOrdonnonceur;
		setOrdonnonceur= AjouterOrdonnonceur(ordonnoncement,ordUser, new OrdEtatOrdonnoncement(IEtatOrdonnoncement.CREE));			
		ordonnoncement.setOrdOrdonnonceurs(setOrdonnonceur);
		ordonnoncement.setOrdOrdonnonceurs(AjouterOrdonnonceur(ordonnoncement,superieurHierarchique, new OrdEtatOrdonnoncement(IEtatOrdonnoncement.HIERARCHIQUE)));
		return ordonnoncement;
	}	
	
	/**
	 * A null or empty existing set is replaced by a new HashSet, which the caller must attach.
	 * Otherwise the record's own set is changed in place.
	 */
	private Set<OrdOrdonnonceur> AjouterOrdonnonceur(OrdOrdonnoncement ordonnoncement,OrdUser ordUser,OrdEtatOrdonnoncement EtatOrdonnoncement)
	{
		Set<OrdOrdonnonceur>  setOrdonnonceur=ordonnoncement.getOrdOrdonnonceurs();
		if(setOrdonnonceur==null || setOrdonnonceur.size()==0)
		{
			setOrdonnonceur = new HashSet<OrdOrdonnonceur>();
		}
		OrdOrdonnonceur ordonnonceur = new OrdOrdonnonceur();
		ordonnonceur.setOrdonnoncement(ordonnoncement);
		ordonnonceur.setUser(ordUser);
		ordonnonceur.setEtatOrdonnoncement(EtatOrdonnoncement);
		ordonnonceur.setDateoperation(new Date());
		setOrdonnonceur.add(ordonnonceur);
		return setOrdonnonceur;
	}
	
	/**
	 * Marks this use case as transactional for the PositionnementValidation base.
	 */
	@Override
	public boolean isTransactionnal() {
		return true;
	}
}
