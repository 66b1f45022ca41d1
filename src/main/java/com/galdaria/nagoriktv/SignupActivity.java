/*
 * Collects sign-up details from a form, checks them in a fixed order and posts them as JSON to a
 * user-creation service from a background task. onCreate builds the form from
 * VerifyPhoneFragment's view and wires the sign-up button. The click handler checks each field,
 * normalises the phone through validate, then runs an AsyncTask whose doInBackground calls
 * postUserCreate. postUserCreate stores the reply in static fields (UserKey, UserName,
 * existUserKey), which onPostExecute reads on the main thread to show either a name-taken toast or
 * a success dialog leading to LoginActivity, carrying the FromClass extra along.
 */
package com.galdaria.nagoriktv;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Validator;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import org.json.JSONObject;

public class SignupActivity extends BaseActivity {

    Button btnSignUp;
    String name, firstName, lastName, password, confirmPass, phoneNumber, email;
    Validator validator;
    Typeface actionBarTitleFont;
    Typeface layoutFonts;
    Typeface headerFonts;
    private VerifyPhoneFragment mFragment;
    /**
     * Static, so the value read from the launching intent outlives this instance and is handed to
     * LoginActivity when sign-up succeeds.
     */
    private static String redirectClass;
    protected PhoneNumberUtil mPhoneNumberUtil = PhoneNumberUtil.getInstance();
    String mPhoneNumber;

    SharedPreferences preferencesForFCM;
    /**
     * These three statics are written by postUserCreate on the background thread and read in
     * onPostExecute; AsyncTask runs onPostExecute after doInBackground returns, so the reads see
     * that call's writes.
     */
    private static String UserKey;
    private static String UserName;
    private static int existUserKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup);
        Bundle redirectExtras = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras() is dereferenced directly; a
        // missing FromClass just leaves redirectClass null.
        redirectClass = redirectExtras.getString("FromClass");

        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);
        headerFonts = AppFontUtils.getHeaderFont(this);



        // onCreateView is called directly rather than through a fragment transaction, with the
        // first layout's root child as container; the returned view replaces activity_signup, so
        // every findViewById below searches the fragment's view tree.
        LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = (ViewGroup)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
        final VerifyPhoneFragment vf = new VerifyPhoneFragment();
        View vi = vf.onCreateView(li, viewGroup, savedInstanceState);
        setContentView(vi);

        validator = new Validator();

        // The custom bar is configured and then hidden immediately, so the up arrow handled in
        // onOptionsItemSelected only applies if the bar is shown again.
        initActionBar(getSupportActionBar());
        getSupportActionBar().hide();

        final EditText etName = (EditText) findViewById(R.id.et_name);
        final EditText etFName = (EditText) findViewById(R.id.et_FName);
        final EditText etLName = (EditText) findViewById(R.id.et_LName);
        final EditText etPhone = (EditText) findViewById(R.id.phone);
        final EditText etEmail = (EditText) findViewById(R.id.et_email);
        final EditText etPass = (EditText) findViewById(R.id.et_password);
        final EditText etCPass = (EditText) findViewById(R.id.et_CPassword);
        final TextView tvSignUpTxt = (TextView) findViewById(R.id.tvSignUpTxt);

        etName.setTypeface(layoutFonts);
        etFName.setTypeface(layoutFonts);
        etLName.setTypeface(layoutFonts);
        etPhone.setTypeface(layoutFonts);
        etEmail.setTypeface(layoutFonts);
        etPass.setTypeface(layoutFonts);
        etCPass.setTypeface(layoutFonts);
        tvSignUpTxt.setTypeface(headerFonts);

        btnSignUp = (Button) findViewById(R.id.btn_signup);

        btnSignUp.setTypeface(headerFonts);

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the user name is trimmed; the other fields are sent exactly as typed,
                // including surrounding spaces.
                name = etName.getText().toString().trim();
                firstName = etFName.getText().toString();
                lastName = etLName.getText().toString();
                password = etPass.getText().toString();
                confirmPass = etCPass.getText().toString();
                phoneNumber = etPhone.getText().toString();
                email = etEmail.getText().toString();


                // Hiding the keyboard first keeps the bottom-anchored toast from being covered.
                hideKeyBoard();

                // Checks stop at the first failure and show one toast each, in the order name,
                // first name, last name, password, confirmation.
                if (name.equals("")) {
                    toast(getString(R.string.toast_sign_up_valid_name));
                } else if (firstName.equals("")) {
                    toast(getString(R.string.toast_sign_up_first_name));
                } else if (lastName.equals("")) {
                    toast(getString(R.string.toast_sign_up_last_name));
                } else if (password.equals("")) {
                    toast(getString(R.string.toast_sign_up_password));
                } else if (confirmPass.equals("")) {
                    toast(getString(R.string.toast_sign_up_password));
                } else {
                    if ((!password.equals(confirmPass)) && (!confirmPass.equals(""))) {
                        toast(getString(R.string.toast_sign_up_pass_not_match));
                    } else {
                        // validate returns null for anything libphonenumber cannot parse or place
                        // in a region, for example an empty field or digits without a leading
                        // plus, so the error appears on the phone field instead of a toast.
                        String phone = validate(phoneNumber);
                        if (phone == null){
                            etPhone.requestFocus();
                            etPhone.setError(getString(R.string.label_error_incorrect_phone));

                        }else {
                            // From here phoneNumber holds the normalised form, such as
                            // "+442079460958", and that form is what gets sent as both MobileNo
                            // and MobileId.
                            phoneNumber = phone;
                            if (phoneNumber.equals("")) {
                                toast(getString(R.string.toast_sign_up_phone));
                            } else if (!validator.isValidMail(email)) {
                                toast(getString(R.string.toast_sign_up_email));
                            } else {
                                new AsyncTask() {
                                    ProgressDialog pd;
                                    // Set only by the catch in doInBackground and read in
                                    // onPostExecute to choose the unavailable-server message.
                                    boolean failed;

                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();

                                        pd = new ProgressDialog(SignupActivity.this);
                                        pd.setTitle(getString(R.string.please_wait));
                                        pd.setMessage(getString(R.string.signing_up));
                                        pd.setIndeterminateDrawable((ContextCompat.getDrawable(getApplicationContext(), R.drawable.my_progress_indeterminate)));
                                        pd.show();
                                    }

                                    @Override
                                    protected Object doInBackground(Object[] params) {
                                        preferencesForFCM = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        // An empty string is sent when no FCM token has been
                                        // stored under this key yet.
                                        String token = preferencesForFCM.getString("FcmTokenForAppInstance", "");
                                        try {
                                            // JSONObject.quote escapes quotes and backslashes in
                                            // each user value, so the hand-built string stays
                                            // valid JSON; confirmPass is sent as the password,
                                            // which equals password once the match check has
                                            // passed.
                                            postUserCreate("http://signup-service.example:80/api/Users/PostUser",
                                                    "{" +
                                                            "  \"UserName\": " + JSONObject.quote(name) + "," +
                                                            "  \"FirstName\": " + JSONObject.quote(firstName) + "," +
                                                            "  \"LastName\": " + JSONObject.quote(lastName) + "," +
                                                            "  \"Password\": " + JSONObject.quote(confirmPass) + "," +
                                                            "  \"MobileNo\": " + JSONObject.quote(phoneNumber) + "," +
                                                            "  \"MobileId\": " + JSONObject.quote(phoneNumber) + "," +
                                                            "  \"email\": " + JSONObject.quote(email) + "," +
                                                            "  \"FCMAppRegTokens\": " + JSONObject.quote(token) + "," +
                                                            "  \"GoogleServerAPIKey\": " + JSONObject.quote(Constants.FCM.SERVER_API_KEY) +
                                                            "}");
                                        } catch (Exception e) {
                                            failed = true;
                                            e.printStackTrace();
                                            // Any failure here, including a response without
                                            // UserName or UserKey or a non-numeric key, is logged
                                            // and turns into the server-unavailable toast.
                                            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Object o) {
                                        super.onPostExecute(o);

                                        if (pd != null) {
                                            pd.dismiss();
                                        }

                                        // Either a timeout flag raised elsewhere in Constants or a
                                        // caught exception leads to the unavailable toast; only a
                                        // completed call reaches the existUserKey check.
                                        if (!Constants.hasCallTimedOut && !failed) {
                                            // A zero key, whether sent as "0" or left at zero
                                            // because the key came back empty, is treated as the
                                            // name being taken.
                                            if (existUserKey == 0) {
                                                SignupActivity.this.toast(UserName + ", " + getString(R.string.toast_sign_up_username_exist));
                                            } else {
                                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SignupActivity.this);
                                                alertDialog.setTitle(getString(R.string.signing_up));
                                                alertDialog.setMessage(getString(R.string.sign_up_succed));
                                                alertDialog.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Login is started from the dialog button only; this
                                                        // activity is not finished, so back returns to the
                                                        // filled form.
                                                        final Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                                        loginIntent.putExtra("FromClass", redirectClass);
                                                        SignupActivity.this.startActivity(loginIntent);
                                                    }
                                                });
                                                alertDialog.show();
                                            }
                                        } else {
                                            SignupActivity.this.toast(getString(R.string.toast_server_unavailable));
                                        }

                                    }
                                }.execute();
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Throws on any network or JSON failure so the caller can mark the attempt failed; its results
     * are delivered only through the static fields.
     */
    public static void postUserCreate(String requestUrl, String requestBody) throws Exception {

        String jsonString = ServiceManager.CallPostService(requestUrl, requestBody);
        JSONObject json = new JSONObject(jsonString);

        String ExistUserName = json.getString("UserName");
        UserKey = json.getString("UserKey");
        // Reset before parsing so an empty key from this reply counts as zero rather than reusing
        // a previous attempt's value.
        existUserKey = 0;

            if (!UserKey.equals("")) {
                // A non-numeric key throws NumberFormatException, which the caller's catch turns
                // into a failed attempt.
                int exstUserKey = Integer.parseInt(UserKey);
                existUserKey = exstUserKey;

                // Replace the first letter of the returned name with "U" and lowercase the rest
                String subStr = ExistUserName.substring(1);
                // For example a returned name "JOHN" gives "Uohn"; an empty returned name makes
                // substring throw, which also ends as a failed attempt.
                String subStrLower = subStr.toLowerCase();
                String finalExistUserName = "U" + subStrLower;
                UserName = finalExistUserName;
            }
    }

    private void hideKeyBoard() {
        // Without a focused view there is no window token to close the keyboard against, so
        // nothing happens.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void toast(String text){

        LayoutInflater li = getLayoutInflater();
        // The custom layout supplies the toast's look; the toast itself is built by hand so that
        // view can be set on it.
        View layout = li.inflate(R.layout.custom_toast_layout, (ViewGroup) findViewById(R.id.toastRoot));

        TextView tv = (TextView) layout.findViewById(R.id.toast_text);
        tv.setText(text);

        Toast t = new Toast(this);
        // Anchored to the bottom, shifted 10 pixels horizontally and 50 pixels up.
        t.setGravity(Gravity.BOTTOM, 10, 50);
        t.setDuration(Toast.LENGTH_LONG);
        t.setView(layout);

        t.show();
    }

    public void initActionBar(ActionBar supportActionBar) {
        // Inflated with no parent, then installed as the bar's custom view before its title
        // TextView is looked up, since findViewById only finds it after setCustomView.
        ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.custom_actiobar,null);

        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back);
        supportActionBar.setCustomView(actionBarLayout);
        supportActionBar.setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#F48744")));
        final TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.sign_up_actionbar));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app's chosen language to the resources so configuration changes do not
        // revert the interface text.
        languageManager.setLanguage(getResources());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
        // The up arrow enabled in initActionBar closes this screen and returns to whatever
        // launched it.
        case android.R.id.home:
            finish();
            result = true;
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
    }
    return result;
}

    /**
     * Builds "+" followed by the country code and national number and returns it only when
     * libphonenumber maps the number to a region; otherwise returns null. For "+44 20 7946 0958"
     * the parse gives 44 and 2079460958, producing "+442079460958" with region GB.
     */
    protected String validate(String mLastEnteredPhone) {
        String phone = null;
        String region = null;
        if (mLastEnteredPhone != null) {
            try {
                // With a null default region, parse only accepts input that starts with a plus and
                // a country code; anything else throws and leaves region null.
                Phonenumber.PhoneNumber p = mPhoneNumberUtil.parse(mLastEnteredPhone, null);
                StringBuilder sb = new StringBuilder(16);
                sb.append('+').append(p.getCountryCode()).append(p.getNationalNumber());
                phone = sb.toString();
                region = mPhoneNumberUtil.getRegionCodeForNumber(p);
            } catch (NumberParseException e) {
                // Just don't fill the region
            }
        }
        // getRegionCodeForNumber returns null for numbers that match no region, so such numbers
        // are rejected even though they parsed.
        if (region == null) {
            phone = null;
        }
        return phone;
    }
}
