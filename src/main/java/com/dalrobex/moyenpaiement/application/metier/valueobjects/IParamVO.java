/*
 * Contract for a code and libelle pair exposed through getters and setters; ParamVO implements it.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public  interface  IParamVO extends IValueObject{
	
	
	

	 public  String getCode();

	
	 public  void setCode(String code);
	 public  String getLibelle();

	
	 public  void setLibelle(String libelle);
	 

}
