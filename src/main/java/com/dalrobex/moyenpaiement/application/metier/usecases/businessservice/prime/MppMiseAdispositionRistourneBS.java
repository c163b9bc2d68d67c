/*
 * Builds a file line for a rebate payment made available to a beneficiary, and registers that
 * payment. executeBS fills the payment with the first company account found for the positioning's
 * service code, the emission and due dates, the padded branch code and the rebate payment mode. It
 * then calls getLigneMiseAdisposition to build the line, copies the line's structured reference
 * back onto the payment, persists the line and records a default sort. The line goes back in
 * params under "ligneMiseAdisposition", where lastTraitementBS reads it to attach the positioning
 * id, so executeBS must run first on the same map.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.ParametrageApplication;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMiseAdispositionRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppMiseAdispositionRistourneBS extends MppMoyenPaiementBS {

  DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
  FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance();
  /**
   * Shared across calls: getLigneMiseAdisposition creates a new line only while this is null, so a
   * reused instance keeps updating the same object, and lastTraitementBS replaces it with the one
   * found in params.
   */
  MppLigneMiseAdisposition ligneMiseAdisposition = null;
  MppPositionnement positionnement = null;
  
  @Override
  public HashMap executeBS(HashMap params) throws Exception {
    // The payment and the positioning are expected under their simple class names as keys; a
    // missing payment fails with NullPointerException at the first setter below.
    MppMiseAdispositionRistourne mppMiseAdispositionRistourne = (MppMiseAdispositionRistourne) params.get("MppMiseAdispositionRistourne");
    positionnement = (MppPositionnement) params.get("MppPositionnement");
    String service = mppPositionnement.getCodeService();
    List<CompteBancaireRma> listCompteBancaireRMA = numChequeBS.getListCompteBancaireRMA(service);
    // Only the first account of the list is used; an empty list throws IndexOutOfBoundsException.
    CompteBancaireRma compteBancaireRma = listCompteBancaireRMA.get(0);
    mppMiseAdispositionRistourne.setCodEtabliCompagnie(compteBancaireRma.getCodeBanque());
    mppMiseAdispositionRistourne.setCodLocaliteCompagnie(compteBancaireRma.getCodeAgance());
    mppMiseAdispositionRistourne.setCleRibCompagnie(compteBancaireRma.getCleRib());
    mppMiseAdispositionRistourne.setNumCompteCompagnie(compteBancaireRma.getNumeroCompte());
    mppMiseAdispositionRistourne.setNomCompagnie("RMA WATANYA");
    mppMiseAdispositionRistourne.setDateEmission(dateDebutTraitement);
    // The due date is the current date plus the day count held by parameter P002; see
    // getDateEcheance.
    mppMiseAdispositionRistourne.setDateEcheance(getDateEcheance());
    mppMiseAdispositionRistourne.setRefMppModePaiement(new MppModePaiement("1", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
    // The branch code becomes a two-character nature of operation: null gives "00", "7" gives
    // "07", and a code of two or more characters is kept as is.
    String codeBranche = quittanceVO.getCodeBranche();
    if (codeBranche == null) {
      codeBranche = "00";
    } else if (codeBranche.length() == 1) {
      codeBranche = "0" + codeBranche;
    }
    mppMiseAdispositionRistourne.setNatureOperation(codeBranche);
    // The line must be built before the reference is copied, because getLigneMiseAdisposition is
    // where the structured reference is first assigned.
    ligneMiseAdisposition = getLigneMiseAdisposition(mppMiseAdispositionRistourne);
    mppMiseAdispositionRistourne.setReferenceMode(ligneMiseAdisposition.getRefStructuree());
    dao.createObject(ligneMiseAdisposition);
    mppReferencementSortUC.defaultSort(mppMiseAdispositionRistourne, "04");
    // lastTraitementBS reads the line back from this exact key, so the key names in both methods
    // must stay identical.
    params.put("ligneMiseAdisposition", ligneMiseAdisposition);
    return params;
  }

  /**
   * Copies amount, CIN, beneficiary name, creation date and nature of operation onto the line. It
   * assigns a structured reference only when the line has none and returns the line as rebuilt by
   * FileGenerateTools.
   */
  private MppLigneMiseAdisposition getLigneMiseAdisposition(MppMiseAdispositionRistourne miseAdispositionSinistre) throws Exception {
    if(ligneMiseAdisposition == null){
      ligneMiseAdisposition = new MppLigneMiseAdisposition();
    }
    ligneMiseAdisposition.setMontant(String.valueOf(miseAdispositionSinistre.getMntEncaisser()));
    ligneMiseAdisposition.setNumeroCin(miseAdispositionSinistre.getCinBeneficiaire());
    // The beneficiary name is split over two fields of 24 characters
    if (miseAdispositionSinistre.getNomBeneficiaireMAD().length() <= 24) {
      ligneMiseAdisposition.setNomBeneficiaire(miseAdispositionSinistre.getNomBeneficiaireMAD());
    } else {
      ligneMiseAdisposition.setNomBeneficiaire(miseAdispositionSinistre.getNomBeneficiaireMAD().substring(0, 24));
      ligneMiseAdisposition.setNomBeneficiaire2(miseAdispositionSinistre.getNomBeneficiaireMAD().substring(24, miseAdispositionSinistre.getNomBeneficiaireMAD().length()));
    }
    ligneMiseAdisposition.setDateCreationLigne(dateDebutTraitement);
    ligneMiseAdisposition.setNatureOperation(miseAdispositionSinistre.getNatureOperation());
    // An existing reference is kept, so a reused line object is not renumbered; the prefix and
    // size pair goes to getReferenceReglement.
    if (ligneMiseAdisposition.getRefStructuree() == null) {
      ligneMiseAdisposition.setRefStructuree(getReferenceReglement(mppPositionnement, new String[]{"MAD","5"}));
    }
    // The result of generateLigneVirement replaces the field, so executeBS and later calls see
    // that returned instance rather than the one filled above.
    ligneMiseAdisposition = (MppLigneMiseAdisposition) fileGenerateTools.generateLigneVirement(ligneMiseAdisposition, MppLigneMiseAdisposition.class);
    return ligneMiseAdisposition;
  }
  
  @Override
    public HashMap validate(HashMap params) throws Exception {
        return params;
    }

    @Override
    public MppMoyenPaiement cloner(MppMoyenPaiement mp) throws Exception {
        return null;
    }

    @Override
    public HashMap upDate(HashMap params) throws Exception {
        return null;
    }



  @Override
  public void lastTraitementBS(HashMap params) throws Exception {
    // Depends on executeBS having stored the line in the same params; if the key is absent, the
    // setter below throws NullPointerException.
    positionnement = (MppPositionnement)params.get("MppPositionnement");
    ligneMiseAdisposition = (MppLigneMiseAdisposition)params.get("ligneMiseAdisposition");
    ligneMiseAdisposition.setIdPositionnement(positionnement.getId());
  }

  /**
   * Adds the day count held as the value of parameter P002 to the current moment; for example a
   * value of "15" yields now plus 15 days. A missing parameter raises an exception, and a
   * non-numeric value raises a NumberFormatException.
   */
  private Date getDateEcheance() throws Exception {
    java.util.Calendar cal = new GregorianCalendar();
    MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
    ParametrageApplication parametrageApplication = manager.getParametrageApplication("P002");
    if (parametrageApplication == null) {
      throw new Exception("Impossible de r\ufffdcup\ufffdrer le param\ufffdtre : P002 voir table ParametrageApplication");
    }
    cal.setLenient(true);
    cal.add(java.util.Calendar.DATE, Integer.parseInt(parametrageApplication.getValeur()));
    return cal.getTime();
  }

	/**
	 * Marks a criteria payment with state "04" and mode "1", the same mode executeBS assigns, and
	 * fetches the matching payments through the manager. For each one it persists the sort object
	 * that specifierSort builds with code "03" and the current time, then saves the payment
	 * itself.
	 */
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
    	MppMoyenPaiement moyenPaiement = (MppMoyenPaiement) params.get("moyenPaiement");
		moyenPaiement.setEtat("04");
		moyenPaiement.setRefMppModePaiement(new MppModePaiement("1", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
		List<MppMoyenPaiement> listMoyPai = manager.getListeMoyPai(params, moyenPaiement);
		for (MppMoyenPaiement mad : listMoyPai) {
			dao.createObject(mppReferencementSortUC.specifierSort(mad, true, null, "03", new Date()));
			dao.modifyObject(mad);
		}
		return params;
	}
  
}
