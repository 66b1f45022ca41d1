package com.galdaria.nagoriktv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaria.nagoriktv.managers.NotificationManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

/**
 * Screen that asks whether to accept an emergency-contact invitation. Either answer shows a toast
 * and sends a push through NotificationManager, and only the message string differs.
 */
public class ConfirmAsEmergencyContactActivity extends BaseActivity
{
    Typeface actionBarTitleFont;
    Typeface layoutFonts;
    TextView tvBackTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_as_emergency_contact);

        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);
        tvBackTxt = (TextView) findViewById(R.id.tvBackTxt);
        tvBackTxt.setTypeface(layoutFonts);
        // Must run after the fonts are loaded, because initActionBar applies actionBarTitleFont to
        // the title.
        initActionBar(getSupportActionBar());

        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setTypeface(layoutFonts);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        final AlertDialog.Builder confirmAsEmergencyContact = new AlertDialog.Builder(this);

        confirmAsEmergencyContact.setTitle(getString(R.string.confirm_or_reject_as_emergency_contact_alert_dialog_title));
        // The dialog cannot be dismissed by back or an outside tap, so the user has to choose yes
        // or no before reaching the back button.
        confirmAsEmergencyContact.setCancelable(false);
        // The sender name is read from a static field on Constants.FCM, so it shows whatever was
        // stored there before this screen opened.
        confirmAsEmergencyContact.setMessage(Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION+" "+getString(R.string.confirm_or_reject_as_emergency_contact_alert_dialog_message));
        confirmAsEmergencyContact.setPositiveButton(getString(R.string.yes_button), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Toast.makeText(ConfirmAsEmergencyContactActivity.this, getString(R.string.toast_for_accepting_the_invitation),Toast.LENGTH_SHORT).show();
                // Accept and reject send the same indicator, and the receiving side can tell them
                // apart only by the message text.
                NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_ACCEPT_OR_REJECT_OF_REGISTRATION, getString(R.string.accept_registration_message), ConfirmAsEmergencyContactActivity.this);
            }
        });
        confirmAsEmergencyContact.setNegativeButton(getString(R.string.no_button), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Toast.makeText(ConfirmAsEmergencyContactActivity.this, getString(R.string.toast_for_rejecting_the_invitation),Toast.LENGTH_SHORT).show();
                NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_ACCEPT_OR_REJECT_OF_REGISTRATION, getString(R.string.reject_registration_message), ConfirmAsEmergencyContactActivity.this);
            }
        });
        confirmAsEmergencyContact.show();
    }


    public void initActionBar(ActionBar supportActionBar)
    {
        // Inflated with no parent, so layout params on the layout's root are not applied.
        ViewGroup v = (ViewGroup)getLayoutInflater().inflate(R.layout.custom_actiobar, null);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back);
        supportActionBar.setCustomView(v);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#6AB0E4")));

        // This lookup must come after setCustomView, so that the inflated action bar view is
        // already attached to the window.
        TextView actionBarTitle =(TextView)findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.confirm_or_reject_as_emergency_contact_action_bar));
        actionBarTitle.setTypeface (actionBarTitleFont);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            // The up arrow closes this screen and does not navigate to a parent activity.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
