/*
 * Stores a generated bank file and then fills in its id-dependent parts. The file is inserted
 * first to obtain an id. That id, padded to seven digits, replaces the placeholder "XXXXXXX" in
 * the content and forms the file name. Each attached line then gets the file id, the file's status
 * and one shared generation date, and is updated. The file object is returned as the result.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneFile;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.apache.log4j.Logger;

public class MppPersisteFileBanqueUC extends FacadeServiceUseCase {

	protected Logger logger = Logger.getLogger(MppPersisteFileBanqueUC.class);
	
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		// Pads the id to seven digits, for example 42 becomes "0000042".
		DecimalFormat decimalFormat = new DecimalFormat("#0000000");

		IPersistenceService dao = (IPersistenceService) ServicesFactory
				.getService(IPersistenceService.class);
		
		// The caller must supply the file under "mppFileBanque"; a missing entry fails on the next
		// uses.
		MppFileBanque mppFileBanque = (MppFileBanque) params.get("mppFileBanque");
		

		Date datNow = new Date();
		// The content is read with the platform default charset and written back the same way
		// after replacement.
		String contenuFile = new String(mppFileBanque.getFile());

		// The file must be created before the placeholder and name steps, since both need the
		// generated id.
		dao.createObject(mppFileBanque);

		// replaceAll treats "XXXXXXX" as a regex, which here matches only that literal run, and
		// replaces every occurrence.
		contenuFile = contenuFile.replaceAll("XXXXXXX",
				decimalFormat.format(mppFileBanque.getId()));
		mppFileBanque.setFile(contenuFile.getBytes());
		// An id of 42 gives the name prefix + "_42"; the unpadded id is used here.
		mppFileBanque.setNomFichier(mppFileBanque.getPrefixeName() + "_"
				+ mppFileBanque.getId());
		// All lines share the same datNow, the file's id and the file's status.
		for (MppLigneFile mppLigneFile : mppFileBanque.getRefMppLigneFile()) {
			mppLigneFile.setIdFile(mppFileBanque.getId());
			mppLigneFile.setStatut(mppFileBanque.getStatut());
			mppLigneFile.setDateGenerationFile(datNow);
			dao.updateObject(mppLigneFile);
		}
		
		addResultItem(mppFileBanque);
	}

	public boolean isTransactionnal() {
		return true;
	}

	// TODO : à déplacer vers les TOOLS
	private byte[] convertObjectToByteData(Object object) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutput out = new ObjectOutputStream(bos);
		out.writeObject(object);
		out.close();
		byte[] buf = bos.toByteArray();

		return buf;
	}

	// TODO : à déplacer vers les TOOLS
	private File getTemporaryFile(String contenu) {
		File temp = null;
		try {
			temp = File.createTempFile("pattern", ".suffix");
			temp.deleteOnExit();
			BufferedWriter out = new BufferedWriter(new FileWriter(temp));
			out.write(contenu);
			out.close();
		} catch (IOException e) {
			logger.error(e.getMessage());
		}
		return temp;
	}
}
