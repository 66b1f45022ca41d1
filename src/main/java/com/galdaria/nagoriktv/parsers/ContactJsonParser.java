/*
 * Parses contact JSON arrays into EmergencyContactHolder objects and into emergency-contact token
 * details held in Constants. parseEmergencyContactsFromJson chooses its JSON key names by
 * sourceOfResponse. For CONTACT it uses fixed keys and builds display strings for searched users.
 * For USERKEY it replaces the shared emergency contacts list. For any other value the holders are
 * built and then dropped. parseUserTokenInfoFromJson finds the entry whose UserName matches the
 * stored emergency contact name and copies that entry's details into Constants.FCM.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.holders.EmergencyContactHolder;
import com.galdaria.nagoriktv.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactJsonParser {
    public static void parseEmergencyContactsFromJson(String jsonResponse, String sourceOfResponse) throws Exception {
        EmergencyContactHolder emergencyContactHolder = null;
        List<EmergencyContactHolder> emergencyContactsList = new ArrayList<EmergencyContactHolder>();
        JSONArray jsonArrayFromResponse = new JSONArray(jsonResponse);
        // The searched-users list is cleared for every source, not only CONTACT, so a USERKEY
        // parse leaves it empty.
        Constants.Contact.emergencyContactSearchedUsersList.clear();
        // These defaults come from Constants and apply to every source except CONTACT, which
        // replaces them with the literal keys below.
        String MOBILENUMBER = Constants.Contact.EMERGENCY_MOBILE_NUMBER_TEXT;
        String FIRSTNAME = Constants.Contact.EMERGENCY_MOBILE_FIRSTNAME_TEXT;
        String LASTNAME = Constants.Contact.EMERGENCY_MOBILE_LASTNAME_TEXT;
        String USERNAME = Constants.Contact.EMERGENCY_MOBILE_USERNAME_TEXT;
        String USERKEY = Constants.Contact.EMERGENCY_MOBILE_USERKEY_TEXT;
        // A null sourceOfResponse makes equals throw NullPointerException here.
        if (sourceOfResponse.equals("CONTACT")) {
            MOBILENUMBER = "MobileNo";
            FIRSTNAME = "FirstName";
            LASTNAME = "LastName";
            USERNAME = "UserName";
            USERKEY = "UserKey";
        }
        for (int i = 0; i < jsonArrayFromResponse.length(); i++) {
            JSONObject jsonObjectFromResponse = jsonArrayFromResponse.getJSONObject(i);
            emergencyContactHolder = new EmergencyContactHolder();
            emergencyContactHolder.MobileNumber = jsonObjectFromResponse.getString(MOBILENUMBER);
            emergencyContactHolder.UserName = jsonObjectFromResponse.getString(USERNAME);
            emergencyContactHolder.UserKey = jsonObjectFromResponse.getString(USERKEY);
            emergencyContactHolder.FirstName = jsonObjectFromResponse.getString(FIRSTNAME);
            emergencyContactHolder.LastName = jsonObjectFromResponse.getString(LASTNAME);
            emergencyContactHolder.FullName = emergencyContactHolder.FirstName + " " + emergencyContactHolder.LastName;
            // Serial numbers are 1-based strings in array order, so the first element gets 1.
            emergencyContactHolder.SerialNumber = (i + 1) + "";
            emergencyContactsList.add(emergencyContactHolder);

            String phoneNumberFromChatMessage;
            if (emergencyContactHolder.MobileNumber.length() > 0) {
                // Only the last four characters show, so 01712345678 becomes *******5678. A
                // non-empty number shorter than four characters makes substring throw
                // StringIndexOutOfBoundsException.
                phoneNumberFromChatMessage = "*******" + emergencyContactHolder.MobileNumber.substring(emergencyContactHolder.MobileNumber.length() - 4, emergencyContactHolder.MobileNumber.length());
            } else {
                phoneNumberFromChatMessage = "***********";
            }
            if (sourceOfResponse.equals("CONTACT")) {
                // The display form is the user name, the full name and the masked number,
                // separated by commas.
                String searchedUser = emergencyContactHolder.UserName + ", " + emergencyContactHolder.FirstName + " " + emergencyContactHolder.LastName + ", " + phoneNumberFromChatMessage;
                Constants.Contact.emergencyContactSearchedUsersList.add(searchedUser);
            }
        }
        if (sourceOfResponse.equals("USERKEY")) {
            // The shared reference is pointed at the newly built list, so holders from an earlier
            // parse are dropped all at once.
            Constants.Contact.emergencyContactsList = emergencyContactsList;
        }
    }

    public static void parseUserTokenInfoFromJson(String jsonResponse) throws Exception {
        JSONArray jsonArrayFromResponse = new JSONArray(jsonResponse);
        for (int i = 0; i < jsonArrayFromResponse.length(); i++) {
            JSONObject jsonObjectFromResponse = jsonArrayFromResponse.getJSONObject(i);
            String userName = jsonObjectFromResponse.getString("UserName");
            // If several entries match, the last one's values remain. If none match, the FCM
            // fields keep whatever they held before the call.
            if (userName.equals(Constants.FCM.EMERGENCY_CONTACT_USER_NAME)) {
                Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT_WITHOUT_ANY_FORMATTING = jsonObjectFromResponse.getString("FCMAppRegTokens");
                Constants.FCM.USER_KEY_OF_EMERGENCY_CONTACT = jsonObjectFromResponse.getString("UserKey");
                Constants.FCM.MOBILE_ID_OF_EMERGENCY_CONTACT = jsonObjectFromResponse.getString("MobileId");
                Constants.FCM.MOBILE_NUMBER_OF_EMERGENCY_CONTACT = jsonObjectFromResponse.getString("MobileNo");
                Constants.FCM.FIRST_NAME_OF_EMERGENCY_CONTACT = jsonObjectFromResponse.getString("FirstName");
                Constants.FCM.LAST_NAME_OF_EMERGENCY_CONTACT = jsonObjectFromResponse.getString("LastName");
            }
        }
        // Wraps the raw token as a one-element JSON array string, so a token abc becomes ["abc"].
        // This runs even when no entry matched, and a null field yields ["null"] through string
        // concatenation.
        Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT = "[" + "\"" + Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT_WITHOUT_ANY_FORMATTING + "\"" + "]";
    }
}
