/*
 * Runs a standalone Dozer mapping check: it registers two mapping files on the shared Dozer
 * singleton, maps a new empty MppCheque to an MppChequeVO and prints the cheque.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCheque;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;

import java.util.ArrayList;
import java.util.List;

import org.dozer.DozerBeanMapper;
import org.dozer.DozerBeanMapperSingletonWrapper;

public class FonctionsTest extends TestUC {
    public static void main(String[] args) {
        List<String> mappingFiles = new ArrayList<String>();
        mappingFiles.add("mappingVO/MppCheque.xml");
        mappingFiles.add("mappingVO/MppMoyenPaiement.xml");
        //Instanciate Dozer Mapper
        DozerBeanMapper mapper = (DozerBeanMapper) DozerBeanMapperSingletonWrapper.getInstance();
        // Replaces the file list on the shared singleton, so it affects every other user of that
        // mapper.
        mapper.setMappingFiles(mappingFiles);

        MppCheque cheque = new MppCheque();
        MppChequeVO mppChequeVO = (MppChequeVO) mapper.map(cheque, MppChequeVO.class);
        System.err.println(cheque);
        
    }
    @Override
    public Class getClassUC() {
        return null;
    }
   

}
