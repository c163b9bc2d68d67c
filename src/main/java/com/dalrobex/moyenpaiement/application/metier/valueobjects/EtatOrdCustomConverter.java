/*
 * Dozer converter between OrdOrdonnoncementVO.EtatOrdEnum and its BigDecimal code, in either
 * direction. It picks the direction from the runtime type of the source rather than from
 * destClass.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.math.BigDecimal;

import org.dozer.CustomConverter;
import org.dozer.MappingException;

public class EtatOrdCustomConverter implements CustomConverter {
    public Object convert(Object destination, Object source, Class destClass,
                          Class sourceClass) {
        if (source == null) {
            return null;
        }

        // Enum to number returns the BigDecimal held by the constant, so Execute gives 3.
        if (source instanceof OrdOrdonnoncementVO.EtatOrdEnum) {
            OrdOrdonnoncementVO.EtatOrdEnum etatOrdEnum = (OrdOrdonnoncementVO.EtatOrdEnum)source;
            return etatOrdEnum.getEtat();
        }
        // Number to enum uses BigDecimal.equals, which also compares scale: 2 gives Soumis, but
        // 2.0 matches no branch. Any unmatched value, including 4 and 7, falls through to
        // OBSOLETE.
        if (source instanceof BigDecimal) {
            BigDecimal value = (BigDecimal)source;
            if (OrdOrdonnoncementVO.EtatOrdEnum.CREE.getEtat().equals(value)){
                return OrdOrdonnoncementVO.EtatOrdEnum.CREE;
            }else if (OrdOrdonnoncementVO.EtatOrdEnum.Soumis.getEtat().equals(value)){
                return OrdOrdonnoncementVO.EtatOrdEnum.Soumis;
            }else if (OrdOrdonnoncementVO.EtatOrdEnum.ANNULE.getEtat().equals(value)){
                return OrdOrdonnoncementVO.EtatOrdEnum.ANNULE;
            }else if (OrdOrdonnoncementVO.EtatOrdEnum.HIERARCHIQUE.getEtat().equals(value)){
                return OrdOrdonnoncementVO.EtatOrdEnum.HIERARCHIQUE;
            }else if (OrdOrdonnoncementVO.EtatOrdEnum.Execute.getEtat().equals(value)){
                return OrdOrdonnoncementVO.EtatOrdEnum.Execute;
            }else return OrdOrdonnoncementVO.EtatOrdEnum.OBSOLETE;

        }
        // Any other source type, such as a String, ends in a MappingException that lists both
        // arguments.
        throw new MappingException("Converter AuditSavedSearchMapper "
                + "used incorrectly. Arguments passed in were:"
                + destination + " and " + source);
    }
}
