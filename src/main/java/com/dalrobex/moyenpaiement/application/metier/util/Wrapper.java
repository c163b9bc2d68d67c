/*
 * Groups one OrdOrdonnoncement, Positionnement, MoyenPaiement and Quittance. Equality and ordering
 * depend only on the MoyenPaiement's refReglement.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;

public class Wrapper implements Comparable<Wrapper> {

	private OrdOrdonnoncement ord;
	private Positionnement pos;
	private MoyenPaiement moy;
	private Quittance qtc;

	public OrdOrdonnoncement getOrd() {
		return ord;
	}

	public void setOrd(OrdOrdonnoncement ord) {
		this.ord = ord;
	}

	public Positionnement getPos() {
		return pos;
	}

	public void setPos(Positionnement pos) {
		this.pos = pos;
	}

	public MoyenPaiement getMoy() {
		return moy;
	}

	public void setMoy(MoyenPaiement moy) {
		this.moy = moy;
	}

	public Quittance getQtc() {
		return qtc;
	}

	public void setQtc(Quittance qtc) {
		this.qtc = qtc;
	}
	
	@Override
	public boolean equals(Object obj) {
	
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Wrapper other = (Wrapper) obj;
			// Two wrappers that both lack a MoyenPaiement are equal. When moy is set, this side's
			// refReglement is dereferenced, so it must be non-null.
			if (this.moy == null) {
				if (other.moy != null)
					return false;
			} else if (other.moy == null || !this.moy.getRefReglement().equals(other.moy.getRefReglement()))
				return false;
			
			return true;
		
	}
	
	
	

	@Override
	public int compareTo(Wrapper o) {

		// Unlike equals, this does not handle a null moy on either side, so every wrapper being
		// sorted needs a MoyenPaiement with a refReglement. Order follows that value's own
		// compareTo.
		return this.moy.getRefReglement().compareTo(o.moy.getRefReglement());
	}

}
