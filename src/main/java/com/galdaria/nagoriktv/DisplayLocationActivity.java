package com.galdaria.nagoriktv;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.galdaria.nagoriktv.tasks.UserGPSDataTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Map screen that refreshes the user's GPS data on a timer and on the refresh menu item, passing
 * the map to UserGPSDataTaskAsync.
 */
public class DisplayLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    Typeface actionBarTitleFont;
    private GoogleMap mMap;
    SharedPreferences sharedPreferencesForSenderSession;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    private Handler mHandler = new Handler();
    private Timer mTimer = null; // timer handling
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_location);
        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        initActionBar(getSupportActionBar());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously, and mMap stays null until onMapReady runs.
        mapFragment.getMapAsync(this);

        if (mTimer != null) {
            mTimer.cancel();
        } else {
            // recreate new
            mTimer = new Timer();
        }

        SharedPreferences preferencesForWakeUpFrequency = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The period is this stored value plus 10000 ms. For example, a stored 5000 gives a fetch
        // every 15000 ms. The first run has no delay, so it can start before onMapReady and pass a
        // null map to the task.
        Integer wakeUpFrequency = preferencesForWakeUpFrequency.getInt(Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER, Constants.EXTRA_FREQUENCY_VALUE);
        // schedule task
        mTimer.scheduleAtFixedRate(new GPSDataTimerTask(), 0, wakeUpFrequency+10000L);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setBuildingsEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops future timer runs. A runnable already posted to mHandler can still call
        // getUserGPSData.
        mTimer.cancel();
    }

    public void getUserGPSData()
    {
        // From API 11 the task runs on the shared thread pool, so a timer fetch and a manual
        // refresh can overlap instead of queuing.
        if (Build.VERSION.SDK_INT >= 11)
        {
            new UserGPSDataTaskAsync(this, mMap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            new UserGPSDataTaskAsync(this, mMap).execute();
        }
    }

    public void initActionBar(ActionBar supportActionBar)
    {
        ViewGroup v = (ViewGroup)getLayoutInflater().inflate(R.layout.custom_actiobar, null);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back);
        supportActionBar.setCustomView(v);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#6AB0E4")));

        TextView actionBarTitle =(TextView)findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.locations));
        actionBarTitle.setTypeface (actionBarTitleFont);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.custom_menu_display_location, menu);
        // The menu is inflated first so that the refresh item exists before the superclass adds
        // its own items.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            // Fetches at once, independently of the timer schedule.
            case R.id.refresh:
                getUserGPSData();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    /**
     * TimerTask.run executes on the Timer's background thread. Posting to mHandler moves the fetch
     * onto the main thread, where the AsyncTask is started and the map is touched.
     */
    class GPSDataTimerTask extends TimerTask
    {
        @Override
        public void run() {

            // run on the main thread
            mHandler.post(new Runnable()
            {

                @Override
                public void run() {
                    getUserGPSData();
                }

            });
        }

    }
}
