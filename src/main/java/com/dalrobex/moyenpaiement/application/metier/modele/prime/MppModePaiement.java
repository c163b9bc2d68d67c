package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.List;

/**
 * A payment mode, identified by its code together with its receipt type.
 */
public class MppModePaiement implements Serializable {
	private static final long serialVersionUID = 7411562772356800478L;
	private String code;
	private String libelle;
	private String nomTable;
	private List<MppContrat> refMppContrat;
    private String typeQuittance;
	
	public MppModePaiement(){
		
	}
	
	/**
	 * This sets only the two fields that equals and hashCode use, which is enough for lookups in
	 * sets and maps.
	 */
	public MppModePaiement(String code, String typeQuittance){
		this.code = code;
		this.typeQuittance = typeQuittance;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the libelle
	 */
	public String getLibelle() {
		return libelle;
	}

	/**
	 * @param libelle
	 *            the libelle to set
	 */
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getNomTable() {
		return nomTable;
	}

	public void setNomTable(String nomTable) {
		this.nomTable = nomTable;
	}

	/**
	 * @return the refMppContrat
	 */
	public List<MppContrat> getRefMppContrat() {
		return refMppContrat;
	}

	/**
	 * @param refMppContrat
	 *            the refMppContrat to set
	 */
	public void setRefMppContrat(List<MppContrat> refMppContrat) {
		this.refMppContrat = refMppContrat;
	}

    public String getTypeQuittance() {
        return typeQuittance;
    }

    public void setTypeQuittance(String typeQuittance) {
        this.typeQuittance = typeQuittance;
    }

    /**
     * Two modes are equal when both code and typeQuittance match, and the label, table name and
     * contracts are ignored. Null values are compared as equal to null only.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null)
        {
            return false;
        }
        if (!(object instanceof MppModePaiement))
        {
            return false;
        }
        MppModePaiement modePaiement = (MppModePaiement) object;
        if (modePaiement.getCode() == null ? this.getCode() != null
                : !modePaiement.getCode().equals(this.getCode()))
        {
            return false;
        }
        if (modePaiement.getTypeQuittance() == null ? this.getTypeQuittance() != null
                : !modePaiement.getTypeQuittance().equals(this.getTypeQuittance()))
        {
            return false;
        }
        return true;
    }

    /**
     * This matches equals because it uses the same two fields. For example, with typeQuittance "B"
     * and code "A" the result is 66 + 65 * 29 = 1951.
     */
    @Override
    public int hashCode() {
        return (this.getTypeQuittance() == null ? 0 : this.getTypeQuittance().hashCode())
                + (this.getCode() == null ? 0 : this.getCode().hashCode()) * 29;
    }

}
