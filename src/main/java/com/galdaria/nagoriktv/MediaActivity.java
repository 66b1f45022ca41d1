/*
 * Serves as the app's main media menu. Image taps open the archive, live TV and guide screens
 * directly, while chat, offers, feedback and the emergency menu item send the user to
 * LoginActivity first whenever Constants.IS_ALREADY_LOGGED_IN is false. Language, login state and
 * the user key are shared static fields in Constants that this screen reads and writes. The
 * options menu shows the current language and notification preference, and each time it is built
 * while logged in it posts that preference to the server on a background task. Changing either
 * setting stores the new value and restarts the activity through refreshActivity, which rebuilds
 * the layout and the menu.
 */
package com.galdaria.nagoriktv;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

public class MediaActivity extends BaseActivity {

	ImageView ivVideoArchive, ivVideosOnDemand, ivLiveVideos, ivChat, ivOffers, ivFeedback,ivTvGuide;
	TextView tvVideosOnDemand, tvLiveVideo, tvChat, tvGuide, tvOffers, tvFeedback, tvUrbanLab,tvUrbanLabInitial,tvUrbanLabTermination;
	/**
	 * Request code that onRequestPermissionsResult matches; results with any other code are passed
	 * to the superclass.
	 */
	private static final int LOCATION_PERMISSIONS_REQUEST = 1;


	Typeface actionBarTitleFont;
	Typeface layoutFonts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);

		// Resets the shared static isBack flag each time this screen is created, including after
		// refreshActivity restarts it.
		Constants.isBack = false;

		// Fonts are loaded before the views are looked up so the setTypeface calls below can use
		// them.
		actionBarTitleFont = AppFontUtils.getActionBarFont(this);
		layoutFonts = AppFontUtils.getBodyFont(this);

		// initActionBar dereferences the bar it is given, so the activity's theme must supply a
		// support action bar.
		initActionBar(getSupportActionBar());

		ivLiveVideos = (ImageView) findViewById(R.id.ivLiveVideo);
		ivVideosOnDemand = (ImageView) findViewById(R.id.ivVideosOnDemand);
		ivTvGuide = (ImageView) findViewById(R.id.ivTvGuide);
		ivChat = (ImageView) findViewById(R.id.ivChat);
		ivOffers = (ImageView) findViewById(R.id.offersImageView);
		ivFeedback = (ImageView) findViewById(R.id.feedbackImageView);


		tvVideosOnDemand = (TextView) findViewById(R.id.tvVideosOnDemand);
		tvLiveVideo = (TextView) findViewById(R.id.tvLiveVideo);
		tvGuide = (TextView)findViewById(R.id.tvGuide);
		tvChat = (TextView) findViewById(R.id.tvChat);
		tvOffers = (TextView) findViewById(R.id.offersTextView);
		tvFeedback = (TextView) findViewById(R.id.feedbackTextView);
		// These three generic ids hold the credit text; only tvUrbanLab gets the clickable link
		// set at the end of onCreate.
		tvUrbanLab = (TextView)findViewById(R.id.textView16);
		tvUrbanLabInitial = (TextView)findViewById(R.id.textView15);
		tvUrbanLabTermination = (TextView)findViewById(R.id.textView25);

		tvVideosOnDemand.setTypeface(layoutFonts);
		tvLiveVideo.setTypeface(layoutFonts);
		tvGuide.setTypeface(layoutFonts);
		tvChat.setTypeface(layoutFonts);
		tvOffers.setTypeface(layoutFonts);
		tvUrbanLab.setTypeface(layoutFonts);
		tvUrbanLabInitial.setTypeface(layoutFonts);
		tvUrbanLabTermination.setTypeface(layoutFonts);
		tvFeedback.setTypeface(layoutFonts);

		ivVideosOnDemand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), ArchiveVideoActivity.class);
				startActivity(intent);
			}
		});

		ivLiveVideos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), LiveTvActivity.class);
				startActivity(intent);
			}
		});

		ivTvGuide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TVGuideActivity.class);
                startActivity(intent);
			}
		});


		// When the user is not logged in, the "FromClass" extra records which entry point started
		// the login; the values used in this class are Chat, Offers, Feedback and Emergency.
		ivChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!Constants.IS_ALREADY_LOGGED_IN) {
					Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
					loginIntent.putExtra("FromClass", "Chat");
					startActivity(loginIntent);
				}
				else{
					Intent chatIntent = new Intent(getApplicationContext(), ChatActivity.class);
					startActivity(chatIntent);
				}
			}
		});


		ivOffers.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if(!Constants.IS_ALREADY_LOGGED_IN) {
					Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
					loginIntent.putExtra("FromClass", "Offers");
					startActivity(loginIntent);
				}
				else {
					Intent offerIntent = new Intent(getApplicationContext(), NagorikOfferTabActivity.class);
					startActivity(offerIntent);
				}
			}
		});

		// Feedback first goes through the location permission check, and both the granted and the
		// request paths end in the same login-or-feedback choice.
		ivFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                getPermissionToGetUserLocation();
			}
		});


		// Html.fromHtml turns the anchor into a URL span. LinkMovementMethod is what makes a tap
		// on that span open the link; without it the text is drawn underlined but does not
		// respond.
		String htmlString="<a href='http://www.partner-studio.example/'><u>Partner Studio</u></a>";
		tvUrbanLab.setClickable(true);
		tvUrbanLab.setMovementMethod(LinkMovementMethod.getInstance());
		tvUrbanLab.setText(Html.fromHtml(htmlString),TextView.BufferType.SPANNABLE);

	}

	/**
	 * Replaces the default title with a custom layout, removes the bar's shadow by setting
	 * elevation to zero, and paints the bar white.
	 */
	public void initActionBar(ActionBar actionBar){

		// The layout is inflated with a null root, so layout_ attributes on its root element are
		// not applied when it becomes the custom view.
		ViewGroup parent = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_actionbar_media, null);
		actionBar.setElevation(0);

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(false);
		// The back indicator is set, but it stays hidden while home-as-up is disabled on the line
		// above.
		actionBar.setHomeAsUpIndicator(R.drawable.back);


		actionBar.setCustomView(parent);

		ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FFFFFF"));
		actionBar.setBackgroundDrawable(colorDrawable);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_options_media, menu);

		// The two language items show as checked or unchecked according to Constants.isBangla,
		// which onOptionsItemSelected sets before it restarts the screen.
		if(Constants.isBangla){
			menu.findItem(R.id.bangla).setChecked(true);
			menu.findItem(R.id.english).setChecked(false);
		}
		else{
			menu.findItem(R.id.english).setChecked(true);
			menu.findItem(R.id.bangla).setChecked(false);
		}

		// An absent key reads as "", and any value other than "off" (ignoring case) counts as on.
		// For example, on first run "" leads to the on branch.
		String notificationStatus = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("notification_status", "");

		if(!notificationStatus.equalsIgnoreCase("off")){
			menu.findItem(R.id.notification_on).setChecked(true);
			menu.findItem(R.id.notification_off).setChecked(false);
			// The preference is sent to the server on every menu creation while logged in. Because
			// a toggle restarts the activity, the new value is posted when the fresh menu is
			// built.
			if(Constants.IS_ALREADY_LOGGED_IN) {
				TaskPostSetNotification taskPostSetNotification = new TaskPostSetNotification();
				taskPostSetNotification.userKey = Constants.USER_KEY_INT_FROM_SERVER;
				taskPostSetNotification.isNotificationOn = true;
				// Below API 11, execute() is used because executeOnExecutor does not exist there;
				// from API 11 the task runs on the shared thread pool.
				if (Build.VERSION.SDK_INT >= 11)
					taskPostSetNotification.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				else
					taskPostSetNotification.execute();
			}
		}else{
			menu.findItem(R.id.notification_off).setChecked(true);
			menu.findItem(R.id.notification_on).setChecked(false);
			if(Constants.IS_ALREADY_LOGGED_IN) {
				TaskPostSetNotification taskPostSetNotification = new TaskPostSetNotification();
				taskPostSetNotification.userKey = Constants.USER_KEY_INT_FROM_SERVER;
				taskPostSetNotification.isNotificationOn = false;
				if (Build.VERSION.SDK_INT >= 11)
					taskPostSetNotification.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				else
					taskPostSetNotification.execute();
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The caller must set userKey and isNotificationOn before executing; doInBackground reads both
	 * on a worker thread.
	 */
	public class TaskPostSetNotification extends AsyncTask<Object, Object, Object> {
		public int userKey;
		public boolean isNotificationOn;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {

			try {
				// Both values go in the query string and the body is an empty JSON object. For
				// example, userKey 42 with notifications on produces
				// ...SetNotification?userKey=42&isNotificationOn=true.
				String postUrl = "http://videoarchive-api.example:80/api/Users/SetNotification?userKey="+userKey +"&isNotificationOn="+isNotificationOn;
				String rawJsonData = "{}";
				ServiceManager.CallPostService(postUrl, rawJsonData);

			} catch (Exception ex) {
				ex.printStackTrace();
				ExceptionManager.InsertErrorInfo(0, ex);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);

		}
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);

		// Reapplies the chosen language to the resources after a configuration change.
		languageManager.setLanguage(getResources());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Both CURRENT_LANGUAGE and isBangla are written, and onCreateOptionsMenu reads isBangla,
		// so the two must be kept in step.
		if(item.getItemId() == R.id.bangla){
			Constants.CURRENT_LANGUAGE = "bn";
			Constants.isBangla = true;
			languageManager.setLanguage(getResources());
			refreshActivity();
		}
		else if(item.getItemId() == R.id.english){
			Constants.CURRENT_LANGUAGE = "en";
			Constants.isBangla = false;
			languageManager.setLanguage(getResources());
			refreshActivity();
		}else if(item.getItemId() == R.id.action_top_videos){
			startActivity(new Intent(getApplicationContext(), TrendingArchiveActivity.class));
		}else if(item.getItemId() == R.id.action_help){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri. parse("https://tvapp.example/app/help.html"));
			startActivity(i);
		}else if(item.getItemId() == R.id.action_emergency){
			if(!Constants.IS_ALREADY_LOGGED_IN) {
				Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
				loginIntent.putExtra("FromClass", "Emergency");
				startActivity(loginIntent);
			}
			else {
				startActivity(new Intent(getApplicationContext(), EmergencyActivity.class));
			}
		}else if(item.getItemId() == R.id.notification_on){
			// "On" is stored as an empty string, the same value a missing key reads as, so
			// onCreateOptionsMenu treats it exactly like the default.
			SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor Ed=sp.edit();
			Ed.putString("notification_status", "");
			Ed.commit();
			refreshActivity();

		}else if(item.getItemId() == R.id.notification_off){
			SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor Ed=sp.edit();
			Ed.putString("notification_status", "off");
			Ed.commit();
			refreshActivity();
		}



		// Items handled by the if-chain above also reach this switch. They fall to default, so the
		// method returns the superclass result for them; only home finishes the screen and returns
		// true.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * The current instance is finished and a new one is started, so the layout, fonts and menu are
	 * rebuilt with the language or preference just stored.
	 */
	private void refreshActivity(){
		final Intent intent = new Intent(this, MediaActivity.class);
		finish();
		startActivity(intent);
	}


	/**
	 * Checks for fine location permission. If it is missing it asks for it and lets
	 * onRequestPermissionsResult continue; if it is already granted it opens login or feedback
	 * directly. requestPermissions and shouldShowRequestPermissionRationale are the framework's
	 * API 23 methods.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void getPermissionToGetUserLocation(){
		int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

		if (permissionCheck !=PackageManager.PERMISSION_GRANTED)
		{
			if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
			{

			}
			// Only one permission is requested, so the result arrives with a single-entry
			// grantResults under LOCATION_PERMISSIONS_REQUEST.
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSIONS_REQUEST);
		}
		else
		{
            // Already granted: no prompt is shown, and the user goes straight to login or feedback
            // depending on the shared login flag.
            if(!Constants.IS_ALREADY_LOGGED_IN) {
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                loginIntent.putExtra("FromClass", "Feedback");
                startActivity(loginIntent);
				 }
			else{
			Intent feedbackIntent = new Intent(getApplicationContext(), FeedbackSubmissionActivity.class);
			startActivity(feedbackIntent);
			 }
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		switch (requestCode) {
			case LOCATION_PERMISSIONS_REQUEST:
				// An empty grantResults, as when the prompt is dismissed, fails the length check
				// and is reported as denied.
				if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					Toast.makeText(this, "Access Location permission granted", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(this, "Access Location permission denied", Toast.LENGTH_SHORT).show();
				}

				// Feedback opens whether or not location access was granted
				if(!Constants.IS_ALREADY_LOGGED_IN) {
					Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
					loginIntent.putExtra("FromClass", "Feedback");
					startActivity(loginIntent);
				}
				else{
					Intent feedbackIntent = new Intent(getApplicationContext(), FeedbackSubmissionActivity.class);
					startActivity(feedbackIntent);
				}

				break;
			default:
				// Request codes this class did not issue are passed to the superclass unchanged.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
}
