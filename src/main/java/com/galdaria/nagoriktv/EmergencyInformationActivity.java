/*
 * Shows a summary of the user's most recent emergency session and links to its location, audio and
 * photo screens. In onCreate it reads two session IDs and their timestamps from the default
 * SharedPreferences, parses the timestamps, and fills the name, type and time fields from
 * whichever session is newer. If neither session qualifies, it shows the no-session text.
 * initActionBar installs a custom title view, and the home arrow closes the screen.
 */
package com.galdaria.nagoriktv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EmergencyInformationActivity extends AppCompatActivity {

    ImageView ivShowTrackedMap, ivEmgAudio, ivEmgPhoto;
    TextView tvSessionType, tvSessionTypeLabel, tvSessionUserName, tvSessionUserNameLabel, tvSessionTime,tvSessionTimeLabel;
    TextView tvLocationMap, tvAudio, tvPhoto;

    Typeface layoutFonts;
    Typeface actionBarTitleFont;

    /**
     * Session IDs and their time strings, all read once in onCreate; the times use the "MM/dd/yyyy
     * HH:mm:ss" pattern of df.
     */
    private String senderSessionID, ownSessionId,senderSessionIdReceivedTime,ownSessionIdGeneratedTIme;
    /**
     * These stay null when the parse step is skipped or throws, and null sends the display to the
     * no-session branch.
     */
    private Date senderEmergencyReceivedDate , ownEmergencyClickedDate;
    private String userFullName,activeSessionType;

    private DateFormat df;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_information);
        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);

        ActionBar actionBar = getSupportActionBar();
        initActionBar(actionBar);

        // The pattern must match how the stored times were written. The current time in this
        // pattern is the default for a missing time key, so an absent time counts as "now".
        df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date today = Calendar.getInstance().getTime();
        String strDefaultDate = df.format(today);


        SharedPreferences sharedPreferencesForSenderSessionID = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        senderSessionID = sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, "");
        ownSessionId = sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, "");
        senderSessionIdReceivedTime = sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);
        ownSessionIdGeneratedTIme = sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);
        // The default has a leading space and is the same literal that the time strings are
        // compared against in the check below.
        userFullName = sharedPreferencesForSenderSessionID.getString("Contact", " No Session Available");
        activeSessionType = sharedPreferencesForSenderSessionID.getString("lastActiveEmSessionType", " No Session Available");

        try {
            // Parsing happens only if at least one time is not the sentinel. A sentinel time
            // becomes the epoch, so any real time on the other side is later and wins the
            // comparison.
            if(!senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available") || !ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available")) {
                senderEmergencyReceivedDate = senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(senderSessionIdReceivedTime);
                ownEmergencyClickedDate = ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(ownSessionIdGeneratedTIme);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ivShowTrackedMap = (ImageView) findViewById(R.id.ivShowTrackMaps);
        ivEmgAudio = (ImageView) findViewById(R.id.ivEmgAudio);
        ivEmgPhoto = (ImageView) findViewById(R.id.imgEmgPhoto);
        tvSessionUserName = (TextView) findViewById(R.id.sessionUserName);
        tvSessionUserNameLabel = (TextView) findViewById(R.id.sessionUser);
        tvSessionType = (TextView) findViewById(R.id.sessionTypeName);
        tvSessionTypeLabel = (TextView) findViewById(R.id.sessionType);
        tvSessionTime = (TextView) findViewById(R.id.sessionTimeValue);
        tvSessionTimeLabel = (TextView) findViewById(R.id.sessionTime);
        tvLocationMap = (TextView) findViewById(R.id.tvLocationMap);
        tvAudio = (TextView) findViewById(R.id.tvAudio);
        tvPhoto = (TextView) findViewById(R.id.tvPhoto);

        tvSessionUserName.setTypeface(layoutFonts);
        tvSessionUserNameLabel.setTypeface(layoutFonts, Typeface.BOLD);
        tvSessionType.setTypeface(layoutFonts);
        tvSessionTypeLabel.setTypeface(layoutFonts, Typeface.BOLD);
        tvSessionTime.setTypeface(layoutFonts);
        tvSessionTimeLabel.setTypeface(layoutFonts, Typeface.BOLD);
        tvLocationMap.setTypeface(layoutFonts);
        tvAudio.setTypeface(layoutFonts);
        tvPhoto.setTypeface(layoutFonts);

        // Only the "Track Family" session type relabels the user field; every other type keeps the
        // layout's label.
        if(activeSessionType != null && !activeSessionType.isEmpty() && activeSessionType.equalsIgnoreCase("Track Family")){
            tvSessionUserNameLabel.setText(getString(R.string.label_tracked_user));
        }

        // The sender session wins only when it is strictly newer and its ID is non-empty and not
        // the spelled-out null constant. Its name comes from a static field in Constants.FCM, not
        // from preferences.
        if(senderEmergencyReceivedDate != null && ownEmergencyClickedDate != null && senderEmergencyReceivedDate.compareTo(ownEmergencyClickedDate) > 0 &&
                senderSessionID != null && !senderSessionID.equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) && !senderSessionID.isEmpty()){
            tvSessionUserName.setText(Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION);
            tvSessionType.setText(activeSessionType);
            tvSessionTime.setText(senderSessionIdReceivedTime);

        }else if(senderEmergencyReceivedDate != null && ownEmergencyClickedDate != null && ownEmergencyClickedDate.compareTo(senderEmergencyReceivedDate) > 0 &&
                ownSessionId != null && !ownSessionId.equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) && !ownSessionId.isEmpty()){
            tvSessionUserName.setText(userFullName);
            tvSessionType.setText(activeSessionType);
            tvSessionTime.setText(ownSessionIdGeneratedTIme);

        }else{
            tvSessionUserName.setText(getString(R.string.no_session_available));
            tvSessionType.setText(getString(R.string.no_session_available));
            tvSessionTime.setText(getString(R.string.no_session_available));
        }

        // Each button starts its screen with no extras, so the target screens must find the
        // session on their own.
        ivShowTrackedMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), DisplayLocationActivity.class));
            }
        });

        ivEmgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), EmergencyAudioActivity.class));
            }
        });

        ivEmgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), EmergencyPhotoActivity.class));
            }
        });

    }

    /**
     * The title TextView is looked up after setCustomView, once the inflated bar view is attached.
     * The fonts must already be loaded before this call.
     */
    public void initActionBar(ActionBar actionBar) {
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_actiobar, null);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setCustomView(v);
        // Opaque ARGB colour: the high byte 0xFF is full alpha.
        actionBar.setBackgroundDrawable(new ColorDrawable(0xFF6AB0E4));

        TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setTextSize(17);
        actionBarTitle.setText(getString(R.string.actionbar_emergency_info));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow just finishes, returning to whatever screen launched this one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
