package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Interface mère de tous les usecases de gestion des files de banque
 */
public interface IMppGestionLigneBanqueFile {

    /**
     * Stores a bank file for the session that launched the use case.
     */
    public IResult persisteFileBanque(MppFileBanque fileBanque, long userId) throws Exception;

    /**
     * Checks a bank file by its path or name, for example before it is processed again.
     */
    public IResult checkNameFileBanque(String path, long userId) throws Exception;

    /**
     * Variant that takes the file lines together with the lines joined to their bank deposit.
     */
    public IResult traitementRetourLigneBanqueFile(List<Object[]> listLignes, List<Object[]> listLignesBnaquetDepot, long userId) throws Exception;

    /**
     * lance le traitement du retour des lignes de la file de banque
     *
     * @param listLigneBanqueFile lignes de la file de banque
     * @param userId              identifiant de la session qui a lanc\u00e9 le UC
     * @return l'etat de l'execution
     * @throws Exception toutes exceptions
     */
    public IResult traitementRetourLigneBanqueFile(List<Object[]> listLigneBanqueFile, long userId) throws Exception;

    /**
     * Searches bank file lines between two dates.
     */
    public IResult searchLigneFileBanque(Date dateDebut, Date dateFin, long userId) throws Exception;
}
