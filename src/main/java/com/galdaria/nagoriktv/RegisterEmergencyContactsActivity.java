package com.galdaria.nagoriktv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaria.nagoriktv.managers.NotificationManager;
import com.galdaria.nagoriktv.tasks.EmergencyContactsTaskAsync;
import com.galdaria.nagoriktv.tasks.PostUserEmergencyContactTaskAsync;
import com.galdaria.nagoriktv.tasks.TokenTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

/**
 * The user's emergency contacts: searches users, invites the chosen one by push, lists the
 * contacts (long press selects them for removal) and, when opened from an "accepted" reply, saves
 * the contact that accepted.
 */
public class RegisterEmergencyContactsActivity extends BaseActivity
{
    static final String SEARCH_URL = "http://service.example:80/api/Users/SearchUsers?searchText=";

    LocalBroadcastManager mLocalBroadcastManager;
    Typeface actionBarTitleFont;
    Typeface layoutFonts;
    AutoCompleteTextView emergencyContactUserName;
    ListView lvEmgContacts;

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RegisterEmergencyContactsActivityNagorik.close")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_emergency_contacts);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("RegisterEmergencyContactsActivityNagorik.close"));

        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);
        initActionBar(getSupportActionBar());

        lvEmgContacts = (ListView) findViewById(R.id.lvEmgContacts);
        emergencyContactUserName = (AutoCompleteTextView) findViewById(R.id.emergencyContactUserName);
        emergencyContactUserName.setTypeface(layoutFonts);
        emergencyContactUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Picking a suggestion replaces the text; only typed text is searched.
                if (s.length() > 0 && !emergencyContactUserName.isPerformingCompletion()) {
                    new EmergencyContactsTaskAsync(RegisterEmergencyContactsActivity.this, "CONTACT",
                            SEARCH_URL + Uri.encode(s.toString().trim()), lvEmgContacts).execute();
                }
            }
        });

        Button btnAddEmergencyContact = (Button) findViewById(R.id.btnAddEmergencyContact);
        btnAddEmergencyContact.setTypeface(layoutFonts);
        btnAddEmergencyContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A suggestion reads "UserName, First Last, *******1234".
                Constants.FCM.EMERGENCY_CONTACT_USER_NAME = emergencyContactUserName.getText().toString().split(",")[0].trim();
                // Both tasks run on the serial executor, so the push goes out once the token is known.
                new TokenTaskAsync(RegisterEmergencyContactsActivity.this).execute();
                NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_REGISTRATION_CONFIRMATION,
                        getString(R.string.add_emergency_contact_message), RegisterEmergencyContactsActivity.this);
            }
        });

        if (Constants.FCM.MESSAGE_BODY_START_TO_ACCEPT_INVITATION.equals(Constants.FCM.MESSAGE_BODY_START_FOR_DETERMINING_ACCEPT_OR_REJECT_SELECTED)) {
            // Opened from an "accepted" reply: save the invited contact, then the list reloads.
            Constants.FCM.MESSAGE_BODY_START_FOR_DETERMINING_ACCEPT_OR_REJECT_SELECTED = null;
            new PostUserEmergencyContactTaskAsync(this, lvEmgContacts).execute();
        } else {
            Constants.Contact.IS_CONTACT_LIST_UPDATED = true;
            new EmergencyContactsTaskAsync(this, "USERKEY",
                    "http://media-service.example:80/api/UserEmergencyContacts/GetUserEmergencyContactByUserKey?userKey="
                            + Constants.USER_KEY_INT_FROM_SERVER, lvEmgContacts).execute();
        }
    }

    public void initActionBar(ActionBar supportActionBar)
    {
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_actiobar, null);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back);
        supportActionBar.setCustomView(v);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#6AB0E4")));

        TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.register_emergency_contacts_action_bar));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }
}
