/*
 * Shows on a Google map the GPS track of whichever emergency session is newer: one received from a
 * contact, or the user's own SOS. onPreExecute shows a blocking progress dialog. doInBackground
 * resolves the contact's session ID from preferences or the web service, compares the two stored
 * timestamps, fetches that session's points and parses them into parallel lists. onPostExecute
 * then reads those lists on the UI thread, dismisses the dialog, zooms to the last point and adds
 * one marker per point.
 */
package com.galdaria.nagoriktv.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserGPSDataTaskAsync extends AsyncTask
{

    /**
     * Stays null when the activity was finishing in onPreExecute, which is why onPostExecute
     * checks it before dismissing.
     */
    ProgressDialog pdWaitDialog;
    private GoogleMap mMap;

    String userId;
    String gpsDate;
    String latitude;
    String longitude;
    String address;
    /**
     * Filled from the stored timestamps in doInBackground; the later of the two decides whose
     * track is fetched, and a missing or unparsable value becomes the epoch so the other side
     * wins.
     */
    private Date senderEmergencyReceivedDate;
    private Date ownEmergencyClickedDate;


    //Date And Time variables
    private DateFormat df;



    String senderSessionID;
    String ownSessionId;

    /**
     * Parallel lists filled by parseJson on the background thread and read in onPostExecute; index
     * i in each list describes the same GPS point, in the order the service returned them.
     */
    ArrayList<String> userIds_array = new ArrayList<String>();
    ArrayList<String> gpsDates_array = new ArrayList<String>();
    ArrayList<String> latitudes_array = new ArrayList<String>();
    ArrayList<String> longitudes_array = new ArrayList<String>();
    ArrayList<String> address_array = new ArrayList<String>();

    /**
     * Set only when the service returns an empty array; onPostExecute then shows the no-location
     * toast instead of drawing.
     */
    boolean isEmptyJsonArrayReturned = false;
    boolean isSenderSessionID = false;

    SharedPreferences sharedPreferencesForSenderSessionID;

    String senderAppSessionId;
    double userLatitude,userLongitude;
    Activity currentActivity;


    public UserGPSDataTaskAsync(Activity activity,GoogleMap mMap)
    {
        currentActivity = activity;
        this.mMap=mMap;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Skips the dialog when the activity is closing, leaving pdWaitDialog null.
        if (!currentActivity.isFinishing() ){
            pdWaitDialog = new ProgressDialog(currentActivity);
            pdWaitDialog.setTitle(currentActivity.getString(R.string.please_wait));
            pdWaitDialog.setMessage(currentActivity.getString(R.string.location_refresher));
            pdWaitDialog.setCancelable(false);
            pdWaitDialog.setIndeterminateDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.my_progress_indeterminate));
            // The Cancel button only dismisses the dialog; the task keeps running and still draws
            // markers when it finishes.
            pdWaitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, currentActivity.getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            pdWaitDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    // The button is coloured in onShow because the dialog's buttons exist only
                    // once it is shown.
                    pdWaitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                }
            });
            pdWaitDialog.show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {

        String url="";
        // for latest session id
        String urlForLatestSessionIDFromEventLog="";
        String jsonResultForLatestSessionIDFromEventLog="";
        // check for sender session id or own session id
        sharedPreferencesForSenderSessionID= PreferenceManager.getDefaultSharedPreferences(currentActivity.getApplicationContext());
        senderSessionID = sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, "");

        // No stored contact session, so ask the service for the active session of the sender named
        // in the last message, using demo when no name was saved.
        if (senderSessionID.equals(""))
        {
            // collect the sender user name
            final String senderUserNameFromMessage = sharedPreferencesForSenderSessionID.getString("SENDERUSERNAMEINMESSAGE", "demo");
            // --------------call service for latest sessionid ------------------
            urlForLatestSessionIDFromEventLog = "http://gps-service.example:80/api/EmergencyEventLog/GetActiveEmergencySessionId?serderUserName="+Uri.encode(senderUserNameFromMessage);
            jsonResultForLatestSessionIDFromEventLog = ServiceManager.CallGetService(urlForLatestSessionIDFromEventLog);
            try
            {
                parseJsonToGetLastSessionID(jsonResultForLatestSessionIDFromEventLog);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.FCM.SENDER_USER_KEY_FOR_TRACING_LOCATION, e);
            }
            // --------------call service for latest sessionid ------------------
            // ------------save the session key to the Shared Preference---------
            SharedPreferences.Editor editor = sharedPreferencesForSenderSessionID.edit();
            // Runs even when the lookup failed; senderSessionID is then still empty, the empty
            // value is stored, and the next run queries again.
            editor.putString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, senderSessionID);
            editor.commit();
            // ------------save the session key to the Shared Preference---------
        }


        //-----------------------own session id start ----------
        ownSessionId=sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS);
        //-----------------------own session id end ----------

        // check for latest event

        df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // Current time in the same pattern as the stored timestamps, used as the fallback for
        // both; if neither timestamp was stored, both become this same string, compare equal, and
        // no URL is chosen.
        Date today = Calendar.getInstance().getTime();
        final String strDefaultDate = df.format(today); // Default is current date and time

        // get date and time when sender message received
        String senderSessionIdReceivedTime = sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);

        // get date and time when own SOS Clicked
        String ownSessionIdGeneratedTIme = sharedPreferencesForSenderSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);


        // check for start checking which one should be processed his/her or Others
        if(!senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available")||!ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available"))
        {
            // convert the string to date to calculate which one should processed first
            try
            {
                // The text " No Session Available" maps to the epoch, so a real timestamp on the
                // other side always compares later; the enclosing check needs at least one real
                // side, and if both carry that text nothing is fetched.
                senderEmergencyReceivedDate = senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(senderSessionIdReceivedTime);
                ownEmergencyClickedDate = ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(ownSessionIdGeneratedTIme);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                // If the sender time fails to parse, the own time is never parsed in this run; any
                // field still null becomes the epoch so the comparison below does not throw.
                if (senderEmergencyReceivedDate == null) senderEmergencyReceivedDate = new Date(0);
                if (ownEmergencyClickedDate == null) ownEmergencyClickedDate = new Date(0);
            }

            // check for who is latest
            if (senderEmergencyReceivedDate.compareTo(ownEmergencyClickedDate)>0)
            {
                // process for senderSessionID
                if (senderSessionID != null && !senderSessionID.equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) && !senderSessionID.isEmpty())
                {
                    // The contact's session is newer; the URL stays empty when its ID is null,
                    // empty or equal to the spelled-out null constant.
                    url = "http://gps-service.example:80/api/UserGPSDatas/GetUserGPSDataCloud?sessionId="+senderSessionID;
                    isSenderSessionID = true;
                }
            }

            else if (ownEmergencyClickedDate.compareTo(senderEmergencyReceivedDate)>0)
            {
                // process for own sessionID
                if(ownSessionId!=null &&!ownSessionId.equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)&&!ownSessionId.isEmpty())
                {

                    // The own SOS is newer, with the same ID checks; equal timestamps match
                    // neither branch and leave the URL empty.
                    url ="http://gps-service.example:80/api/UserGPSDatas/GetUserGPSDataCloud?sessionId="+ownSessionId;
                    isSenderSessionID = false;

                }
            }


            try
            {
                // Holds the background thread for five seconds before the track request, only when
                // at least one timestamp is real.
                Thread.sleep(5000);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // An empty URL means equal timestamps or no usable ID; nothing is fetched and
        // onPostExecute shows the no-location toast.
        if(!url.isEmpty())
        {
            String jsonResult = ServiceManager.CallGetService(url);

            try
            {
                // A malformed response is logged; points parsed before the failure stay in the
                // lists and are still drawn.
                parseJson(jsonResult);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.FCM.SENDER_USER_KEY_FOR_TRACING_LOCATION, e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);

        try
        {
            LatLng latLng = null;
            ArrayList<LatLng> locations = new ArrayList<LatLng>();
            // hide the dialog
            if (pdWaitDialog != null)
            {
                pdWaitDialog.dismiss();
            }

            // The toast also appears when parsing failed early and left the lists empty, not only
            // when the service returned an empty array.
            if (!isEmptyJsonArrayReturned && latitudes_array.size() > 0)
            {
                for (int i = 0; i < latitudes_array.size(); i++)
                {
                    Double innerLoopLatitude = Double.parseDouble(latitudes_array.get(i));
                    Double innerLoopLongitude = Double.parseDouble(longitudes_array.get(i));

                    // After the loop latLng holds the last point, which is where the camera zooms.
                    latLng = new LatLng(innerLoopLatitude, innerLoopLongitude);

                    locations.add(latLng);
                }
            }
            else
            {
                Toast.makeText(currentActivity.getApplicationContext(), currentActivity.getString(R.string.no_found_loc), Toast.LENGTH_LONG).show();
            }

            if (latLng != null)
            {
                // zoom in on the last received location
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18.0f);
                // Zoom level 18 is close street level; each marker is titled with the reformatted
                // date and shows the raw coordinate strings.
                mMap.animateCamera(cameraUpdate);

                for (int gpsDatasPosition = 0; gpsDatasPosition < latitudes_array.size(); gpsDatasPosition++)
                {
                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(latitudes_array.get(gpsDatasPosition)), Double.parseDouble(longitudes_array.get(gpsDatasPosition))))
                            .title("Date and Time:"+ gpsDates_array.get( gpsDatasPosition))
                            .snippet("Lat:"+latitudes_array.get(gpsDatasPosition)+", Long:"+longitudes_array.get(gpsDatasPosition)));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionManager.InsertErrorInfo(Constants.FCM.SENDER_USER_KEY_FOR_TRACING_LOCATION, e);
        }
    }


    /**
     * Each element must have UserKey, GPSDate, Latitude and Longitude; a missing key or a bad date
     * throws and stops the loop. A response that is not a JSON array throws in the constructor,
     * leaving the lists empty and the empty flag false.
     */
    private void parseJson(String json) throws Exception
    {

        JSONArray jsonArray = new JSONArray(json);
        if (jsonArray.length() > 0)
        {

            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                userId = jsonObject.getString("UserKey");
                gpsDate=jsonObject.getString("GPSDate");
                latitude=jsonObject.getString("Latitude");
                longitude=jsonObject.getString("Longitude");

                SimpleDateFormat previousDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


                // GPSDate is read as a T-separated timestamp and rewritten in 12-hour form with an
                // AM/PM marker, so a time part of T13:05:00 becomes 01:05 PM.
                Date date = previousDate.parse(gpsDate);

                SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");

                String lastDateTime=currentDateFormat.format(date);


                // Both coordinates are parsed before anything is appended, so a non-numeric value
                // throws first and the four lists stay the same length; these fields end up
                // holding the last point.
                userLatitude =Double.parseDouble(latitude);
                userLongitude = Double.parseDouble(longitude);

                userIds_array.add(userId);
                gpsDates_array.add(lastDateTime);
                latitudes_array.add(latitude);
                longitudes_array.add(longitude);

            }
        }
        else
        {
            isEmptyJsonArrayReturned = true;
        }
    }
    /**
     * Expects a JSON object with EmerSessionID and overwrites senderSessionID; a missing key
     * throws and senderSessionID keeps its empty value.
     */
    private void parseJsonToGetLastSessionID(String json) throws Exception
    {
        JSONObject jsonObject = new JSONObject(json);
        senderSessionID =jsonObject.getString("EmerSessionID");
    }
}
