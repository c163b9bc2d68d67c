/*
 * Records a new status code (sort) on a batch of payment instruments, creating one history entry
 * per instrument, inside a transactional use case. The params map supplies the mandatory status
 * code, an optional rejection code and the list of value objects. Each instrument is converted,
 * checked for an id and, for code "03", for an allowed subtype. It is then reloaded and passed
 * through two transition checks before its MppSort is persisted and locked and its stored state is
 * updated. The first failing instrument throws and ends the loop.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMiseAdispositionRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMondatPostalRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevementSalaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVirementRistourne;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ITypeSort;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.CommonTools;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.hibernate.LockMode;
import org.hibernate.Session;

/**
 * @stereotype action
 *  Cette classe a pour but de faire un passage de sort d'un ou plusieurs moyen de paiements
 * Elle verifie au préalable la cohérence des données
 */
public class MppReferencementSortParBlocUC extends FacadeServiceUseCase implements ITypeSort  {

	private ConvertorTools convertorTools =(ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	private IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);

	//les param des uc
	public static final String LIST_MOYENS_PAIEMENT_VO = "listMoyensPaiementsVO";
	/**
	 * These keys are read from the params map by doExecuter, alongside LIST_MOYENS_PAIEMENT_VO.
	 */
	public static final String CODE_REJET = "codeRejet";
	public static final String CODE_SORT = "codeSort";

	/**
	 * Constructeur par défaut
	 */
	public MppReferencementSortParBlocUC() {
		super();
	}

	/**
	 * méthode exécuter
	 */
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {

		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		String codeRejet = (String)params.get(CODE_REJET);
		String codeSort = (String)params.get(CODE_SORT);
		// A non-empty rejection code sets this to false, which makes specifierSort record an
		// amount of 0 instead of the amount to collect. An empty rejection code counts as none.
		boolean boolSort = true;
		if(codeSort==null||codeSort.length()<=0){
			throw new Exception("Le code sort est obligatoire ");
		}else{
			if(codeRejet!=null&&codeRejet.length()>0){
				boolSort=false;
			}
		}

		// The list is read as given, so a missing entry fails when the loop starts.
		List<MppMoyenPaiementVO> listMppMoyenPaiementVO = (List<MppMoyenPaiementVO>) params.get(LIST_MOYENS_PAIEMENT_VO);
		MppMoyenPaiement moyPaiObject = null;

		// Instruments handled before a failing one already have their MppSort created and their
		// state updated within this execution.
		for (MppMoyenPaiementVO moyenPaiementVO : listMppMoyenPaiementVO) {

			moyPaiObject = (MppMoyenPaiement) convertorTools.convertToObjectBO(moyenPaiementVO);
			if(moyPaiObject.getId()==null){
				throw new Exception("L'identifiant du moyen de paiement est null ");
			}
			//seuls certains moyens de paiement peuvent avoir le sort 03
			if (codeSort.equals("03")) {

				// The subtype test runs on the object converted from the value object, before the
				// reload below.
				if(!((moyPaiObject instanceof MppPrelevement)||(moyPaiObject instanceof MppPrelevementSalaire)||(moyPaiObject instanceof MppMiseAdispositionRistourne) || 
						(moyPaiObject instanceof MppMondatPostalRistourne)|| (moyPaiObject instanceof MppVirementRistourne))){
					moyPaiObject = (MppMoyenPaiement) manager.getMoyenPaiById(moyPaiObject.getId());
					throw new Exception("Seul Prelevement bancaire,pr\ufffdl\ufffdvement sur salaire,Mise \ufffd disposition ristourne, Mondat postal ristourne et virement ristourne  peuvent avoir un sort Ex\ufffdcut\ufffd.");	
				}
			}
			// Because of this reload, the checks below compare against the stored state and mode
			// reference, not the values sent in the value object.
			moyPaiObject = (MppMoyenPaiement) manager.getMoyenPaiById(moyPaiObject.getId());
			
			// This check runs first: it refuses the same code again and any change away from "02".
			if(!isPassageSortValideIHM(moyPaiObject, codeSort)){
				throw new Exception("Changement de sort non permis sauf en cas de mise \ufffd jour: " + CommonTools.decodeSort(moyPaiObject.getEtat()) + " --> " + CommonTools.decodeSort(codeSort) );
			}
			//On check le passage de sort : doit-il avoir lieu ou pas
			if(!isPassageSortValide(moyPaiObject, codeSort)){
				throw new Exception("Changement de sort non permis : " + CommonTools.decodeSort(moyPaiObject.getEtat()) + " --> " + CommonTools.decodeSort(codeSort) );
			}
			
			//On créé le sort
			MppSort sort = specifierSort(moyPaiObject, boolSort,	codeRejet, codeSort);
			//le sort est créé pour avoir l historique
			dao.createObject(sort);
			// specifierSort has already set the instrument's state to the target code, which is
			// why it runs only after both checks that compare against the current state. The sort
			// is then locked with UPGRADE_NOWAIT, which in Hibernate requests the row lock without
			// waiting.
			LockMode lockMode = ((Session)dao.getSession()).getCurrentLockMode(sort);
			
			((Session)dao.getSession()).lock( sort, LockMode.UPGRADE_NOWAIT );
			System.err.println(lockMode);
		
			// The stored state is updated by id through the manager, separately from the in-memory
			// change made by specifierSort.
			manager.upDateEtatMoyenPaiement(moyPaiObject.getId(), codeSort);	
			
			lockMode = ((Session)dao.getSession()).getCurrentLockMode(sort);
			System.err.println(lockMode);
			
		}
		addMessageItem( new InfoMessageItem("definition.sort.ok") ) ;

	}

	/**
	 * On créé un sort sur le moyen de paiement
	 *
	 */
	private MppSort  specifierSort(MppMoyenPaiement moyPaiObject, boolean sortBool, 
			String motif, String codeSort) {
		// Example: with mntEncaisser 1500.0 and no rejection code, the sort carries 1500.0. With a
		// rejection code it carries 0.0 and has that code as its motif. The sort is dated now and
		// linked to the instrument, whose own state is also set to the target code.
		MppSort sort = null;
		double montant = 0.0d;

		if(sortBool){
			montant = moyPaiObject.getMntEncaisser();		
		}

		sort = new MppSort(new Date(), Double.valueOf(montant), moyPaiObject);				

		sort.setMotif(motif);
		sort.setEtat(codeSort);
		sort.setRefMppMoyenPaiement(moyPaiObject);
		moyPaiObject.setEtat(codeSort);
		return sort;
	}

	public boolean isTransactionnal() {
		return true;
	}	




	/**
	 * Vérifier le changement de sort.
	 *
	 * @param mppMoyPaiObject
	 * @param sortCible
	 * @return
	 */
	private boolean isPassageSortValide(MppMoyenPaiement mppMoyPaiObject,
			String sortCible) {
		// Allowed transitions: from "04" to 03, 01, 02, 05 or 06; from "03" to 01 or 02; from "02"
		// to 04 or 05. There is none from any other state, to the same code, or with an empty
		// target. Example: "03" to "01" gives true, while "03" to "04" gives false.
		boolean isValide = false;

		if( mppMoyPaiObject == null ||(sortCible == null ||	"".equals(sortCible) || sortCible.equals(mppMoyPaiObject.getEtat())) ){
			isValide = false;
		}else {
			if (mppMoyPaiObject.getEtat().equals("04")) {
				if (sortCible.equals("03")
						|| sortCible.equals("01")
						|| sortCible.equals("02")
						|| sortCible.equals("05")
						|| sortCible.equals("06")){
					isValide = true;
				}else{
					isValide = false;	
				}
			} else if (mppMoyPaiObject.getEtat().equals("03")) {

				if (sortCible.equals("01")
						|| sortCible.equals("02")){
					isValide = true;
				}else{
					isValide = false;	
				}

			} else if (mppMoyPaiObject.getEtat().equals("02")) {
				if (sortCible.equals("04")
						|| sortCible.equals("05")){
					isValide = true;
				}else{
					isValide = false;
				}

			}
		}
		//pour une prime, le sort 03 n'est permis que pour les modes de paiement 4 et 5
		if(ITypeQuittance.TypeQuittance.PRIME.equals(mppMoyPaiObject.getRefMppModePaiement().getTypeQuittance())
				&& sortCible.equals("03")
				&& !"4".equals(mppMoyPaiObject.getRefMppModePaiement().getCode())
				&& !"5".equals(mppMoyPaiObject.getRefMppModePaiement().getCode())){

			

			// This rule overrides the table above. For example, "04" to "03" on a PRIME mode with
			// code "2" passes the table but ends false here.
			isValide = false;
		}

		return isValide;
	}

	
	/**
	 * Méthode spécifique pour l'IHM qui filtre les sorts autorisés.
	 * Dans le cas où le sort du moyen de paiement est 02, on ne peut pas mettre le moyen
	 * de paiement dans un autre sort
	 * @param mppMoyPaiObject
	 * @param sortCible
	 * @return
	 */
	private boolean isPassageSortValideIHM(MppMoyenPaiement mppMoyPaiObject,
			String sortCible) {
		// Starts true, so any current state other than "02" is accepted as long as the target is
		// non-empty and differs from it.
		boolean isValide = true;

		if( mppMoyPaiObject == null ||(sortCible == null ||	"".equals(sortCible) || sortCible.equals(mppMoyPaiObject.getEtat())) ){
			isValide = false;
		}else {
			if (mppMoyPaiObject.getEtat().equals("02")) {
				//On change plus de sort
				isValide = false;
			} 
		}
		
		return isValide;
	}


}
