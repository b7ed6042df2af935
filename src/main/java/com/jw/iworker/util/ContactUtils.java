/*
 * Reads the device phone book into a list of name and number pairs. getMobileContacts queries
 * phone rows through the ContentResolver, normalizes each number and wraps it in a ContactInfo.
 * There is one entry per phone row, so a contact with two numbers appears twice.
 */
package com.jw.iworker.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.jw.iworker.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactUtils {    
    /**
     * The column order here fixes the index constants below, so changing one requires changing the
     * other.
     */
    private static final String[] PHONES_PROJECTION = new String[] {
      ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, 
      ContactsContract.CommonDataKinds.Phone.NUMBER,
      ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
      ContactsContract.CommonDataKinds.Phone.CONTACT_ID 
    };
    
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    
    private static final int PHONES_NUMBER_INDEX = 1;
    
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    
    private static final int PHONES_CONTACT_ID_INDEX = 3;

    public static List<ContactInfo> getMobileContacts(Context context) {
        ContentResolver resolver = context.getContentResolver(); 
  
        // get phone from contactslist
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
          PHONES_PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " asc");
        
        List<ContactInfo> ContactInfoList =null;
        // A null cursor returns null rather than an empty list, so callers must check for null.
        if (phoneCursor != null) {
        	ContactInfoList =new ArrayList<ContactInfo>();
            while (phoneCursor.moveToNext()) { 
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX); 
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                // The character class removes dashes, spaces and also the pipe sign. For example,
                // "+86 123-4567-8901" becomes "+8612345678901", passes the global check and loses
                // its +86 prefix, giving "12345678901".
                phoneNumber=phoneNumber.replaceAll("[-| ]", "");
                if(PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)&&phoneNumber.startsWith("+86")){
                	phoneNumber=phoneNumber.substring(3);
                }
 
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
 
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);
 
                Bitmap contactPhoto = null;
                // A photo id above 0 means a stored photo, which is loaded from the contact URI
                // built from the contact id; otherwise the bundled default image is decoded.
                if (photoid > 0) {
                    Uri uri =ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,contactid);
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
                    try {
                        contactPhoto =BitmapFactory.decodeStream(input);
                    } finally {
                        // The stream can be null when the contact has no photo, and close errors
                        // are ignored.
                        if (input != null) {
                            try {
                                input.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }else {
                    contactPhoto = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_show_default);
                }
                
                ContactInfo ContactInfo=new ContactInfo();
                ContactInfo.contactName=contactName;
                ContactInfo.contactMobile=phoneNumber;
                ContactInfoList.add(ContactInfo);
            } 
            phoneCursor.close();
        }
        return ContactInfoList;
    }
    
    /**
     * One result row; getMobileContacts fills contactName and contactMobile.
     */
    public static class ContactInfo implements Serializable{
		public Bitmap contactPhoto;
    	public String contactName;
    	public String contactMobile;
    	public long contactid;
    }
}
