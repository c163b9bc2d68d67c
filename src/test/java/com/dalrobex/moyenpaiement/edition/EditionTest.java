/*
 * Requests the two PDF editions through the remote edition use case. It checks, by extracting the
 * text of page one, that the values sent appear in the returned document. A nanoTime-based
 * contract number makes the contract text specific to the run, so finding it shows the PDF was
 * built from this request.
 */
package com.dalrobex.moyenpaiement.edition;

import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppEditionUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppAutorisationPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppOrdreVirementVO;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import org.junit.Test;

/** Les éditions PDF (2222, 2223) demandées par RMI : le texte du PDF rendu porte les valeurs envoyées. */
public class EditionTest {

	/**
	 * Reads only page 1, so a value printed on a later page would not be found.
	 */
	private static String texte(byte[] pdf) throws Exception {
		return new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
	}

	private static IMppEditionUC edition() throws Exception {
		return (IMppEditionUC) ProgrammeDeTest.service(IMppEditionUC.class, "mppEdition");
	}

	@Test
	public void ordreDeVirement() throws Exception {
		String contrat = "C" + System.nanoTime();
		MppOrdreVirementVO vo = new MppOrdreVirementVO();
		vo.setNomClient("MARTIN Paul");
		vo.setNumCompteClient("124589632563");
		vo.setMontant("400");
		vo.setPeriodicite("M");
		vo.setNumContrat(contrat);
		vo.setNumCompteBeneficiaire("124563879");
		vo.setFaitLee("05/03/2012");
		// Passes a null context map to the edition call.
		IResult r = edition().editionOrdreVirement(vo, null, 1L);
		// Checked first, so a failed call stops here rather than on the cast or the PDF parsing.
		assertFalse(r.hasErrorMessages());
		String t = texte(((MppOrdreVirementVO) r.getValueObject()).getPdfBytes());
		// The extracted text is the assertion message, so a failure shows what the PDF contains.
		// The amount and periodicity are sent but not checked.
		assertTrue(t, t.contains(contrat) && t.contains("MARTIN Paul") && t.contains("124563879") && t.contains("05/03/2012"));
	}

	@Test
	public void autorisationDePrelevement() throws Exception {
		String contrat = "C" + System.nanoTime();
		MppAutorisationPrelevementVO vo = new MppAutorisationPrelevementVO();
		vo.setNomDebiteur("DUPONT");
		vo.setNumCompteDebiteur("01234568795412369");
		vo.setPeriodicite("T");
		vo.setNumContrat(contrat);
		vo.setNomCreancier("ASSURANCE EXEMPLE");
		vo.setFaitLe("05/03/2012");
		IResult r = edition().editionAutorisationPrelevement(vo, null, 1L);
		assertFalse(r.hasErrorMessages());
		String t = texte(((MppAutorisationPrelevementVO) r.getValueObject()).getPdfBytes());
		// The periodicity is sent but not among the checked values.
		assertTrue(t, t.contains(contrat) && t.contains("DUPONT") && t.contains("01234568795412369") && t.contains("ASSURANCE EXEMPLE"));
	}
}
