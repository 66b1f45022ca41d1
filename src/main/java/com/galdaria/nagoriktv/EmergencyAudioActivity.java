/*
 * Lists and plays emergency audio clips downloaded for whichever stored emergency session is
 * newer. onCreate reads two session keys and their times from the default shared preferences,
 * parses the times and starts getEmgAudios. That method runs a background task which clears the
 * local records folder, may look up the sender's session key from a web service, downloads
 * numbered .3gp clips and writes them to external storage. When the task finishes, the folder is
 * rescanned and the file names fill the list. Tapping a row opens a player dialog whose handlers
 * all share the single static MediaPlayer. Batch bounds and the file counter are static fields on
 * Constants: they are reset in onCreate and on refresh and advanced after each batch, so the more
 * button carries on from where the last batch stopped.
 */
package com.galdaria.nagoriktv;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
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

public class EmergencyAudioActivity extends BaseActivity {

    /**
     * Starts as a new player with no track loaded. The dialog handlers replace it with
     * MediaPlayer.create results, so every handler reads the field afresh rather than keeping its
     * own reference.
     */
    private static MediaPlayer mediaPlayer = new MediaPlayer();

    Button btnMoreAudio;

    /**
     * Filled in onPostExecute from the records folder; index i here matches emgRecords[i] and list
     * row i.
     */
    ArrayList<File> emgAudios;
    ListView lvEmgRecords;
    String[] emgRecords;
    private Uri uri;

    /**
     * The epoch defaults make a missing or unparsed time lose the later-session comparison in
     * doInBackground.
     */
    private Date senderEmergencyReceivedDate = new Date(0), ownEmergencyClickedDate = new Date(0);
    /**
     * The two times are strings in the MM/dd/yyyy HH:mm:ss pattern that df parses.
     */
    private String senderSessionId, ownSessionId, senderSessionIdReceivedTime, ownSessionIdGeneratedTIme;
    /**
     * Set once per onCreate, so every file written while this activity lives shares this prefix
     * and differs only by NEW_AUDIO_FILE_NUMBER.
     */
    private String DateandTime;
    private DateFormat df;
    SharedPreferences sharedPreferencesForSessionSessionID;


    private String actionName = "Number";
    Typeface actionBarTitleFont;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_audio);


        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        lvEmgRecords = (ListView) findViewById(R.id.listView5);
        btnMoreAudio = (Button) findViewById(R.id.moreAudio);
        initActionBar(getSupportActionBar());

        // Resets the paging state: the first batch requests clips 1 to 30, and written files are
        // numbered from 1.
        Constants.AUDIO_BATCH_SEED = 1;
        Constants.NEW_AUDIO_FILE_NUMBER = 1;
        Constants.NUMBER_OF_AUDIO_IN_A_BATCH = 30;


        // df also parses the stored times, so a stored string in any other pattern throws
        // ParseException and keeps the epoch default.
        df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date today = Calendar.getInstance().getTime();
        // Default for a missing time key, so a session with no recorded time counts as created
        // now.
        String strDefaultDate = df.format(today);

        sharedPreferencesForSessionSessionID = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        senderSessionId = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, "");
        // A missing own key falls back to the key held in Constants from the server.
        ownSessionId = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS);
        senderSessionIdReceivedTime = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);
        ownSessionIdGeneratedTIme = sharedPreferencesForSessionSessionID.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME, strDefaultDate);


        // Only when both stored times hold this marker does the screen show a toast and skip the
        // download on open; the buttons below are still wired, so the user can fetch anyway.
        if (senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available") && ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available")) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_audio_found), Toast.LENGTH_SHORT).show();
        } else {


            // Both parses share one try, so if the sender time fails to parse, the own time is not
            // parsed either and both keep their epoch defaults.
            try {
                senderEmergencyReceivedDate = senderSessionIdReceivedTime.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(senderSessionIdReceivedTime);
                ownEmergencyClickedDate = ownSessionIdGeneratedTIme.equalsIgnoreCase(" No Session Available") ? new Date(0) : df.parse(ownSessionIdGeneratedTIme);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }


            if (Constants.IS_ACTIVATED_SOS) {
                actionName = "SOS";
            } else if (Constants.IS_ACTIVATED_TRACKME) {
                actionName = "TrackMe";
            } else if (Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS) {
                actionName = "TrackEmergency";
            }
            // Underscore and hyphen pattern, used as the prefix of downloaded file names.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            DateandTime = sdf.format(new Date()).toString();


            // A download starts on open only if both keys are non-null; otherwise only a toast is
            // shown.
            if (senderSessionId != null && ownSessionId != null) {
                getEmgAudios();
            } else {

                Toast.makeText(getApplicationContext(), "Session ID not found", Toast.LENGTH_SHORT).show();
            }

        }


        // Each tap fetches the next batch of clip numbers, because the previous run advanced the
        // Constants bounds.
        btnMoreAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getEmgAudios();
            }
        });

        // position indexes emgAudios directly because the adapter was built from the same order.
        lvEmgRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                final Dialog dialog = new Dialog(EmergencyAudioActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.play_records);
                final Button btnPlayPause = (Button) dialog.findViewById(R.id.btnPlayPause);
                final Button btnNxt = (Button) dialog.findViewById(R.id.btNxt);
                final Button btnPrev = (Button) dialog.findViewById(R.id.btnPrev);
                Button btnFF = (Button) dialog.findViewById(R.id.btnFF);
                Button btnBF = (Button) dialog.findViewById(R.id.btnBF);
                final ImageView imgPlayerClose = (ImageView) dialog.findViewById(R.id.ivClose);
                final SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekbar);
                // the track in the player (Next and Previous step from it) and whether it is loaded
                final int[] currentTrack = {position};
                final boolean[] trackLoaded = {false};
                seekBar.setProgress(0);
                // Before the first Play this reads the duration of whatever player the field
                // holds; Play sets the max again after starting.
                seekBar.setMax(mediaPlayer.getDuration());

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Only the bad-interleaving info code resets the label to play; other info
                        // codes are ignored.
                        if (what == MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING) {
                            btnPlayPause.setText(">");
                        }
                        return false;
                    }
                });
                // Polls the position every 100 ms. The loop ends once the position reaches the
                // duration read when the thread started, or the dialog is no longer showing.
                final Thread updateSeekBar = new Thread() {
                    @Override
                    public void run() {
                        int totalDuration = mediaPlayer.getDuration();
                        int currentDuration = 0;

                        while (currentDuration < totalDuration && dialog.isShowing()) {
                            try {
                                sleep(100);
                                currentDuration = mediaPlayer.getCurrentPosition();
                                seekBar.setProgress(currentDuration);
                            } catch (InterruptedException | IllegalStateException e) {
                                // Next and Previous release the player this read may still hold
                                e.printStackTrace();
                            }
                        }
                    }
                };


                imgPlayerClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // Toggles play and pause; the label shows || while playing and > while paused.
                btnPlayPause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mediaPlayer.isPlaying()) {
                            btnPlayPause.setText(">");
                            mediaPlayer.pause();
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                        } else {
                            btnPlayPause.setText("||");
                            // The first Play loads the selected file; later taps resume the paused
                            // player without reloading.
                            if (!trackLoaded[0]) {
                                uri = Uri.parse(emgAudios.get(currentTrack[0]).toString());
                                mediaPlayer = MediaPlayer.create(getApplicationContext(), uri);
                                trackLoaded[0] = true;
                            }
                            mediaPlayer.start();
                            seekBar.setMax(mediaPlayer.getDuration());


                            // start thread to update seekbar (a thread runs once: not again after a track ends)
                            if (updateSeekBar.getState() == Thread.State.NEW) {
                                updateSeekBar.start();
                            }
                        }
                    }
                });

                // Jumps 500 ms forward from the current position.
                btnFF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 500);
                    }
                });

                // Jumps 500 ms back from the current position.
                btnBF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 500);
                    }
                });

                btnNxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The old player is released before the field is replaced, so no other
                        // handler may keep using it.
                        mediaPlayer.stop();
                        mediaPlayer.release();

                        // Wraps at the end: with 5 files, index 4 becomes 0.
                        currentTrack[0] = (currentTrack[0] + 1) % emgAudios.size();
                        // Marked loaded so a later Play resumes this player instead of reloading
                        // the originally tapped track.
                        trackLoaded[0] = true;
                        uri = Uri.parse(emgAudios.get(currentTrack[0]).toString());
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), uri);
                        mediaPlayer.start();
                        seekBar.setMax(mediaPlayer.getDuration());
                        // Read right after start, the position is near 0, so the seekTo below
                        // keeps playback at the start.
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                        mediaPlayer.seekTo(seekBar.getProgress());


                    }
                });

                btnPrev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mediaPlayer.stop();
                        mediaPlayer.release();

                        // Wraps at the start: with 5 files, index 0 becomes 4.
                        currentTrack[0] = currentTrack[0] - 1 < 0 ? emgAudios.size() - 1 : currentTrack[0] - 1;
                        trackLoaded[0] = true;
                        uri = Uri.parse(emgAudios.get(currentTrack[0]).toString());
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), uri);
                        mediaPlayer.start();
                        seekBar.setMax(mediaPlayer.getDuration());
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                        mediaPlayer.seekTo(seekBar.getProgress());


                    }
                });

                // Stopping on dismiss also ends the seek bar thread, whose loop checks isShowing.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //stop the audio playback
                        mediaPlayer.stop();
                    }
                });


                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks only when the drag is released, not on every progress change.
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                });

                dialog.show();
            }



        });

    }


    /**
     * Scans only the top level of root and keeps names ending in .3gp, in the order listFiles
     * returns. If the folder is missing, unreadable or empty, listFiles gives null or an empty
     * array and the result is an empty list.
     */
    private ArrayList<File> findEmgAudios(File root) {
        ArrayList<File> allAudios = new ArrayList<File>();
        File[] files = root.listFiles();
        if (files != null && files.length > 0) {
            for (File singleFiles : files) {

                if (singleFiles.getName().toString().endsWith(".3gp")) {

                    allAudios.add(singleFiles);


                }
            }
        }


        return allAudios;
    }


    /**
     * Downloads one batch off the main thread, then refreshes the list on the main thread.
     */
    private void getEmgAudios() {

        new AsyncTask() {

            ProgressDialog pdWaitMessage;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                pdWaitMessage = new ProgressDialog(EmergencyAudioActivity.this);
                pdWaitMessage.setCancelable(false);
                pdWaitMessage.setTitle(EmergencyAudioActivity.this.getString(R.string.please_wait));
                pdWaitMessage.setMessage(EmergencyAudioActivity.this.getString(R.string.emg_audio_downloading));
                // The Cancel button only dismisses the dialog; the background task keeps running.
                pdWaitMessage.setButton(DialogInterface.BUTTON_NEGATIVE, EmergencyAudioActivity.this.getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // The color is set in onShow because getButton returns the button only once the
                // dialog has been shown.
                pdWaitMessage.setOnShowListener( new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        pdWaitMessage.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                });
                pdWaitMessage.show();




            }


            @Override
            protected Object doInBackground(Object[] params) {

                File file = new File(Environment.getExternalStorageDirectory() + "/DNCC_RECORDS");

                // The folder is emptied at the start of every batch, so the list afterward holds
                // only this batch's files, while NEW_AUDIO_FILE_NUMBER keeps counting across
                // batches.
                FileUtils.deleteDirectoryChildElements(file);


                // When no sender key was stored, the sender's active session key is looked up by
                // the user name saved under this preference, defaulting to demo, and written into
                // senderSessionId.
                if (senderSessionId.equals("")) {
                    String senderUserNameFromMessage = sharedPreferencesForSessionSessionID.getString("SENDERUSERNAMEINMESSAGE", "demo");
                    String urlForLatestSessionIDFromEventLog = "http://archive-api.example:80/api/EmergencyEventLog/GetActiveEmergencySessionId?serderUserName="
                            + Uri.encode(senderUserNameFromMessage);

                    String jsonResultForLatestSessionIDFromEventLog = ServiceManager.CallGetService(urlForLatestSessionIDFromEventLog);
                    try {
                        // If the reply cannot be parsed, the error is logged and senderSessionId
                        // stays as it was.
                        parseJsonToGetLastSessionID(jsonResultForLatestSessionIDFromEventLog);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.FCM.SENDER_USER_KEY_FOR_TRACING_LOCATION, e);
                    }
                }




                // Requests clip numbers from seed to the batch bound inclusive; the first run
                // covers 1 to 30.
                for (int mCounter = Constants.AUDIO_BATCH_SEED; mCounter <=Constants.NUMBER_OF_AUDIO_IN_A_BATCH; mCounter++) {
                    String url = "";
                    // Downloads the sender's session only if its time is strictly later; a tie,
                    // such as both at the epoch, picks the own session.
                    if (senderEmergencyReceivedDate.compareTo(ownEmergencyClickedDate) > 0) {
                        url = "http://media-store.example/complaint-picture/" + senderSessionId + "-audio-" + mCounter + ".3gp";
                    } else {
                        url = "http://media-store.example/complaint-picture/" + ownSessionId + "-audio-" + mCounter + ".3gp";
                    }

                    URL fileUrl;
                    try {

                        fileUrl = new URL(url);
                        URLConnection uconn = fileUrl.openConnection();
                        // A missing clip makes getInputStream throw an IOException (for HTTP, a
                        // 404 gives FileNotFoundException), which the catch below logs before the
                        // loop moves to the next number.
                        InputStream is = uconn.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);

                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        int current = 0;
                        // The clip is read in 50-byte chunks and held in memory before it is
                        // written.
                        byte[] data = new byte[50];
                        try {
                            while ((current = bis.read(data, 0, data.length)) != -1) {
                                buffer.write(data, 0, current);

                            }
                        } finally {
                            bis.close();
                        }


                        // Only a non-empty download becomes a file and advances the counter.
                        if (buffer != null && buffer.size() > 0) {

                            if (!file.isDirectory()) {
                                file.mkdir();
                            }
                            try {
                                // The counter is appended after _000, so counter 3 gives _0003 and
                                // counter 12 gives _00012.
                                File emgAudioFile = new File(Environment.getExternalStorageDirectory() + "/DNCC_RECORDS",
                                        "/Audio_" + DateandTime + "_000" + Constants.NEW_AUDIO_FILE_NUMBER + ".3gp");
                                // An existing file with this name is left untouched, but the
                                // counter still advances below.
                                if (!emgAudioFile.exists()) {
                                    FileOutputStream fos = new FileOutputStream(emgAudioFile);
                                    try {
                                        fos.write(buffer.toByteArray());
                                    } finally {
                                        fos.close();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Constants.NEW_AUDIO_FILE_NUMBER++;


                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                // Moves the window forward: after 1 to 30, the next batch starts at 31 and ends at
                // 30 plus NUMBER_OF_ITEMS_IN_LIST.
                Constants.AUDIO_BATCH_SEED = Constants.NUMBER_OF_AUDIO_IN_A_BATCH + 1;
                Constants.NUMBER_OF_AUDIO_IN_A_BATCH = Constants.NUMBER_OF_AUDIO_IN_A_BATCH + Constants.NUMBER_OF_ITEMS_IN_LIST;

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                if(pdWaitMessage!=null){
                    pdWaitMessage.dismiss();
                }




                // The whole folder is rescanned; since it was cleared at the start of this batch,
                // the list shows only this batch's files.
                File filePath = new File(Environment.getExternalStorageDirectory() + "/DNCC_RECORDS");

                emgAudios = findEmgAudios(filePath);
                  emgRecords = new String[emgAudios.size()];
                  for (int i = 0; i < emgAudios.size(); i++) {

                      emgRecords[i] = emgAudios.get(i).getAbsoluteFile().getName().toString();
                }

                // With no files, only a toast is shown and the adapter already on the list is left
                // in place.
                if (emgRecords != null && emgRecords.length>0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                            android.R.layout.simple_list_item_1, emgRecords);
                    lvEmgRecords.setAdapter(adapter);
                    } else {
                    Toast.makeText(getApplicationContext(), EmergencyAudioActivity.this.getString(R.string.no_audio_found), Toast.LENGTH_SHORT).show();

                    }

            }

        }.execute();

    }

    /**
     * Throws if the reply is not a JSON object or lacks EmerSessionID; the caller catches and logs
     * this.
     */
    private void parseJsonToGetLastSessionID(String inputString) throws Exception {
        JSONObject jsonObj = new JSONObject(inputString);
        senderSessionId = jsonObj.getString("EmerSessionID");
    }

    /**
     * Replaces the standard title with an inflated custom view. The title TextView is found only
     * after setCustomView has attached that view.
     */
    public void initActionBar(ActionBar supportActionBar) {

        //Set custom title view with custom font in the action bar
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.custom_actiobar, null);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back);
        supportActionBar.setCustomView(viewGroup);
        // ARGB value with full alpha, so the bar background is opaque.
        supportActionBar.setBackgroundDrawable(new ColorDrawable(0xFF6AB0E4));
        TextView mTitleTv = (TextView) findViewById(R.id.textView14);
        mTitleTv.setText(getString(R.string.actionbar_emg_audio));
        mTitleTv.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_emg_audio_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up arrow just closes the activity.
            case android.R.id.home:
                finish();
                break;
            // Refresh resets the paging state to the same values as onCreate and fetches the first
            // batch again.
            case R.id.refresh:
                Constants.AUDIO_BATCH_SEED = 1;
                Constants.NEW_AUDIO_FILE_NUMBER = 1;
                Constants.NUMBER_OF_AUDIO_IN_A_BATCH = 30;
                getEmgAudios();
                break;


            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items return true so the event is consumed.
        return true;
    }


}
