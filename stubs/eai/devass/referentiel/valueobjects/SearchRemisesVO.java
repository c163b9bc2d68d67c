// Stand-in for the absent DevAss referential: criteria of a remittance search.
package eai.devass.referentiel.valueobjects;

import java.io.Serializable;

public class SearchRemisesVO implements Serializable {

	private String numCheque;

	public String getNumCheque() { return numCheque; }
	public void setNumCheque(String numCheque) { this.numCheque = numCheque; }
}
