/*
 * Removes the user's selected emergency contacts on the server, then reopens the contact
 * registration screen. It rebuilds the shared name, key, mobile-number and index-to-user-name
 * collections in Constants.Contact from emergencyContactsList. Each selected position is mapped to
 * a user name through that index, and one background removal post is started per name. Each
 * successful post marks the contact list as updated, broadcasts a close signal to the registration
 * activity and starts that activity again.
 */
package com.galdaria.nagoriktv.managers;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.galdaria.nagoriktv.RegisterEmergencyContactsActivity;
import com.galdaria.nagoriktv.holders.EmergencyContactHolder;
import com.galdaria.nagoriktv.utils.Constants;

public class EmergencyContactManager {

    public static void getUserKeysOfSelectedEmergencyContacts(final Context context) {

        // Clearing every derived collection first keeps them in step with emergencyContactsList;
        // repeated calls would otherwise append duplicates.
        Constants.Contact.emergencyContactFullNameList.clear();
        Constants.Contact.emergencyContactUserKeysList.clear();

        Constants.Contact.emergencyContactUserNameList.clear();
        Constants.Contact.emergencyContactUserMobileNumberList.clear();
        Constants.Contact.emergencyContactUserKeyFullNameMap.clear();

        int i = 0;
        for (EmergencyContactHolder data : Constants.Contact.emergencyContactsList) {
            Constants.Contact.emergencyContactFullNameList.add(data.FullName);
            Constants.Contact.emergencyContactUserKeysList.add(data.UserKey);
            Constants.Contact.emergencyContactUserMobileNumberList.add(data.MobileNumber);
            // The map key is the contact's position in emergencyContactsList, so key 2 holds the
            // third contact's user name.
            Constants.Contact.emergencyContactUserKeyFullNameMap.put(i, data.UserName);
            i++;
        }

        if (Constants.Contact.selectedEmContacts != null && !Constants.Contact.selectedEmContacts.isEmpty()) {
            if (Constants.Contact.emergencyContactUserKeyFullNameMap != null && !Constants.Contact.emergencyContactUserKeyFullNameMap.isEmpty()) {
                // Selected entries are compared with the Integer index keys through equals. For a
                // selection of 0 and 2, the user names of the first and third contacts are
                // collected.
                for (Object data : Constants.Contact.selectedEmContacts) {
                    for (Integer values : Constants.Contact.emergencyContactUserKeyFullNameMap.keySet()) {
                        if (data.equals(values)) {

                            final String emUserName = Constants.Contact.emergencyContactUserKeyFullNameMap.get(values);

                            Constants.Contact.emergencyContactUserNameList.add(emUserName);

                        }
                    }
                }

                // Remove each selected emergency contact on the server
                for (final Object data : Constants.Contact.emergencyContactUserNameList) {


                    // Each name gets its own AsyncTask, so the close broadcast and activity
                    // restart happen once per successful removal.
                    new AsyncTask() {
                        @Override
                        protected Object doInBackground(Object[] params) {
                            // Uri.encode keeps spaces and symbols in the user name from breaking
                            // the query string.
                            final String url = "http://api.service.example:80/api/UserEmergencyContacts/RemoveUserEmergencyContact?userKey=" + Constants.USER_KEY_INT_FROM_SERVER + "&EmergencyUserName=" + android.net.Uri.encode(String.valueOf(data));

                            String keyParams = "";
                            try {
                                ServiceManager.CallPostService(url, keyParams);
                                return Boolean.TRUE;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Object result) {
                            super.onPostExecute(result);
                            // A null result means the post threw, so the flag, broadcast and
                            // restart are skipped.
                            if (result == null) {
                                return;
                            }
                            Constants.Contact.IS_CONTACT_LIST_UPDATED = true;

                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
                            broadcastManager.sendBroadcast(new Intent("RegisterEmergencyContactsActivityNagorik.close"));

                            // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity
                            // context.
                            context.startActivity(new Intent(context.
                                    getApplicationContext(), RegisterEmergencyContactsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                        }
                    }.execute();

                }
            }
        }

    }

}
