package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Cette interface regroupe les services qui permet de recupere les
 * moyens de paiement pour le reglement et la recuperation des fond (sinistre).
 * 
 */
public interface IReferencementMoyenPaiUC {
    /**
     * typeModePai is the key. Its values are SINISTRE or PRIME.
     */
    String MODE_PAI_TYPE = "typeModePai";
    String MODE_PAI_SINISTRE = "SINISTRE";
    String MODE_PAI_PRIME = "PRIME";
    String SERVICE_NAME = "listMoyenPaiement";

    /**
     * The Javadoc for these two methods sits between the throws clause and the semicolon. It is
     * legal, but tools do not attach it to the method.
     */
    IResult listMoyenPaiementRecuperation(long idOperation) throws Exception /**
     * Permet de recuperer la liste des moyens de paiement disponible pour effectuer
     * une recuperation de fond sur un sinistre.
     * 
     */
    ;

    IResult listMoyenPaiementReglement(long idOperation) throws Exception /**
     * Permet de recuperer la liste des moyens de paiement disponible pour effectuer
     * une reglement sur un sinistre.
     * 
     */
    ;

}
