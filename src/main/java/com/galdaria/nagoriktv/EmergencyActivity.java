package com.galdaria.nagoriktv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Emergency screen that finishes itself when a local broadcast with the action
 * "emergencyActivityNagorik.close" arrives.
 */
public class EmergencyActivity extends BaseActivity
{

    //For broadcast receiver
    LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Permission request codes must differ, so that permission results can be told apart.
     */
    private static final int SMS_PERMISSIONS_REQUEST = 123;
    private static final int LOCATION_PERMISSIONS_REQUEST = 1;

    Typeface actionBarTitleFont;
    Typeface layoutFonts;

    private List<String> emergencyContactUserKeysList = new ArrayList<>();
    private List<String> emergencyContactFullNameList = new ArrayList<>();
    private List<String> emergencyContactUserNameList = new ArrayList<>();
    private List<String> emergencyContactRefreshedFCMTokensList = new ArrayList<>();
    private Map<Integer,String> emergencyContactUserKeyFullNameMap = new HashMap<>();
    private Map<String,String> emergencyContactFullNameUserKeyMapTrackMe = new HashMap<>();

    private String receiver1 = "";
    private String receiver2 = "";
    private String receiver3 = "";
    private String receiver4 = "";
    private String receiver5 = "";
    final ArrayList seletedEmContacts = new ArrayList();
    private int idOfButtonPressed = 0;
    private int wakeUpFrequency = 0;
    private String newSessionID = "";
    private boolean isScreenConfigurationChanged = false;

    private CharSequence [] items;
    TextView txtTrackMe,txtSos,txtFnF,txtTrackEmergencyContacts,txtViewInfo;
    ImageView ivEmgMore,imgSos,imgTrackme,imgTrackEmergencyContacts,imgEmgRegInfo;

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an exact match on this action closes the screen, and any other action is
            // ignored.
            if (intent.getAction().equals("emergencyActivityNagorik.close")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("emergencyActivityNagorik.close"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver has to be unregistered through the same LocalBroadcastManager instance that
        // registered it.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

}
