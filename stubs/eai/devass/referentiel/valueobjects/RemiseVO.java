// Stand-in for the absent DevAss referential: remittance answered by searchRemises (properties named as MppRemiseVO's).
package eai.devass.referentiel.valueobjects;

import java.io.Serializable;
import java.util.Date;

public class RemiseVO implements Serializable {

	private String numRemise;
	private Date dateRemise;
	private String commentaire;

	public String getNumRemise() { return numRemise; }
	public void setNumRemise(String numRemise) { this.numRemise = numRemise; }
	public Date getDateRemise() { return dateRemise; }
	public void setDateRemise(Date dateRemise) { this.dateRemise = dateRemise; }
	public String getCommentaire() { return commentaire; }
	public void setCommentaire(String commentaire) { this.commentaire = commentaire; }
}
