package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;

import java.util.ArrayList;
import java.util.List;

import org.dozer.CustomConverter;

/**
 * Convertit une liste de remises d'un moyen de paiement :
 * les VO en BO, les autres objets en VO.
 */
public class MppRemiseCustomConverter implements CustomConverter {

    /**
     * A null source gives null and not an empty list. A non-List source throws ClassCastException.
     */
    public Object convert(Object destination, Object source, Class destClass, Class sourceClass) {
        if(source==null) {
            return null;
        }
        List listSource = (List) source;
        List listOut = new ArrayList();
        for(Object object:listSource){
            // The direction is chosen from the simple class name. Any class whose name contains
            // "VO" anywhere is treated as a value object and converted to a BO. Every other
            // element is converted to a VO.
            String prefix = object.getClass().getSimpleName();
            if (prefix.contains("VO")) {  //remise vo to bo
                // The output keeps the order of the source list. Null elements throw
                // NullPointerException when getClass() is called.
                listOut.add(ConvertorTools.getInstance().convertToObjectBO(object));
            }else{//remise bo to vo
                listOut.add(ConvertorTools.getInstance().convertToMppObjectVO(object));
            }
        }

        return listOut;
    }
}
