/*
 * Persists a FileBanque passed under "fileBanque", then links each of its LigneFile rows to it.
 * The file must be created first, because each line receives the identifiant and statut that the
 * saved file then holds. Each line is updated individually, and the file is returned as the
 * result.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.apache.log4j.Logger;

public class MpsPersisteFileBanqueUC extends FacadeServiceUseCase {
	
	protected	Logger	logger = Logger.getLogger(MpsPersisteFileBanqueUC.class);

	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		IPersistenceService dao = (IPersistenceService) ServicesFactory
				.getService(IPersistenceService.class);
		FileBanque fileBanque = (FileBanque)params.get("fileBanque");
		
		dao.createObject(fileBanque);
		
		// The file name is taken from the prefix name only after createObject.
		fileBanque.setNomFichier(fileBanque.getPrefixeName());
		for(LigneFile ligneFile : fileBanque.getRefLigneFile()){
			ligneFile.setIdFile(fileBanque.getIdentifiant());
			ligneFile.setStatut(fileBanque.getStatut());
			dao.updateObject(ligneFile);
			}
		addResultItem(fileBanque);
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}	
	
	/**
	 * Uses Java serialization; the object graph must be Serializable, or writeObject throws
	 * NotSerializableException.
	 */
	private byte[] convertObjectToByteData (Object object) throws IOException
	   {
		  ByteArrayOutputStream bos = new ByteArrayOutputStream();
          ObjectOutput out = new ObjectOutputStream(bos);
          out.writeObject(object);
		  out.close();
		  byte[] buf = bos.toByteArray();
		  return buf;
	   }
	
	/**
	 * On IOException the error is only logged, so the caller may get null if creation failed, or a
	 * partly written file. FileWriter uses the platform default encoding.
	 */
	private File getTemporaryFile(String contenu){
		File temp = null;
		BufferedWriter out;
		try {
			temp = File.createTempFile("pattern", ".suffix");
			temp.deleteOnExit();
			out = new BufferedWriter(new FileWriter(temp));
		    out.write(contenu);
		    out.close();
		} catch (IOException e) {
		    logger.error(e.getMessage()); 
		}
		return temp;
	}

}
