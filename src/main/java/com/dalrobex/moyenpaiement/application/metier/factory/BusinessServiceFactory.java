/*
 * Turns a payment-method object into its matching business-service object, using a naming rule and
 * reflection. The object's simple class name plus "BS" is looked up in one of four
 * business-service packages. getNamePackage picks the package from that name or from the object's
 * type. The class it finds is created through its no-argument constructor and cast to the
 * requested service interface. Callers share one factory through getInstance.
 */
package com.dalrobex.moyenpaiement.application.metier.factory;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequePrime;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementPrime;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;

public class BusinessServiceFactory {

    public static final String PACKAGE_NAME_BS = "com.dalrobex.moyenpaiement.application.metier.usecases.businessservice";
    private static BusinessServiceFactory instance;

    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static BusinessServiceFactory getInstance() {
        if (instance == null) {
            instance = new BusinessServiceFactory();
        }

        return instance;
    }

    public MoyenPaiementBS getMoyenPaiementBS(MoyenPaiement moyenPaiement) throws Exception {
        String nameBS = moyenPaiement.getClass().getSimpleName();
        // Example: a ChequePrime argument loads "...businessservice.sinistre.ChequePrimeBS". If no
        // such class exists, Class.forName throws ClassNotFoundException, which reaches the
        // caller.
        Class classBS = Class.forName(getNamePackage(moyenPaiement) + "." + nameBS + "BS");
        // The service class needs an accessible no-argument constructor. A class that does not
        // implement MoyenPaiementBS fails this cast with ClassCastException.
        MoyenPaiementBS moyenPaiementBS = (MoyenPaiementBS) classBS.newInstance();
        return moyenPaiementBS;
    }

    private String getNamePackage(Object object){
        Class clazz = object.getClass();
        // The tests run in order and the first match wins, so a name containing both "MPP" and
        // "DIM" resolves to prime. The sinistre name test needs an index above zero, so a name
        // starting with "SINISTRE" does not pass it. ChequePrime and VirementPrime reach sinistre
        // by their type instead.
        if(clazz.getSimpleName().toUpperCase().indexOf("MPP") != -1){

            return "com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime";

        }else if((clazz.getSimpleName().toUpperCase().indexOf("SINISTRE") > 0)
               ||(object instanceof ChequePrime)
               ||(object instanceof VirementPrime)){

            return "com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre";
        
         }else if((clazz.getSimpleName().toUpperCase().indexOf("DIM") != -1)){

            return "com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.dim";

         }else return "com.dalrobex.moyenpaiement.application.metier.usecases.businessservice";
    }

    /**
     * Does the same lookup as getMoyenPaiementBS, but the created instance must implement
     * MppMoyenPaiementBS or the cast fails.
     */
    public MppMoyenPaiementBS getMppMoyenPaiementBS(MppMoyenPaiement mppMoyenPaiement) throws Exception {
        String nameBS = mppMoyenPaiement.getClass().getSimpleName();
        Class classBS = Class.forName(getNamePackage(mppMoyenPaiement) + "." + nameBS + "BS");
        MppMoyenPaiementBS mppMoyenPaiementBS = (MppMoyenPaiementBS) classBS.newInstance();
        return mppMoyenPaiementBS;
    }

}
