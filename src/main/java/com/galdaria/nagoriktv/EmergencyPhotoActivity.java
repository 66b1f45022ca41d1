/*
 * Downloads numbered JPEG images for the newer of two emergency sessions into a fixed
 * external-storage folder and lists them; tapping an entry shows the image in a dialog. The paging
 * state is kept in static Constants counters. onCreate and the refresh item reset them, and each
 * getEmgrPhotos run reads them and then advances them for the next "more" press. The background
 * task chooses the sender or own session by comparing stored timestamps. If no sender ID is
 * stored, it first asks a web service for one. After each run it rescans the folder and rebuilds
 * the list.
 */
package com.galdaria.nagoriktv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.FileUtils;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class EmergencyPhotoActivity extends BaseActivity {


    Typeface actionBarTitleFont;

    /**
     * Parallel to emgrPhotoFiles. Both are rebuilt in the same order in onPostExecute, so a list
     * position indexes either one.
     */
    String[] emgrPhotos;
    ListView lvEmgrPhotos;

    ArrayList<File> emgrPhotoFiles;
    Button btnMorePhoto;

    private String senderSessionId, ownSessionId,senderSessionIdReceivedTime,ownSessionIdGeneratedTIme;
    /**
     * They start at the epoch so the comparison in doInBackground works even when parsing is
     * skipped or fails.
     */
    private Date senderEmergencyReceivedDate = new Date(0), ownEmergencyClickedDate = new Date(0);
    private String actionName = "Number";
    /**
     * Set once per screen opening, so every batch downloaded here shares one name prefix.
     */
    private String DateandTime;
    private DateFormat df;
    SharedPreferences sharedPreferencesForSessionSessionID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_photo);

        lvEmgrPhotos = (ListView) findViewById(R.id.listView5);
        btnMorePhoto = (Button) findViewById(R.id.moreAudio);

        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        ActionBar actionBar = getSupportActionBar();
        initActionBar(actionBar);

        // Paging state lives in static Constants fields, so it outlives this activity and is reset
        // on every opening. The seed is the first remote image number, the batch bound is
        // inclusive, and the file number numbers local copies.
        Constants.IMAGE_BATCH_SEED = 1;

        Constants.NEW_IMAGE_FILE_NUMBER = 1;

        Constants.NUMBER_OF_IMAGE_IN_A_BATCH = 30;

        df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date today = Calendar.getInstance().getTime();
        String strDefaultDate = df.format(today);

        // get the last session ids and their times for sender and own user
         sharedPreferencesForSessionSessionID = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        senderSessionId = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, "");
        ownSessionId = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS);
        senderSessionIdReceivedTime = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);
        ownSessionIdGeneratedTIme = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);


        // Only the sentinel value blocks loading here. A missing time key falls back to the
        // current time, which counts as a real time.
        if(!senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available") || !ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available")){
            try {
                senderEmergencyReceivedDate = senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(senderSessionIdReceivedTime);
                ownEmergencyClickedDate = ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(ownSessionIdGeneratedTIme);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (Constants.IS_ACTIVATED_SOS) {
                actionName = "SOS";
            } else if (Constants.IS_ACTIVATED_TRACKME) {
                actionName = "TrackMe";
            } else if (Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS) {
                actionName = "TrackEmergency";
            }

            // The pattern has no slashes or colons, so the result can sit inside a file name.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            DateandTime = sdf.format(new Date());

            if (senderSessionId != null) {
                getEmgrPhotos();
            } else {
                Toast.makeText(getApplicationContext(), "Session ID not found", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(), getString(R.string.no_photo_found), Toast.LENGTH_SHORT).show();
        }





        // Get more emergency photos on click
        btnMorePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press fetches the next window, because the previous run advanced the static
                // counters.
                getEmgrPhotos();
            }
        });

        // to show alert dialog with selected image  when an item is clicked from the list of emergency photos
        lvEmgrPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The position maps straight into emgrPhotoFiles because the adapter's string
                // array was built from that list in the same order.
                Uri uri = Uri.parse(emgrPhotoFiles.get(position).toString());
                String filePath = uri.getPath();

                AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyPhotoActivity.this);
                View _view = getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
                builder.setView(_view);

                ImageView imgView = (ImageView) _view.findViewById(R.id.imageView4);
                // decodeFile reads the whole image on the UI thread at full size.
                imgView.setImageBitmap(BitmapFactory.decodeFile(filePath));
                AlertDialog _alertDialog = builder.create();
                _alertDialog.show();



            }
        });

    }


    /**
     * Returns the ".jpg" files directly inside root, without recursion. A missing or unreadable
     * folder makes listFiles return null, which yields an empty list.
     */
    private ArrayList<File> findEmgAudios(File root) {
        ArrayList<File> allAudios = new ArrayList<File>();
        File[] files = root.listFiles();
        if (files != null && files.length > 0) {
            for (File singleFiles : files) {
                if (singleFiles.getName().toString().endsWith(".jpg")) {
                    allAudios.add(singleFiles);
                }
            }
        }
        return allAudios;
    }

    /**
     * Thread to download the next batch of emergency photos and list them
     */
    private void getEmgrPhotos() {
        // onPreExecute and onPostExecute run on the UI thread, and doInBackground does the network
        // and disk work. The two share the folder path and the static counters.
        AsyncTask downloadEmgrAudio = new AsyncTask() {
            ProgressDialog pdWaitMessage;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                pdWaitMessage = new ProgressDialog(EmergencyPhotoActivity.this);
                pdWaitMessage.setCancelable(false);
                pdWaitMessage.setTitle(getString(R.string.please_wait));
                pdWaitMessage.setMessage(getString(R.string.emg_photo_downloading));

                // Cancel only dismisses the dialog; the background task keeps running and
                // onPostExecute still updates the list.
                pdWaitMessage.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

                pdWaitMessage.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        // The negative button can only be fetched once the dialog is showing, so
                        // its colour is set in onShow.
                        pdWaitMessage.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                });

                pdWaitMessage.show();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                File folderName = new File(Environment.getExternalStorageDirectory() + "/DNCC_PHOTOS");
                // Runs before every batch, so the folder is handled again on each refresh and each
                // "more" press.
                FileUtils.deleteDirectoryChildElements(folderName);
                // With no stored sender ID, the task first asks the session service for one, using
                // a stored sender user name or a fixed default. A parse failure is logged and
                // senderSessionId stays empty.
                if (senderSessionId.equals("")) {
                    String senderUserNameInMessage = sharedPreferencesForSessionSessionID.getString("SENDERUSERNAMEINMESSAGE", "demo");
                    String urlGetSessionID = "http://session-service.example:80/api/EmergencyEventLog/GetActiveEmergencySessionId?serderUserName=" + Uri.encode(senderUserNameInMessage);
                    String response = ServiceManager.CallGetService(urlGetSessionID);

                    //parse the response and get the EmerSessionID
                    try {
                        parseJsonToGetLastSessionID(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.FCM.SENDER_USER_KEY_FOR_TRACING_LOCATION, e);
                    }
                }
                // The bounds are inclusive. On the first run, with seed 1 and bound 30, the loop
                // requests images 1 through 30.
                for (int mCounter = Constants.IMAGE_BATCH_SEED; mCounter <= Constants.NUMBER_OF_IMAGE_IN_A_BATCH; mCounter++) {
                    String requestUrl;
                    // A strictly newer sender time selects the sender session; a tie or an older
                    // sender time selects the user's own session.
                    if (senderEmergencyReceivedDate.compareTo(ownEmergencyClickedDate) > 0) {
                        requestUrl = "http://media-store.example/complaint-picture/" + senderSessionId + "-image-" + mCounter + ".jpg";
                    } else {
                        requestUrl = "http://media-store.example/complaint-picture/" + ownSessionId + "-image-" + mCounter + ".jpg";
                    }
                    try {
                        URL url = new URL(requestUrl);
                        URLConnection ucon = url.openConnection();
                        InputStream is = ucon.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);

                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        int current = 0;
                        byte[] data = new byte[50];
                        try {
                            // Copies the stream into memory in 50-byte chunks until read returns
                            // -1.
                            while ((current = bis.read(data, 0, data.length)) != -1) {
                                buffer.write(data, 0, current);
                            }
                        } finally {
                            bis.close();
                        }

                        // An empty body writes no file and does not advance the local file number.
                        if (buffer != null && buffer.size() > 0) {
                            if (!folderName.isDirectory()) {
                                folderName.mkdir();
                            }

                            // Local names concatenate "-000" with the counter, so file number 12
                            // gives the ending "-00012.jpg".
                            File emgAudioFile = new File(
                                    Environment.getExternalStorageDirectory() + "/DNCC_PHOTOS",
                                    "/Image-" + DateandTime + "-000" + Constants.NEW_IMAGE_FILE_NUMBER + ".jpg");
                            FileOutputStream fos = new FileOutputStream(emgAudioFile);
                            try {
                                fos.write(buffer.toByteArray());
                            } finally {
                                fos.close();
                            }

                            // The counter advances only after a file is written, so local numbers
                            // stay consecutive even when remote image numbers are missing.
                            Constants.NEW_IMAGE_FILE_NUMBER++;
                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Moves the window forward. After the first run the seed is 31 and the bound is 30
                // plus NUMBER_OF_ITEMS_IN_LIST.
                Constants.IMAGE_BATCH_SEED = Constants.NUMBER_OF_IMAGE_IN_A_BATCH + 1;
                Constants.NUMBER_OF_IMAGE_IN_A_BATCH += Constants.NUMBER_OF_ITEMS_IN_LIST;
                return null;
            }

            @Override
            protected void onPostExecute(Object _o) {
                super.onPostExecute(_o);

                if (pdWaitMessage != null) {
                    pdWaitMessage.dismiss();
                }

                File filePath = new File(Environment.getExternalStorageDirectory() + "/DNCC_PHOTOS");
                // Lists every ".jpg" in the folder, not just those from this run.
                emgrPhotoFiles = findEmgAudios(filePath);
                emgrPhotos = new String[emgrPhotoFiles.size()];

                for (int i = 0; i < emgrPhotoFiles.size(); i++) {
                    emgrPhotos[i] = emgrPhotoFiles.get(i).getAbsoluteFile().getName().toString();
                }

                // An empty folder leaves the previous adapter in place and only shows the toast.
                if (emgrPhotos != null && emgrPhotos.length > 0) {
                    ArrayAdapter<String> audioList = new ArrayAdapter<>(getApplicationContext(),
                            android.R.layout.simple_list_item_1, emgrPhotos);

                    lvEmgrPhotos.setAdapter(audioList);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.no_photo_found), Toast.LENGTH_SHORT).show();
                }
            }
        };
        downloadEmgrAudio.execute();
    }

    /**
     * Expects a JSON object with an "EmerSessionID" string. A missing key or invalid JSON throws,
     * and the caller catches and logs it.
     */
    private void parseJsonToGetLastSessionID(String response) throws Exception {
        JSONObject jObject = new JSONObject(response);
        senderSessionId = jObject.getString("EmerSessionID");
    }


    public void initActionBar(ActionBar actionBar) {
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_actiobar, null);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setCustomView(v);
        actionBar.setBackgroundDrawable(new ColorDrawable(0xFF6AB0E4));

        // Unlike the information screen, this title keeps its default text size.
        TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.actionbar_emg_photo));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_emg_audio_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.refresh:
                // Refresh restores the same starting counters as onCreate, so the reload starts
                // again from image 1 and file number 1.
                Constants.IMAGE_BATCH_SEED = 1;
                Constants.NEW_IMAGE_FILE_NUMBER = 1;
                Constants.NUMBER_OF_IMAGE_IN_A_BATCH = 30;
                getEmgrPhotos();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
