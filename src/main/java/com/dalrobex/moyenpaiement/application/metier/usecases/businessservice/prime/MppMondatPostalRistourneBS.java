/*
 * Builds a postal money order file line for a rebate payment and registers the payment, following
 * the same path as the availability variant with its own mode code and key names. executeBS fills
 * the payment from the first company account of the positioning's service, dates, padded branch
 * code and mode "2", then calls getLigneMondatPostal for the line. It copies the line's structured
 * reference onto the payment, persists the line, records a default sort, and stores the line under
 * "mppligneMondatPostal" for lastTraitementBS. upDateLigneMandatPostal reuses the same builder to
 * refresh a line already stored for a positioning.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.ParametrageApplication;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMondatPostalRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMondatPostal;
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

public class MppMondatPostalRistourneBS extends MppMoyenPaiementBS {

  DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
  FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance();
  /**
   * Shared across calls: getLigneMondatPostal creates a new line only while this is null, which is
   * what lets upDateLigneMandatPostal rebuild a loaded line in place.
   */
  MppLigneMondatPostal ligneMondatPostal = null;
  MppPositionnement positionnement = null;

  @Override
  public HashMap executeBS(HashMap params) throws Exception {
    // Expects the payment under "MppMondatPostalRistourne" and the positioning under
    // "MppPositionnement"; a missing payment fails with NullPointerException at the first setter.
    MppMondatPostalRistourne mondatPostalRistourne = (MppMondatPostalRistourne) params.get("MppMondatPostalRistourne");
    positionnement = (MppPositionnement) params.get("MppPositionnement");
    String service = mppPositionnement.getCodeService();
    List<CompteBancaireRma> listCompteBancaireRMA = numChequeBS.getListCompteBancaireRMA(service);
    // Only the first account is used; an empty list throws IndexOutOfBoundsException.
    CompteBancaireRma compteBancaireRma = listCompteBancaireRMA.get(0);
    mondatPostalRistourne.setCodEtabliCompagnie(compteBancaireRma.getCodeBanque());
    mondatPostalRistourne.setCodLocaliteCompagnie(compteBancaireRma.getCodeAgance());
    mondatPostalRistourne.setCleRibCompagnie(compteBancaireRma.getCleRib());
    mondatPostalRistourne.setNumCompteCompagnie(compteBancaireRma.getNumeroCompte());
    mondatPostalRistourne.setNomCompagnie("RMA WATANYA");
    mondatPostalRistourne.setDateEmission(dateDebutTraitement);
    mondatPostalRistourne.setDateEcheance(getDateEcheance());
    // Null gives "00", "3" gives "03", and two or more characters are kept unchanged.
    String codeBranche = quittanceVO.getCodeBranche();
    if (codeBranche == null) {
      codeBranche = "00";
    } else if (codeBranche.length() == 1) {
      codeBranche = "0" + codeBranche;
    }
    mondatPostalRistourne.setNatureOperation(codeBranche);
    mondatPostalRistourne.setRefMppModePaiement(new MppModePaiement("2", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
    // Built before the reference is copied, because the structured reference is only assigned
    // inside getLigneMondatPostal.
    ligneMondatPostal = getLigneMondatPostal(mondatPostalRistourne);
    mondatPostalRistourne.setReferenceMode(ligneMondatPostal.getRefStructuree());
    dao.createObject(ligneMondatPostal);
    mppReferencementSortUC.defaultSort(mondatPostalRistourne, "04");
    // lastTraitementBS reads the line back under this exact key.
    params.put("mppligneMondatPostal", ligneMondatPostal);
    return params;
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

  /**
   * Fills amount, beneficiary name, creation date, CIN and nature of operation. It assigns a
   * reference only when the line has none and returns the instance produced by
   * generateLigneVirement, which also becomes the field.
   */
  private MppLigneMondatPostal getLigneMondatPostal(MppMondatPostalRistourne mondatPostalRistourne) throws Exception {
    if(ligneMondatPostal == null){
      ligneMondatPostal =  new MppLigneMondatPostal();
    }
    ligneMondatPostal.setMontant(String.valueOf(mondatPostalRistourne.getMntEncaisser()));
    // The beneficiary name is split over two fields of 24 characters
    if (mondatPostalRistourne.getNomBeneficiairePaiement().length() <= 24) {
      ligneMondatPostal.setNomBeneficiaire(mondatPostalRistourne.getNomBeneficiairePaiement());
    } else {
      ligneMondatPostal.setNomBeneficiaire(mondatPostalRistourne.getNomBeneficiairePaiement().substring(0, 24));
      ligneMondatPostal.setNomBeneficiaire2(mondatPostalRistourne.getNomBeneficiairePaiement().substring(24, mondatPostalRistourne.getNomBeneficiairePaiement().length()));
    }
    ligneMondatPostal.setDateCreationLigne(dateDebutTraitement);
    ligneMondatPostal.setNumeroCin(mondatPostalRistourne.getCinBeneficiaire());
    ligneMondatPostal.setNatureOperation(mondatPostalRistourne.getNatureOperation());
    // A line reloaded from storage usually already carries its reference, so a refresh keeps it;
    // new lines get one built from the "MPT" and "5" pair.
    if (ligneMondatPostal.getRefStructuree() == null) {
      ligneMondatPostal.setRefStructuree(getReferenceReglement(positionnement, new String[]{"MPT","5"}));
    }
    ligneMondatPostal = (MppLigneMondatPostal) fileGenerateTools.generateLigneVirement(ligneMondatPostal, MppLigneMondatPostal.class);
    return ligneMondatPostal;
  }

  @Override
  public void lastTraitementBS(HashMap params) throws Exception {
    // Requires executeBS to have stored the line in the same params; otherwise the setter below
    // throws NullPointerException.
    ligneMondatPostal = (MppLigneMondatPostal) params.get("mppligneMondatPostal");
    positionnement = (MppPositionnement) params.get("MppPositionnement");
    ligneMondatPostal.setIdPositionnement(positionnement.getId());
  }

  /**
   * Returns the current moment plus the day count stored in parameter P002; for example "10"
   * yields ten days later. A missing parameter raises an exception, and a non-numeric value raises
   * NumberFormatException.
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
   * Loads the line stored for the given positioning id and refills it from the payment found under
   * "MppMondatPostalSinistre", then saves it.
   */
  public void upDateLigneMandatPostal(HashMap params) throws Exception {
    Long idPositionnement = (Long) params.get("idPositionnement");
    MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
    MppLigneMondatPostal ligneMondatPostalDB = (MppLigneMondatPostal) manager.getLigneFileBanque(idPositionnement, MppLigneMondatPostal.class);
    // Setting the field first makes getLigneMondatPostal update this loaded line; if nothing was
    // found, the field is null and a fresh line is built instead.
    ligneMondatPostal = ligneMondatPostalDB;
    MppMondatPostalRistourne mondatPostalSinistre = (MppMondatPostalRistourne) params.get("MppMondatPostalSinistre");
    ligneMondatPostalDB = getLigneMondatPostal(mondatPostalSinistre);
    // The field, not the local variable, holds the instance returned by generateLigneVirement, so
    // the rebuilt line is the one saved.
    dao.modifyObject(ligneMondatPostal);
  }
  
  /**
   * Uses a criteria payment with state "04" and mode "2" to fetch matching payments. For each one
   * it persists the sort object built with code "03" and the current time, then saves the payment.
   */
  @Override
  public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
	  MppMoyenPaiement moyenPaiement = (MppMoyenPaiement) params.get("moyenPaiement");
	  moyenPaiement.setEtat("04");
	  moyenPaiement.setRefMppModePaiement(new MppModePaiement("2", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
	  List<MppMoyenPaiement> listMoyPai = manager.getListeMoyPai(params, moyenPaiement);
		for (MppMoyenPaiement mp : listMoyPai) {
		dao.createObject(mppReferencementSortUC.specifierSort(mp, true, null, "03", new Date()));
			dao.modifyObject(mp);
		}
	return params;
  }

  /**
   * Returns the pair "MAD" and "4"; getLigneMondatPostal passes its own pair to
   * getReferenceReglement instead.
   */
  public String[] getSuffixTailleRefReglement() {
    return new String[]{"MAD", "4"};
  }

}
