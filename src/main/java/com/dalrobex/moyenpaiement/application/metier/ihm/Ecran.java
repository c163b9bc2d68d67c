/*
 * Runtime-retained annotation that reflection can read to learn how a field appears on screen: its
 * component kind, a JavaScript event and function, options, class name, label, and a
 * default-payment flag.
 */
package com.dalrobex.moyenpaiement.application.metier.ihm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Ecran {
    JsFunctions jsFunctions() default JsFunctions.none;
    /**
     * The defaults are the text "null", not a null reference, so readers must compare against that
     * string.
     */
    String jsMethodToInvoke() default "null";
    String options() default "null";
    String className() default "null";
    String libelle() default "null";
    /**
     * Has no default, so every use must set composant.
     */
    Composant composant();
    MoyPaiParDefaut moyPaiParDefaut() default MoyPaiParDefaut.YES;

    public static enum Composant{
        TEXT,TEXTAREA, HIDDEN, DATE, SELECT_DYNAMIC, SELECT_STATIC
    };

    public static enum JsFunctions{
        onchange,onblur,onclick, none
    };

    public static enum MoyPaiParDefaut{
      YES, NO
    };

}
