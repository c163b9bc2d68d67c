// Stand-in for the absent quittancement application: functionality entity (MOYPAI.HAB_FONCTIONNALITE), an action id -> use-case class.
package com.dalrobex.quittancement.application.metier.modele.auth;

import java.io.Serializable;

import ma.co.omnidata.framework.services.securite.IActionSecurise;

public class Fonctionnalite implements Serializable, IActionSecurise {

	private long id;
	private Integer code;
	private String type;
	private String actionClassName;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public Integer getCode() { return code; }
	public void setCode(Integer code) { this.code = code; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getActionClassName() { return actionClassName; }
	public void setActionClassName(String actionClassName) { this.actionClassName = actionClassName; }

	public String getActionId() {
		return code == null ? null : code.toString();
	}
}
