/*
 * Fetches emergency contacts with a GET call on a background thread and passes the JSON to
 * ContactJsonParser; nothing is returned from that call. onPostExecute then reads the shared lists
 * in Constants.Contact on the UI thread. For the "CONTACT" source it fills the user-name
 * autocomplete. When IS_CONTACT_LIST_UPDATED is set, it rebuilds the contacts table and, if a list
 * view was given, a multi-select list whose delete action asks for confirmation. The flag is reset
 * afterwards, so the views are rebuilt only when it is set again.
 */
package com.galdaria.nagoriktv.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.Toast;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.adapters.EmergencyContactAdapter;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.EmergencyContactManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.ContactJsonParser;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.TableHelper;

public class EmergencyContactsTaskAsync extends AsyncTask {
    /**
     * source is compared with "CONTACT" after the fetch and must not be null; lvEmgContacts may be
     * null, in which case only the table is built.
     */
    String apiUrl, source;
    Activity currentActivity;
    ListView lvEmgContacts;

    public EmergencyContactsTaskAsync(Activity currentActivity, String source, String apiUrl, ListView lvEmgContacts) {
        this.currentActivity = currentActivity;
        this.apiUrl = apiUrl;
        this.source = source;
        this.lvEmgContacts = lvEmgContacts;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // A null or empty response skips parsing, so the shared lists keep whatever they held
        // before.
        String jsonResult = ServiceManager.CallGetService(apiUrl);
        if (jsonResult != null) {
            try {
                if (!jsonResult.isEmpty()) {
                    ContactJsonParser.parseEmergencyContactsFromJson(jsonResult, source);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        if (source.equals("CONTACT")) {
            // The list is copied into an array for ArrayAdapter; given a presized array, toArray
            // fills and returns that same array.
            String[] emergencyContactSearchedUsersArray = new String[Constants.Contact.emergencyContactSearchedUsersList.size()];
            emergencyContactSearchedUsersArray = Constants.Contact.emergencyContactSearchedUsersList.toArray(emergencyContactSearchedUsersArray);
            // The current activity's layout must contain this view; otherwise findViewById returns
            // null and setAdapter throws.
            AutoCompleteTextView actv = (AutoCompleteTextView) currentActivity.findViewById(R.id.emergencyContactUserName);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(currentActivity, android.R.layout.simple_list_item_1, emergencyContactSearchedUsersArray);
            actv.setAdapter(adapter);
        }

        if (Constants.Contact.IS_CONTACT_LIST_UPDATED) {

            // The table and list are built only for a non-empty list; a null or empty list shows a
            // toast instead.
            if (Constants.Contact.emergencyContactsList != null && !Constants.Contact.emergencyContactsList.isEmpty() && Constants.Contact.emergencyContactsList.size() > 0) {
                TableHelper.createTableLayout(currentActivity, (TableLayout) currentActivity.findViewById(R.id.tlEmgContacts), Constants.Contact.emergencyContactsList);
                if (lvEmgContacts != null) {
                    // Selections left from an earlier list are cleared so none carry over to the
                    // new adapter.
                    Constants.Contact.selectedEmContacts.clear();
                    final EmergencyContactAdapter adp = new EmergencyContactAdapter(currentActivity, R.layout.item_emergency_mobile_numbers, Constants.Contact.emergencyContactsList);
                    // Multiple-modal mode starts an action mode on long press and routes check
                    // changes to the listener set below.
                    lvEmgContacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
                    lvEmgContacts.setClickable(true);
                    lvEmgContacts.setLongClickable(true);
                    adp.notifyDataSetChanged();
                    lvEmgContacts.setAdapter(adp);
                    lvEmgContacts.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                        @Override
                        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                            // The title uses the list view's own checked count, so three checked
                            // rows give "3 " followed by the selected-items text; the adapter's
                            // selection is toggled in step.
                            int selectedCount = lvEmgContacts.getCheckedItemCount();
                            mode.setTitle(selectedCount + " " + currentActivity.getString(R.string.text_selected_items));
                            adp.toggleSelection(position);
                        }

                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            android.view.MenuInflater inflater = mode.getMenuInflater();
                            inflater.inflate(R.menu.menu_emg_contact, menu);
                            // Returning true lets the action mode start with the inflated menu.
                            return true;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            // false means the menu was not changed.
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.delete:
                                    // user will be confirmed to remove selected emergency mobiles
                                    final AlertDialog.Builder deleteEmergencyContact = new AlertDialog.Builder(currentActivity);
                                    deleteEmergencyContact.setTitle(currentActivity.getString(R.string.remove_emergency_contact));
                                    deleteEmergencyContact.setCancelable(false);
                                    deleteEmergencyContact.setMessage(currentActivity.getString(R.string.remove_emergency_contact_popup_content));

                                    deleteEmergencyContact.setPositiveButton(currentActivity.getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // delete the emergency contact(s) from server
                                            EmergencyContactManager.getUserKeysOfSelectedEmergencyContacts(currentActivity.getApplicationContext());
                                        }
                                    });

                                    deleteEmergencyContact.setNegativeButton(currentActivity.getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            //user won't delete anything
                                            Constants.Contact.selectedEmContacts.clear();
                                            // Both the shared selection and the adapter's own
                                            // selection are cleared so they stay consistent.
                                            adp.removeSelection();
                                            dialog.dismiss();
                                        }
                                    });
                                    deleteEmergencyContact.show();
                                    // show() returns at once, so the action mode ends while the
                                    // dialog is still open; the dialog buttons then act on the
                                    // shared selection and the adapter, not on the action mode.
                                    mode.finish();
                                    return true;
                                // Other menu items are not handled and fall through to return
                                // false.
                                default:
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {

                        }
                    });
                }
            } else
                Toast.makeText(currentActivity.getApplicationContext(), currentActivity.getString(R.string.no_emergency_contact_found_creating_table_layout), Toast.LENGTH_SHORT).show();

            Constants.Contact.IS_CONTACT_LIST_UPDATED = false;
        }
    }
}
