/*
 * Holds a codeBranche and its libelleBranche as a ParamVO, set through the full constructor or the
 * setters.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

public class BrancheVO  extends ParamVO{
	
	private String codeBranche;
	private String libelleBranche;
	public BrancheVO() {
		super();
	}
	/**
	 * Fills both fields at once; the no-argument constructor leaves them null.
	 */
	public BrancheVO(String codeBranche, String libelleBranche) {
		super();
		this.codeBranche = codeBranche;
		this.libelleBranche = libelleBranche;
	}
	public String getCodeBranche() {
		return codeBranche;
	}
	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}
	public String getLibelleBranche() {
		return libelleBranche;
	}
	public void setLibelleBranche(String libelleBranch) {
		this.libelleBranche = libelleBranch;
	}

	
	
}
