package com.galdaria.nagoriktv;

import static com.galdaria.nagoriktv.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ActionMode;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import stubbackend.EmergencyRoutes;
import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class RegisterEmergencyContactsActivityTest {

    @Before
    public void signInAsRahim() {
        StubBackend.start();
        Constants.USER_KEY_INT_FROM_SERVER = 1;
        Constants.USER_FULL_NAME_STRING_FROM_SERVER = "Rahim Uddin";
        Constants.FCM.NEW_FCM_TOKEN_FOR_RECENT_APP_INSTANCE = "fcm-token-rahim";
        Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT = "";
    }

    private RegisterEmergencyContactsActivity open() {
        RegisterEmergencyContactsActivity activity = Robolectric.buildActivity(RegisterEmergencyContactsActivity.class).setup().get();
        waitFor("the contact list", () -> !Constants.Contact.IS_CONTACT_LIST_UPDATED);
        return activity;
    }

    private void invite(RegisterEmergencyContactsActivity activity, String userName) {
        ((AutoCompleteTextView) activity.findViewById(R.id.emergencyContactUserName)).setText(userName);
        activity.findViewById(R.id.btnAddEmergencyContact).performClick();
    }

    @Test
    public void searchListsMatchingUsers() {
        RegisterEmergencyContactsActivity activity = open();
        AutoCompleteTextView field = (AutoCompleteTextView) activity.findViewById(R.id.emergencyContactUserName);
        field.setText("begum");
        waitFor("the suggestions", () -> field.getAdapter() != null && field.getAdapter().getCount() == 1);
        assertEquals("salma, Salma Begum, *******0003", field.getAdapter().getItem(0));
    }

    @Test
    public void invitationReachesTheInvitedUsersToken() {
        int before = EmergencyRoutes.pushesFor("fcm-token-karim").size();
        invite(open(), "karim");
        waitFor("the push", () -> EmergencyRoutes.pushesFor("fcm-token-karim").size() > before);
        Map<String, String> push = EmergencyRoutes.pushesFor("fcm-token-karim").get(before);
        assertTrue(push.get("body"), push.get("body").startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_ADD_EMERGENCY_CONTACT + ":"));
        assertEquals("fcm-token-rahim", push.get("sendertokenid"));
        assertEquals("Rahim Uddin", push.get("fullname"));
    }

    @Test
    public void unknownUserIsNotInvited() {
        invite(open(), "nobody");
        String toast = RuntimeEnvironment.getApplication().getString(R.string.no_contact_found_with_provided_user_name);
        waitFor("the warning", () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // An empty token is what keeps pushNotificationToAPI from sending the invitation.
        assertTrue(Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT.isEmpty());
    }

    @Test
    public void acceptedInvitationAddsTheContact() throws Exception {
        int before = EmergencyRoutes.pushesFor("fcm-token-rahim").size();
        invite(open(), "salma");
        waitFor("the invitation", () -> !EmergencyRoutes.pushesFor("fcm-token-salma").isEmpty());

        // Salma's phone: the push service has kept the sender's token and name; she accepts.
        Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION = "[\"fcm-token-rahim\"]";
        Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION = "Rahim Uddin";
        Robolectric.buildActivity(ConfirmAsEmergencyContactActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the answer", () -> EmergencyRoutes.pushesFor("fcm-token-rahim").size() > before);

        // Rahim's phone: the push service notes the answer's prefix, the notification opens the screen.
        String answer = EmergencyRoutes.pushesFor("fcm-token-rahim").get(before).get("body");
        Constants.FCM.MESSAGE_BODY_START_FOR_DETERMINING_ACCEPT_OR_REJECT_SELECTED = answer.split(":")[0];
        ListView list = (ListView) Robolectric.buildActivity(RegisterEmergencyContactsActivity.class).setup().get().findViewById(R.id.lvEmgContacts);
        waitFor("the saved contact", () -> list.getAdapter() != null && !EmergencyRoutes.contactsOf(1).isEmpty()
                && list.getAdapter().getCount() == EmergencyRoutes.contactsOf(1).size());
        JSONObject saved = EmergencyRoutes.contactsOf(1).get(EmergencyRoutes.contactsOf(1).size() - 1);
        assertEquals("salma", saved.getString("EmrUserName"));
    }

    @Test
    public void removedContactLeavesTheStubAndTheList() throws Exception {
        Constants.USER_KEY_INT_FROM_SERVER = 2;
        List<JSONObject> stored = EmergencyRoutes.contactsOf(2);
        stored.add(new JSONObject().put("EmrUserName", "salma").put("EmrUserKey", "3").put("EmrMobileNo", "+8801711000003")
                .put("EmrUserFirstName", "Salma").put("EmrUserLastName", "Begum"));
        RegisterEmergencyContactsActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.lvEmgContacts);
        assertEquals(1, list.getAdapter().getCount());
        TableLayout table = (TableLayout) activity.findViewById(R.id.tlEmgContacts);
        assertEquals(2, table.getChildCount());
        assertEquals("Salma Begum", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(1)).getText().toString());

        // Check the row, press Delete in the action mode, confirm.
        list.setItemChecked(0, true);
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(R.id.delete, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the removal", () -> activity.isFinishing());
        assertTrue(stored.isEmpty());

        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(RegisterEmergencyContactsActivity.class, restart).setup();
        waitFor("the list", () -> !Constants.Contact.IS_CONTACT_LIST_UPDATED);
        assertTrue(Constants.Contact.emergencyContactsList.isEmpty());
    }
}
