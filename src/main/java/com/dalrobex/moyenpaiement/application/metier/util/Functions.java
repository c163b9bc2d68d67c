package com.dalrobex.moyenpaiement.application.metier.util;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Functions {
	
	/**
	 * Pads on the left until the length would reach lengthMax. For example ("7", 3, "0") gives
	 * "07", one short of lengthMax. The result stays further below when stringToAdd is longer
	 * than one character, and an empty stringToAdd loops forever.
	 */
	public static String completeLeft(String stringSource, int lengthMax,String stringToAdd){
		StringBuffer st = new StringBuffer(stringSource);
		StringBuffer chaineTemp = new StringBuffer(stringSource);
		chaineTemp.append(stringToAdd);
		while(chaineTemp.length() < lengthMax){
			st.insert(0,stringToAdd);
  			chaineTemp.append(stringToAdd);
		}
		return (st.toString());
	}
	
	/**
	 * Right-padding counterpart of completeLeft, with the same loop rule. For example ("7", 3, "
	 * ") gives "7 ".
	 */
	public static String completeRight(String stringSource, int lengthMax,String stringToAdd){
		StringBuffer st = new StringBuffer(stringSource);
		StringBuffer chaineTemp = new StringBuffer(stringSource);
		chaineTemp.append(stringToAdd);
		while(chaineTemp.length() < lengthMax){
			st.append(stringToAdd);
  			chaineTemp.append(stringToAdd);
		}
		return (st.toString());
	}
	
	
	/**
	 * permet de verifier si la chaine est null ou vide
	 * @param data
	 * @return
	 */
	public static boolean isEmpty(String data){
		return StringUtils.isEmpty(data);
	}
	
	/**
	 * permet de verifier si la chaine n'est ni null ni vide
	 * @param data
	 * @return
	 */
	public static boolean isNotEmpty(String data){
		return !isEmpty(data);
	}
	
	/**
	 * permet de verifier si la liste est null ou vide
	 * @param list
	 * @return
	 */
	public static boolean isEmpty(List list){
		return list==null || list.size()==0;
	}
	
	/**
	 * permet de verifier si la liste n'est ni null ni vide
	 * @param list
	 * @return
	 */
	public static boolean isNotEmpty(List list){
		return !isEmpty(list);
	}
	
	
	
}
