/*
 * Holds the search criteria for ordonnoncements (SAS code, identifier, state, delegation, creation
 * date), three paging values, and a nested list of objects of its own type. It has only fields and
 * accessors.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class RechercheOrdonnoncementVO implements IValueObject {

    private static final long serialVersionUID = 5233097393288078509L;
    private String codeSas;
    private String idOrdonnoncemnt;
    private String etatOrd;
    private String delegationId;
    private String datecreation;
    /**
     * Page size, page number and page count are all Strings; callers parse them, and this class
     * does no handling of null or non-numeric text.
     */
    private String pagesize;
    private String page;
    private String nbrepage;
    /**
     * This list is typed with the class itself, so instances can nest to any depth; the setter
     * keeps the caller's list reference as given.
     */
    private List<RechercheOrdonnoncementVO> gpeOrdonnoncements;

    public String getCodeSas() {
        return codeSas;
    }

    public void setCodeSas(String codeSas) {
        this.codeSas = codeSas;
    }

    public String getIdOrdonnoncemnt() {
        return idOrdonnoncemnt;
    }

    public void setIdOrdonnoncemnt(String idOrdonnoncemnt) {
        this.idOrdonnoncemnt = idOrdonnoncemnt;
    }

    public String getEtatOrd() {
        return etatOrd;
    }

    public void setEtatOrd(String etatOrd) {
        this.etatOrd = etatOrd;
    }

    public String getDelegationId() {
        return delegationId;
    }

    public void setDelegationId(String delegationId) {
        this.delegationId = delegationId;
    }

    public String getDatecreation() {
        return datecreation;
    }

    public void setDatecreation(String datecreation) {
        this.datecreation = datecreation;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getNbrepage() {
        return nbrepage;
    }

    public void setNbrepage(String nbrepage) {
        this.nbrepage = nbrepage;
    }

    public List<RechercheOrdonnoncementVO> getGpeOrdonnoncements() {
        return gpeOrdonnoncements;
    }

    public void setGpeOrdonnoncements(List<RechercheOrdonnoncementVO> gpeOrdonnoncements) {
        this.gpeOrdonnoncements = gpeOrdonnoncements;
    }

}
