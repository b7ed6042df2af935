/*
 * Orders contacts by the first letter and then the pinyin that StringUtils.getChinesModel gives
 * for each name. As a side effect, compare sets each contact's first character to that letter, or
 * to # when it is not A to Z, so sorting also labels index sections.
 */
package com.jw.iworker.util;

import com.jw.iworker.module.invite.ui.bean.Contact;

import java.util.Comparator;

public class ContactsNameComparator implements Comparator<Contact> {
    
	@Override
	public int compare(Contact lhs, Contact rhs) {
		int  result=0;
		try{
		// If either contact is null the result is 0.
		if(lhs != null && rhs != null) {
	        char nameAChar = StringUtils.getChinesModel(lhs.getName()).getFirstLetter().toUpperCase().charAt(0);
	        char nameBChar = StringUtils.getChinesModel(rhs.getName()).getFirstLetter().toUpperCase().charAt(0); 
	        if(String.valueOf(nameAChar).matches("[A-Z]")){
	        	lhs.setFirstChar(String.valueOf(nameAChar));
	        }else{
	        	lhs.setFirstChar("#");
	        }
	        
	        if(String.valueOf(nameBChar).matches("[A-Z]")){
	        	rhs.setFirstChar(String.valueOf(nameBChar));
	        }else{
	        	rhs.setFirstChar("#");
	        }
	        if (nameAChar == nameBChar){
	        	 String resultA = StringUtils.getChinesModel(lhs.getName()).getPinyin().toUpperCase(); 
	        	 String resultB = StringUtils.getChinesModel(rhs.getName()).getPinyin().toUpperCase(); 
	        	 result =resultA.compareToIgnoreCase(resultB);
	        }else{
	        	// The raw first characters are compared, so a non-letter shown as # still sorts by
	        	// its own character code.
	        	result=nameAChar < nameBChar ? -1: 1;
	        }
	    } 
		}catch(Exception e){
			// When the key lookup throws, contacts whose keys can be built sort first; otherwise
			// the names compare as strings, with a null name read as "null".
			boolean lhsKeyed = hasSortKey(lhs);
			boolean rhsKeyed = hasSortKey(rhs);
			if (lhsKeyed != rhsKeyed) {
				result = lhsKeyed ? -1 : 1;
			} else {
				result = String.valueOf(lhs.getName()).compareTo(String.valueOf(rhs.getName()));
			}
		}
		return result;
	    
	}

	private static boolean hasSortKey(Contact contact) {
		try {
			StringUtils.getChinesModel(contact.getName()).getFirstLetter().toUpperCase().charAt(0);
			StringUtils.getChinesModel(contact.getName()).getPinyin().toUpperCase();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
