/*
 * Dozer custom converter for lists of quittance objects. It maps each element between its VO and
 * BO forms through ConvertorTools and chooses the direction for each element from that element's
 * class name.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;

import java.util.ArrayList;
import java.util.List;

import org.dozer.CustomConverter;

public class QuittanceCustomConverter implements CustomConverter {

    @SuppressWarnings("rawtypes")
    @Override
    public Object convert(Object _destination, Object _source, Class destClass, Class sourceClass) {
        List listSource = null;
        List<Object> listOut = null;

        // A null source yields null. Otherwise the source must be a List, _destination is ignored,
        // and a new list is built in source order.
        if (_source == null) {
            return null;
        } else {
            listSource = (List) _source;
            listOut = new ArrayList<Object>();
            for (Object object : listSource) {
                String prefix = object.getClass().getSimpleName();
                // Substring test on the simple class name: a QuittanceVO element goes to
                // convertToObjectBO, and any element whose name lacks "VO" goes to
                // convertToObjectVO.
                if (prefix.contains("VO")) {
                    listOut.add(ConvertorTools.getInstance().convertToObjectBO(object));
                } else {
                    listOut.add(ConvertorTools.getInstance().convertToObjectVO(object));
                }
            }

        }
        return listOut;
    }
}
