/*
 * Gets one device location and posts it to a GPS endpoint once for each tracking mode that is
 * switched on. onHandleIntent builds a Google API client and connects. onConnected then starts
 * fused updates using the request made by createLocationRequest. The first onLocationChanged
 * stores the fix, runs sendLocationToServer and removes the fused updates. sendLocationToServer
 * falls back to getLocationUsingLocationListener when no fix is held, reverse-geocodes the fix
 * into an address string, and posts a JSON body through CallAPIPostService for each qualifying
 * session id. The location, latitude and longitude fields are shared by the fused path and the
 * fallback path.
 */
package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.tasks.CallAPIPostService;
import com.galdaria.nagoriktv.utils.Constants;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationIntentService extends IntentService implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, android.location.LocationListener {
    private LocationManager mLocationManager;
    /**
     * Fix that is sent. It is set by onLocationChanged or by getLocationUsingLocationListener, and
     * read by sendLocationToServer.
     */
    private Location location;
    private List<Address> addresses;
    private Location mCurrentLocation;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * These start at 0.0 and keep their last values, so a send made with no fix posts those
     * numbers.
     */
    private double latitude;
    private double longitude;
    private Geocoder geocoder;
    private Context mContext = null;
    protected LocationManager locationManager;
    private boolean isGPSEnabled = false;
    private boolean isNetworkEnabled = false;
    private boolean canGetLocation = false;
    /**
     * True only while sendLocationToServer runs inside onLocationChanged. A callback that arrives
     * in that window skips the send but still removes updates.
     */
    private boolean sendingLocationToServerStarted = false;
    public LocationIntentService() {
        super(LocationIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Must run before connect, because onConnected hands mLocationRequest to the fused API.
        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.registerConnectionCallbacks(this);
        // Connecting is asynchronous, and the work continues in onConnected or onConnectionFailed.
        mGoogleApiClient.connect();

    }

    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Hands the URL and body to an async task and returns without waiting for the response.
     */
    public void sendGPSData(String postURL, String postParams) throws Exception {
        new CallAPIPostService().execute(postURL, postParams);
    }

    /**
     * Fallback lookup. It registers this object for network updates when that provider is on and a
     * location permission is held; otherwise it uses GPS while no fix is held. It then returns the
     * passive provider's cached fix. If both providers are off or permission is lacking, it
     * returns the held location unchanged, which can be null.
     */
    public Location getLocationUsingLocationListener() {
        try {
            mContext = this.getApplicationContext();
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGPSEnabled && !isNetworkEnabled) {
                // DO nothing
            } else {

                this.canGetLocation = true;
                if (isNetworkEnabled) {
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return location;
                    }
                    // The minimums are 5000 ms between updates and 1 m of movement. Updates arrive
                    // in onLocationChanged, which serves both listener interfaces.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            5000,
                            1, this);
                } else {
                    if (isGPSEnabled) {
                        if (location == null) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    5000,
                                    1, this);
                        }
                    }
                }

                if (locationManager != null) {
                    // Overwrites location with the passive cache, which may be null even when a
                    // fix was held before.
                    location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * The interval and fastest interval come from constants. High accuracy priority prefers
     * GPS-grade fixes.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(Constants.LocationConstants.INTERVAL_FOR_SERVICE_TO_GET_LOCATION_REQUEST);
        mLocationRequest.setFastestInterval(Constants.LocationConstants.FASTEST_INTERVAL_FOR_SERVICE_TO_GET_LOCATION_REQUEST);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onConnected(Bundle bundle) {
        getLocationUsingFusedLocationAPI();
    }

    protected void getLocationUsingFusedLocationAPI() {
        try {
            // Any exception is printed and swallowed. In that case no fix arrives and nothing is
            // sent.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting leads to onConnected again, which re-requests updates.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        if(!sendingLocationToServerStarted) {
            this.location = location;
            sendingLocationToServerStarted = true;
            sendLocationToServer();
            sendingLocationToServerStarted = false;
        }
        // Runs on every callback, so each run sends at most one fused fix.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    private void sendLocationToServer() {
        if(location==null){
           location = getLocationUsingLocationListener();
        }
        int userKey = Constants.USER_KEY_INT_FROM_SERVER;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The SOS id and the TrackMe id read the same preference key and differ only in their
        // defaults. A stored value therefore serves both.
        String uniIdForSOS = sharedPreferences.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS);
        String uniIdForTrackMe = sharedPreferences.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_ME);
        String uniIdForTrackEmContacts = sharedPreferences.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_IN_RESPONSE_TO_TRACK_SOMEONE, Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
        // Locale.US keeps the digits ASCII; the format gives a four-digit year and a 24-hour
        // clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String LastDateTime = sdf.format(new Date());
        String userArea = null;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            mContext = this.getApplicationContext();
            geocoder = new Geocoder(mContext, Locale.getDefault());
            try {
                // At most one address is requested. On IOException the error is printed and
                // userArea stays null, so the body carries the text null as Address.
                this.addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getSubLocality();
                    // Order is address line, sub-locality, admin area, locality. For example,
                    // parts A, B, C and D give "Road-A,B,C,D".
                    userArea = "Road-" + address + "," + country + "," + state + "," + city;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Posts only when the mode flag is on and the id is non-null, non-empty and not equal,
            // ignoring case, to TEXT_SPELLED_NULL.
            if (Constants.IS_ACTIVATED_SOS && uniIdForSOS != null && !uniIdForSOS.isEmpty() && uniIdForSOS.equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) != true) {
                // Every value, the numbers included, is sent as a quoted JSON string.
                sendGPSData("http://gps-api.example:80/api/UserGPSDatas/PostUserGPSDataCloud", "{  \"RowId\": \"" + Constants.LocationConstants.ROW_ID + "\",  \"UserKey\": \"" +
                        userKey + "\",  \"GPSDate\": \"" +
                        LastDateTime + "\",  \"Latitude\": \"" +
                        latitude + "\",  \"Longitude\": \"" +
                        longitude + "\",  \"AppSessionId\": \"" +
                        uniIdForSOS + "\",  \"Address\": \"" +
                        userArea + "\"}");
                // The counter rises after each post. With all three modes active and ROW_ID at n,
                // the bodies carry n, n+1 and n+2, and the counter ends at n+3.
                Constants.LocationConstants.ROW_ID++;
            }

            if (Constants.IS_ACTIVATED_TRACKME && uniIdForTrackMe != null && !uniIdForTrackMe.isEmpty() && uniIdForTrackMe.equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) != true) {
                sendGPSData("http://gps-api.example:80/api/UserGPSDatas/PostUserGPSDataCloud", "{  \"RowId\": \"" + Constants.LocationConstants.ROW_ID + "\",  \"UserKey\": \"" +
                        userKey + "\",  \"GPSDate\": \"" +
                        LastDateTime + "\",  \"Latitude\": \"" +
                        latitude + "\",  \"Longitude\": \"" +
                        longitude + "\",  \"AppSessionId\": \"" +
                        uniIdForTrackMe + "\",  \"Address\": \"" +
                        userArea + "\"}");
                Constants.LocationConstants.ROW_ID++;
            }

            if (Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS && uniIdForTrackEmContacts != null && !uniIdForTrackEmContacts.isEmpty() && uniIdForTrackEmContacts.equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) != true) {
                sendGPSData("http://gps-api.example:80/api/UserGPSDatas/PostUserGPSDataCloud", "{  \"RowId\": \"" + Constants.LocationConstants.ROW_ID + "\",  \"UserKey\": \"" +
                        userKey + "\",  \"GPSDate\": \"" +
                        LastDateTime + "\",  \"Latitude\": \"" +
                        latitude + "\",  \"Longitude\": \"" +
                        longitude + "\",  \"AppSessionId\": \"" +
                        uniIdForTrackEmContacts + "\",  \"Address\": \"" +
                        userArea + "\"}");
                Constants.LocationConstants.ROW_ID++;
            }
        } catch (Exception e) {
            // An exception in one post skips the posts after it. It is also recorded through
            // ExceptionManager.
            e.printStackTrace();
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
        }
    }
}
