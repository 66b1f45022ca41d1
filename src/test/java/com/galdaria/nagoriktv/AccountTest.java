package com.galdaria.nagoriktv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.widget.LoginButton;
import com.galdaria.nagoriktv.utils.Constants;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubbackend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static final String PKG = "com.galdaria.nagoriktv.";

    @Before
    public void reset() {
        StubBackend.start();
        Constants.isLoggerUnamePwdCorrect = false;
        Constants.IS_ALREADY_LOGGED_IN = false;
        ShadowToast.reset();
        // the host's part: an installed app has a signing certificate, which LoginActivity logs
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {new Signature("308201")};
    }

    static void waitFor(Callable<Boolean> done) {
        TestUtil.waitFor("the account screen", done);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static String string(int id) {
        return app().getString(id);
    }

    /** The text of the latest toast, custom view or plain. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView custom = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.toast_text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The stub's record of a user, as Users/GetUserbyContactId answers it, or null. */
    static JSONObject stubUser(String name) throws Exception {
        Scanner in = new Scanner(new URL("http://backend.example/api/Users/GetUserbyContactId?contactId=" + name).openStream(), "UTF-8");
        String body = in.useDelimiter("\\A").hasNext() ? in.next() : "";
        return body.isEmpty() ? null : new JSONArray(body).getJSONObject(0);
    }

    static LoginActivity openLogin(String from) {
        Intent intent = new Intent(app(), LoginActivity.class).putExtra("FromClass", from);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the name and password, signs in, and waits for a redirect or a toast. */
    static Intent signIn(final LoginActivity login, String name, String password) throws Exception {
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return waitForRedirectOrToast(login);
    }

    static Intent waitForRedirectOrToast(final Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || toast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The request that a click sent to the sign-in host. */
    static Intent hostRequest(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void loginRedirectsByFromClassAndKeepsTheUser() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("FcmTokenForAppInstance", "device-token-1").commit();
        String[][] redirects = {{"Chat", PKG + "ChatActivity"}, {"Offers", PKG + "NagorikOfferTabActivity"},
                {"Feedback", PKG + "FeedbackSubmissionActivity"}, {"Other", PKG + "MediaActivity"}};
        for (String[] redirect : redirects) {
            LoginActivity login = openLogin(redirect[0]);
            CheckBox remember = (CheckBox) login.findViewById(R.id.chkRememberMe);
            if (!remember.isChecked()) remember.performClick();
            Intent next = signIn(login, "rahim", "rahim123");
            assertNotNull(redirect[0] + ": " + toast(), next);
            assertEquals(redirect[1], next.getComponent().getClassName());
        }
        assertTrue(Constants.IS_ALREADY_LOGGED_IN);
        assertFalse(ShadowLog.getLogsForTag("KeyHash:").isEmpty());
        assertEquals("Rahim Uddin", Constants.USER_FULL_NAME_STRING_FROM_SERVER);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app()).getInt("UserKeyInt", 0));
        assertEquals("+8801711000001", PreferenceManager.getDefaultSharedPreferences(app()).getString("MobileNumber", ""));
        // the device's FCM token replaced the one the server held
        waitFor(() -> "device-token-1".equals(stubUser("rahim").getString("FCMAppRegTokens")));
        // remember me: the next login screen is filled in
        LoginActivity again = openLogin("Chat");
        assertEquals("rahim", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("rahim123", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.chkRememberMe)).isChecked());
    }

    @Test
    public void eachFailedLoginGivesItsMessage() throws Exception {
        LoginActivity login = openLogin("Chat");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(string(R.string.login_failed_username), toast());
        ((EditText) login.findViewById(R.id.et_name)).setText("rahim");
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(string(R.string.login_failed_password), toast());

        assertNull(signIn(login, "rahim", "wrong"));
        assertEquals(string(R.string.login_failed), toast());
        assertNull(signIn(login, "nasrin", "nasrin123"));
        assertEquals(string(R.string.nott_approved), toast());
        // a success first, then an unknown user: the old success must not carry over
        assertNotNull(signIn(login, "rahim", "rahim123"));
        assertNull(signIn(login, "nobody", "secret"));
        assertEquals(string(R.string.no_exist), toast());

        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            assertNull(signIn(login, "rahim", "rahim123"));
            assertEquals(string(R.string.toast_server_unavailable), toast());
        } finally {
            StubBackend.start();
        }
    }

    /** Fills the sign-up form and presses Sign Up. */
    static void fillSignup(SignupActivity signup, String... fields) {
        int[] ids = {R.id.et_name, R.id.et_FName, R.id.et_LName, R.id.et_password, R.id.et_CPassword, R.id.phone, R.id.et_email};
        for (int i = 0; i < ids.length; i++) ((EditText) signup.findViewById(ids[i])).setText(fields[i]);
        ShadowToast.reset();
        signup.findViewById(R.id.btn_signup).performClick();
    }

    @Test
    public void signupChecksEachFieldCreatesTheUserWhoCanThenLogIn() throws Exception {
        Intent intent = new Intent(app(), SignupActivity.class).putExtra("FromClass", "Offers");
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
        String name = "user" + System.nanoTime();
        String[] good = {name, "New", "User", "pass1", "pass1", "+8801712345678", "new@mail.example"};
        Object[][] faults = {{0, "  ", R.string.toast_sign_up_valid_name}, {1, "", R.string.toast_sign_up_first_name},
                {2, "", R.string.toast_sign_up_last_name}, {3, "", R.string.toast_sign_up_password},
                {4, "", R.string.toast_sign_up_password}, {4, "pass2", R.string.toast_sign_up_pass_not_match},
                {6, "not-a-mail", R.string.toast_sign_up_email}};
        for (Object[] fault : faults) {
            String[] fields = good.clone();
            fields[(Integer) fault[0]] = (String) fault[1];
            fillSignup(signup, fields);
            assertEquals(string((Integer) fault[2]), toast());
        }
        String[] noCountryCode = good.clone();
        noCountryCode[5] = "01712345678";
        fillSignup(signup, noCountryCode);
        assertNull(toast());
        assertEquals(string(R.string.label_error_incorrect_phone), ((EditText) signup.findViewById(R.id.phone)).getError().toString());
        assertNull(stubUser(name));

        fillSignup(signup, good);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(signup).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("Offers", toLogin.getStringExtra("FromClass"));
        assertEquals("+8801712345678", stubUser(name).getString("MobileNo"));

        fillSignup(signup, good);
        waitFor(() -> toast() != null);
        assertTrue(toast(), toast().endsWith(", " + string(R.string.toast_sign_up_username_exist)));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        Intent next = signIn(login, name, "pass1");
        assertNotNull(toast(), next);
        assertEquals(PKG + "NagorikOfferTabActivity", next.getComponent().getClassName());
    }

    @Test
    public void googleSignInRegistersThenLogsInTheAccountTheHostReturns() throws Exception {
        LoginActivity login = openLogin("Feedback");
        login.findViewById(R.id.sign_in_button).performClick();
        Intent ask = hostRequest(login);
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, ask.getAction());
        // the host hands back nothing: no sign-in
        shadowOf(login).receiveResult(ask, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());

        String local = "g" + System.nanoTime();
        login.findViewById(R.id.chkRememberMe).performClick();
        login.findViewById(R.id.sign_in_button).performClick();
        ask = hostRequest(login);
        shadowOf(login).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, local + "@mail.example"));
        Intent next = waitForRedirectOrToast(login);
        // remembered: the account's own name and password, which the form then signs in with
        login.findViewById(R.id.chkRememberMe).performClick();
        SharedPreferences saved = login.getSharedPreferences("some", Context.MODE_PRIVATE);
        assertEquals("n_" + local, saved.getString("Guest1", ""));
        assertEquals("p_" + local, saved.getString("123", ""));
        assertNotNull(toast(), next);
        assertEquals(PKG + "FeedbackSubmissionActivity", next.getComponent().getClassName());
        assertEquals(local, stubUser("n_" + local).getString("FirstName"));
        assertEquals("n_" + local, login.getSharedPreferences("some", Context.MODE_PRIVATE).getString("UserName", ""));
    }

    @Test
    public void facebookLoginAsksForAValidPhoneAndRegistersWithIt() throws Exception {
        LoginActivity login = openLogin("Chat");
        login.findViewById(R.id.login_button).performClick();
        Intent ask = hostRequest(login);
        assertEquals(LoginButton.ACTION_LOGIN, ask.getAction());
        String id = String.valueOf(System.nanoTime());
        JSONObject profile = new JSONObject().put("name", "Fahim \"Babu\" Ahmed").put("link", "https://social.example/" + id);
        shadowOf(login).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putExtra(LoginButton.EXTRA_USER_ID, id).putExtra(LoginButton.EXTRA_PROFILE, profile.toString()));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = (EditText) dialog.findViewById(R.id.phone);
        phone.setText("12345");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(string(R.string.label_error_invalid_phone), phone.getError().toString());
        assertTrue(dialog.isShowing());

        phone.setText("+8801819000111");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent next = waitForRedirectOrToast(login);
        assertNotNull(toast(), next);
        assertEquals(PKG + "ChatActivity", next.getComponent().getClassName());
        JSONObject user = stubUser("N_" + id);
        assertEquals("Fahim \"Babu\" Ahmed", user.getString("FirstName"));
        assertEquals("+8801819000111", user.getString("MobileNo"));
    }
}
