/*
 * Holds only what ParamVO holds: the no-argument constructor leaves code and libelle to the
 * parent, and the other passes both up.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

/**
 * Intermediaire (MPS_INTERMEDIAIRE) : code et libelle.
 */
public class Intermediaire extends ParamVO {

	private static final long serialVersionUID = 1L;

	public Intermediaire() {
	}

	public Intermediaire(String code, String libelle) {
		super(code, libelle);
	}
}
