package com.galdaria.nagoriktv;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;

/**
 * A form for the user's feedback: sends the text, the user key and the last known location (when
 * there is one) to Feedbacks/PostFeedback. An empty text is refused.
 */
public class FeedbackSubmissionActivity extends BaseActivity {

    EditText etFeedback;
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_submission);
        getSupportActionBar().setTitle(R.string.feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etFeedback = (EditText) findViewById(R.id.etFeedback);
        btnSend = (Button) findViewById(R.id.btnSendFeedback);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etFeedback.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                btnSend.setEnabled(false);
                new PostFeedbackTask(text, lastKnownLocation()).execute();
            }
        });
    }

    private Location lastKnownLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private class PostFeedbackTask extends AsyncTask<Object, Object, String> {
        private final String text;
        private final Location location;

        PostFeedbackTask(String text, Location location) {
            this.text = text;
            this.location = location;
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                JSONObject body = new JSONObject();
                body.put("UserKey", Constants.USER_KEY_INT_FROM_SERVER);
                body.put("FeedbackText", text);
                if (location != null) {
                    body.put("Latitude", location.getLatitude());
                    body.put("Longitude", location.getLongitude());
                }
                return ServiceManager.CallPostService("http://backend.example:80/api/Feedbacks/PostFeedback", body.toString());
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            btnSend.setEnabled(true);
            if (result != null && result.trim().equalsIgnoreCase("true")) {
                etFeedback.setText("");
                Toast.makeText(getApplicationContext(), R.string.feedback_sent, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), R.string.feedback_not_sent, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            startActivity(new Intent(getApplicationContext(), MediaActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
