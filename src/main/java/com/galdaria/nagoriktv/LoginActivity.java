/*
 * Signs the user in to the app's server by three routes: a typed username and password, Google
 * Sign-In, and Facebook Login. All three end in authenticate, which posts JSON to the server's
 * Login endpoint and copies the reply into static fields and into
 * Constants.isLoggerUnamePwdCorrect. Each route makes its network call inside an AsyncTask, and
 * that task's onPostExecute reads the static fields and the shared Constants flags to choose the
 * outcome. On success the reply is written to two preference stores and to Constants, a
 * liked-videos fetch is started, and the screen named by the FromClass extra is opened. A Google
 * user the server reports as unknown, or a Facebook user whose login is refused, is first
 * registered through postUserCreate and then logged in again; the Facebook route asks for a phone
 * number before it registers.
 */
package com.galdaria.nagoriktv;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.tasks.GetLikedVideoIdTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements OnConnectionFailedListener because googleSign passes this activity to
 * enableAutoManage as its connection-failure listener.
 */
public class LoginActivity extends BaseActivity implements
		GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Request code used by getPermissionToReadPhoneState and matched in
	 * onRequestPermissionsResult; results with any other code go to the superclass.
	 */
	private static final int READ_PHONE_STATE_PERMISSIONS_REQUEST = 1;
	Button btnLogin;
	Button btnCreateNewAc;
	EditText etUname, etUpass;
	CheckBox chkRememberLogin;
	/**
	 * preferences is the private file named some, which holds the remembered credentials and the
	 * login result. preferencesForFCM is the default preferences, which holds the FCM token and
	 * the server settings saved after a login.
	 */
	SharedPreferences preferences, preferencesForFCM;
	/**
	 * Credentials remembered in the some file, read once in onCreate; each is an empty string when
	 * nothing was saved.
	 */
	private String appUsername;
	private String appPassword;
	/**
	 * Hold what the form contains when the button is clicked. authenticate also overwrites
	 * userName with the UserName of every request it sends, so after a Google or Facebook login it
	 * holds the generated name.
	 */
	private String userName;
	private String userPassword;
	/**
	 * The static fields from here down are filled by authenticate or postUserCreate on a
	 * background thread and read in onPostExecute on the main thread. Because they are static,
	 * they keep values from earlier attempts, even across instances of this activity.
	 */
	private static String userOldFCMToken;
	private String userNewFCMToken;
	private static String userFirstName;
	private static String userLastName;
	private static int existUserKey;
	private static String UserName;
	private static String UserKey;
	private static String userContactNumber;
	private static String startSMSToPolice;
	private static String stopSMSToPolice;
	private static String locationSMSToPolice;
	private static String policeNumber1;
	private static String policeNumber2;
	private static String policeNumber3;
	private static String redirectClass;
	/**
	 * Set only when the Google button is tapped. A result from the silent sign-in in googleSign
	 * therefore updates the buttons without starting a server login.
	 */
	Boolean isClicked = false;
	private static String smsService;
	/**
	 * Parsed as an int from EMERGENCYINFOUPDATEINTERVAL and saved under
	 * Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER after a successful login.
	 */
	private static int wakeUpFrequencyForServices;
	/**
	 * Parsed as a long from the reply's TRACKFAMILYTIMEOUT and saved under a key of the same name
	 * in the default preferences.
	 */
	private static long trackFamilyTimeout;
	private static int userKeyIntfromServer;
	private static boolean rememberLogin = false;
	private static boolean isLoginUserNamePasswordCorrect = false;
	/**
	 * Set true by authenticate when the reply text reports an unknown user, and false when the
	 * login is refused. The manual route clears it after showing its message.
	 */
	Boolean notExist = false;
	/**
	 * Parsed from MAXROWKEY; one more than this value is saved as ROWIDEMSERVICE.
	 */
	private static int maxRowId;
	/**
	 * These three session keys are new random UUID strings on each manual login click that reaches
	 * the network check, and are copied into Constants.
	 */
	private static String uniqueIDForSOS;
	private static String uniqueIDForTrackMe;
	private static String uniqueIDForTrackEmergencyContacts;
	/**
	 * This field has the same name as the imported Facebook LoginResult class. In type positions
	 * such as FacebookCallback<LoginResult>, Java still resolves the name to the class.
	 */
	private static String LoginResult = "";
	/**
	 * Approval flag copied from ISUSERAPPROVED in a successful Login reply and compared with true
	 * and false, ignoring case. It starts empty, so neither comparison holds before a reply
	 * arrives.
	 */
	private static String ISUSERAPPROVED = "";

	CallbackManager callbackManager;
	LoginButton loginButton;

	TextView tvLoginTxt, tvOrionInformLtd, tvHaveAccountTxt, banar;

	AlertDialog.Builder alertDialog;

	String fbUserFullName;
	String fbUserEmail;
	String fbUserGender;
	String fbUserFirstName;
	String fbUserLastName;
	String fbUserBirth;
	String fbUserLink;
	private GoogleApiClient mGoogleApiClient;
	/**
	 * The last successful Google account, stored by handleSignInResult before its email is used.
	 */
	GoogleSignInAccount acct;
	private static final String TAG = "GPlusFragent";
	private Button signInButton, signOutButton;
	private Button disconnectButton;
	private LinearLayout signOutView;
	/**
	 * Request code for the Google sign-in intent; onActivityResult reads a result with this code
	 * as a Google result.
	 */
	private int RC_SIGN_IN = 0;

	private ProgressDialog mProgressDialog;

	/**
	 * Sent as MobileId in every Login request built here; nothing in this class changes it.
	 */
	private String mobileId = "999999999999999";
	Typeface actionBarTitleFont, layoutFonts, headerFonts;
	Resources resources;
	/**
	 * Shared libphonenumber instance used by validate to parse the number typed in the Facebook
	 * phone prompt.
	 */
	protected PhoneNumberUtil mPhoneNumberUtil = PhoneNumberUtil.getInstance();

	/**
	 * Handles both the silent sign-in result from googleSign and the result of a tapped sign-in
	 * button. When isClicked is set, it derives server credentials from the account email, logs
	 * in, registers the account if the reply reports an unknown user, and logs in again. In every
	 * case it then clears isClicked and toggles the Google buttons.
	 */
	private void handleSignInResult(GoogleSignInResult result) {
		Log.d("googlesign","handleSignInResult:" + result.isSuccess());
		if (result.isSuccess()) {
			// getSignInAccount can return null even for a successful result, so the server login
			// below runs only when the account is non-null.
			acct = result.getSignInAccount();
			if (isClicked) {
				Log.d("googlesign","isclicked:" + isClicked);
				if (acct != null) {
					Log.d("googlesign","account not null");
					// Credentials come only from the part of the email before the @. For a local
					// part of sam, UserName is n_sam, Password is p_sam, and FirstName and
					// LastName are both sam. These locals shadow the static UserName field for the
					// rest of this block.
					final String UserName = "n_"
							+ acct.getEmail().toString().split("@")[0];
					final String FirstName = acct.getEmail().toString()
							.split("@")[0];
					final String LastName = acct.getEmail().toString()
							.split("@")[0];
					final String Password = "p_"
							+ acct.getEmail().toString().split("@")[0];
					final String email = acct.getEmail();
					// First login attempt for the Google account. authenticate runs off the main
					// thread behind a progress dialog that back presses cannot dismiss.
					new AsyncTask() {
						ProgressDialog pdSigningMesage;

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							Log.d("googlesign","Async task started");
							pdSigningMesage = new ProgressDialog(
									LoginActivity.this);
							pdSigningMesage.setCancelable(false);
							pdSigningMesage
									.setIndeterminateDrawable(ContextCompat
											.getDrawable(
													getApplicationContext(),
													R.drawable.my_progress_indeterminate));
							pdSigningMesage
									.setTitle(getString(R.string.please_wait));
							pdSigningMesage.setMessage(getString(R.string.sigin_in));
							// The Cancel button only closes the dialog. The background request
							// keeps running, and onPostExecute still acts on its result.
							pdSigningMesage.setButton(ProgressDialog.BUTTON_NEGATIVE,
									getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});

							// The button colour is set in the show listener because getButton
							// returns the button only once the dialog has been created and shown.
							pdSigningMesage
									.setOnShowListener(new DialogInterface.OnShowListener() {
										@Override
										public void onShow(
												DialogInterface arg0) {
											pdSigningMesage
													.getButton(
													ProgressDialog.BUTTON_NEGATIVE)
													.setTextColor(Color.BLACK);
										}
									});
							pdSigningMesage.show();
						}

						@Override
						protected Object doInBackground(Object[] params) {
							try {
								// authenticate parses this body back with JSONObject to read
								// UserName, so the concatenated string must stay valid JSON.
								authenticate(
										"http://backend.example:80/api/Users/Login",
										"{  \"UserName\": \"" + UserName
												+ "\",  \"Password\": \""
												+ Password
												+ "\",  \"MobileId\": \""
												+ mobileId
												+ "\",  \"RememberMe\": \""
												+ rememberLogin + "\"}");
							} catch (Exception e) {
								e.printStackTrace();
								// Errors are logged with user key 0 because no key is known yet.
								// The task still returns null, and onPostExecute decides the
								// outcome from the shared flags.
								ExceptionManager.InsertErrorInfo(0, e);
							}
							return null;
						}

						@Override
						protected void onPostExecute(Object o) {
							super.onPostExecute(o);
							if (pdSigningMesage != null) {
								pdSigningMesage.dismiss();
							}
							// Constants.hasCallTimedOut tells a timeout apart from a reply.
							// Constants.isLoggerUnamePwdCorrect, which authenticate sets, tells a
							// correct login from a refused one.
							if (!Constants.hasCallTimedOut) {
								if (Constants.isLoggerUnamePwdCorrect) {
									// In the some file, Guest1 gets userName, which authenticate
									// set to n_ plus the email local part. 123 gets the derived
									// password only when Remember me is on, and an empty string
									// otherwise.
									preferences = getSharedPreferences("some", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = preferences.edit();
									if (rememberLogin) {
										editor.putString("Guest1", userName);
										editor.putString("123", Password);
									} else {
										editor.putString("Guest1", userName);
										editor.putString("123", "");
									}
									editor.putBoolean("isLoginSuccess",
											isLoginUserNamePasswordCorrect);
									editor.putInt("UserKeyInt",
											userKeyIntfromServer);
									editor.putString("Token",
											userOldFCMToken);
									editor.putString("UserName", UserName);// sharePref
									editor.commit();
									// Constants mirrors the reply for other screens. On the Google
									// route, both name constants get the email local part rather
									// than names from the server.
									Constants.USER_KEY_INT_FROM_SERVER = userKeyIntfromServer;
									Constants.FCM.OLD_FCM_TOKEN_FOR_EARLIER_APP_INSTANCE =
											userOldFCMToken;
									Constants.USER_FULL_NAME_STRING_FROM_SERVER = FirstName;
									Constants.USER_NAME_STRING_FROM_SERVER = FirstName;
									Constants.Contact.IS_CONTACT_LIST_UPDATED = true;

									DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
									Date today = Calendar.getInstance().getTime();
									String startPoliceStartSessionSMSTime = df.format(today);// getting current time
									preferencesForFCM = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());// get sharedPrefFcm
									// The SOS flag is kept from the default preferences, while
									// track-me and tracking of emergency contacts always start off
									// after a login.
									Constants.IS_ACTIVATED_SOS = preferencesForFCM
											.getBoolean("SOS", false);
									Constants.IS_ACTIVATED_TRACKME = false;
									Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = false;
									String lastActiveEmSessionKey = preferencesForFCM
											.getString(Constants
															.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,"");
									String lastActiveEmSessionKeyUpdatedTime = preferencesForFCM
											.getString(Constants
													.SharedPref
													.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,"");
									// Second store, the default preferences: it receives the user
									// key, names, session id and the settings parsed from the
									// Login reply, under the keys other parts of the app read.
									@SuppressLint("CommitPrefEdits")
									SharedPreferences.Editor editorForDefaultSharedPreferences = preferencesForFCM
											.edit();
									editorForDefaultSharedPreferences.putInt(
											"UserKeyInt",
											Constants.USER_KEY_INT_FROM_SERVER);
									editorForDefaultSharedPreferences
											.putString(
													"UserNameDefaultSharedPref",
													Constants.USER_NAME_STRING_FROM_SERVER);
									editorForDefaultSharedPreferences
											.putString(
													"Contact",
													Constants.USER_FULL_NAME_STRING_FROM_SERVER);
									editorForDefaultSharedPreferences
											.putString(
													"SessionIdForTrackEmergencyContact",
													Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
									editorForDefaultSharedPreferences
											.putInt(
													Constants.SharedPref
															.WAKE_UP_FREQUENCY_FROM_SERVER,
													wakeUpFrequencyForServices);
									editorForDefaultSharedPreferences
											.putLong("TRACKFAMILYTIMEOUT",
													trackFamilyTimeout);
									editorForDefaultSharedPreferences
											.putString("startSMSToPolice",
													startSMSToPolice);
									editorForDefaultSharedPreferences
											.putString("stopSMSToPolice",
													stopSMSToPolice);
									editorForDefaultSharedPreferences
											.putString(
													"locationSMSToPolice",
													locationSMSToPolice);
									editorForDefaultSharedPreferences
											.putString("policeNumber1",
													policeNumber1);
									editorForDefaultSharedPreferences
											.putString("policeNumber2",
													policeNumber2);
									editorForDefaultSharedPreferences
											.putString("policeNumber3",
													policeNumber3);
									editorForDefaultSharedPreferences
											.putString("smsService", smsService);
									editorForDefaultSharedPreferences
											.putString("MobileNumber",userContactNumber);
									// Stores one more than the server's MAXROWKEY; a reply of 41
									// stores 42.
									editorForDefaultSharedPreferences
											.putInt("ROWIDEMSERVICE",maxRowId + 1);
									editorForDefaultSharedPreferences
											.putString("lastActiveEmSessionType"," No Session Available");

									// All four session keys are reset to the same literal text
									// with a leading space, so code comparing against it must use
									// that exact string.
									editorForDefaultSharedPreferences
											.putString(
													Constants
															.SharedPref.USER_LAST_SESSION_KEY,
													" No Session Available");
									editorForDefaultSharedPreferences
											.putString(
													Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
													" No Session Available");
									editorForDefaultSharedPreferences
											.putString(
													Constants
															.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY,
													" No Session Available");
									editorForDefaultSharedPreferences
											.putString(
													Constants.SharedPref
															.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
													" No Session Available");

									// commit writes synchronously, so these values are on disk
									// before the next activity is started below.
									editorForDefaultSharedPreferences
											.commit();
									// Sets the shared logged-in flag in Constants once the login
									// data has been saved.
									Constants.IS_ALREADY_LOGGED_IN = true;
									// Fetches the video ids the new user key has voted for;
									// onCreate cleared the earlier list.
									String apiUrl = "http://backend.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey="
											+ Constants.USER_KEY_INT_FROM_SERVER;
									GetLikedVideoIdTaskAsync getLikedVideoIdTaskAsync = new GetLikedVideoIdTaskAsync(
											apiUrl);
									// From API 11, a plain execute runs AsyncTasks one at a time
									// on a shared serial executor. The thread pool lets this fetch
									// run alongside the other tasks.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
										getLikedVideoIdTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
									} else {
										getLikedVideoIdTaskAsync.execute();
									}
									// redirectClass comes from the FromClass extra read in
									// onCreate. Matching ignores case, and any value other than
									// Chat, Offers or Feedback opens MediaActivity.
									if (redirectClass
											.equalsIgnoreCase("Chat")) {
										startActivity(new Intent(
												getApplicationContext(),
												ChatActivity.class));
									}

									else if (redirectClass
											.equalsIgnoreCase("Offers")) {
										startActivity(new Intent(
												getApplicationContext(),
												NagorikOfferTabActivity.class));
									} else if (redirectClass
											.equalsIgnoreCase("Feedback")) {
										startActivity(new Intent(
												getApplicationContext(),
												FeedbackSubmissionActivity.class));
									}

									else {
										startActivity(new Intent(
												getApplicationContext(),
												MediaActivity.class));
									}

								} else if (notExist) {
									// Sign-up for a Google user the server does not know. It posts
									// a new account with the derived credentials, the email, a
									// fixed MobileNo and MobileId, and the device FCM token.
									new AsyncTask() {
										ProgressDialog pd;

										@Override
										protected void onPreExecute() {
											super.onPreExecute();
											pd = new ProgressDialog(
													LoginActivity.this);
											pd.setTitle(getString(R.string.please_wait));
											pd.setMessage(getString(R.string.signing_up));
											pd.setIndeterminateDrawable(ContextCompat
													.getDrawable(
															getApplicationContext(),
															R.drawable.my_progress_indeterminate));
											pd.show();
										}

										@Override
										protected Object doInBackground(
												Object[] params) {
											preferencesForFCM = PreferenceManager
													.getDefaultSharedPreferences(getApplicationContext());
											// Token read from the default preferences under
											// FcmTokenForAppInstance; it is sent as stored, or as
											// an empty string when none exists.
											String token = preferencesForFCM
													.getString(
															"FcmTokenForAppInstance",
															"");
											try {
												// postUserCreate blocks on the network and records
												// its result in the static existUserKey and UserName
												// fields, which onPostExecute reads.
												postUserCreate(
														"http://backend.example:80/api/Users/PostUser",
														"{  \"UserName\": \""
																+ UserName
																+ "\",  \"FirstName\": \""
																+ FirstName
																+ "\",  \"LastName\": \""
																+ LastName
																+ "\",  \"Password\": \""
																+ Password
																+ "\",  \"MobileNo\": \"+8801000000000"
																+ "\",  \"MobileId\": \"+8801000000000"
																+ "\",  \"email\": \""
																+ email
																+ "\",  \"IsNotificationOn\": \"true\",  \"IsUserApproved\": \"true\",  \"FCMAppRegTokens\": \""
																+ token
																+ "\",  \"GoogleServerAPIKey\": \""

																+ Constants.FCM.SERVER_API_KEY
																+ "\"}");

											} catch (Exception e) {
												e.printStackTrace();
												ExceptionManager
														.InsertErrorInfo(
																Constants.USER_KEY_INT_FROM_SERVER,
																e);
											}
											return null;
										}

										@Override
										protected void onPostExecute(
												Object o) {
											super.onPostExecute(o);
											if (pd != null) {
												pd.dismiss();
											}
											if (!Constants.hasCallTimedOut) {
												// existUserKey stays 0 when no key has ever been
												// parsed, and the server can also return 0. Both
												// cases are treated as a taken name. Any other key
												// starts a second login with the same credentials.
												if (existUserKey == 0) {// user
													// exist
													toast(UserName
															+ " "
															+ getString(R.string.toast_sign_up_username_exist));
												} else {
													// Second login, for the account just created. It
													// matches the first login except that a refused
													// login here also checks approval.
													new AsyncTask() {
														ProgressDialog pdSigningMesage;

														@Override
														protected void onPreExecute() {
															super.onPreExecute();
															pdSigningMesage = new ProgressDialog(
																	LoginActivity.this);
															pdSigningMesage.setCancelable(false);
															pdSigningMesage.setIndeterminateDrawable(ContextCompat.getDrawable(getApplicationContext(),
																	R.drawable.my_progress_indeterminate));
															pdSigningMesage.setTitle(getString(R.string.please_wait));
															pdSigningMesage.setMessage(getString(R.string.sigin_in));
															pdSigningMesage
																	.setButton(
																			ProgressDialog.BUTTON_NEGATIVE,
																			getString(R.string.cancel_button),
																			new DialogInterface.OnClickListener() {
																				@Override
																				public void onClick(
																						DialogInterface dialog,
																						int which) {
																					dialog.dismiss();
																				}
																			});

															pdSigningMesage
																	.setOnShowListener(new DialogInterface.OnShowListener() {
																		@Override
																		public void onShow(
																				DialogInterface arg0) {
																			pdSigningMesage
																					.getButton(
																							ProgressDialog.BUTTON_NEGATIVE)
																					.setTextColor(
																							Color.BLACK);
																		}
																	});
															pdSigningMesage
																	.show();
														}

														@Override
														protected Object doInBackground(
																Object[] params) {
															try {
																authenticate(
																		"http://backend.example:80/api/Users/Login",
																		"{  \"UserName\": \""
																				+ UserName
																				+ "\",  \"Password\": \""
																				+ Password
																				+ "\",  \"MobileId\": \""
																				+ mobileId
																				+ "\",  \"RememberMe\": \""
																				+ rememberLogin
																				+ "\"}");
															} catch (Exception e) {
																e.printStackTrace();
																ExceptionManager
																		.InsertErrorInfo(
																				0,
																				e);
															}
															return null;
														}

														@Override
														protected void onPostExecute(
																Object o) {
															super.onPostExecute(o);
															if (pdSigningMesage != null) {
																pdSigningMesage
																		.dismiss();
															}
															if (!Constants.hasCallTimedOut) {
																// Same persistence and navigation as after the first
																// Google login, now for the newly created account.
																if (Constants.isLoggerUnamePwdCorrect) {
																	preferences = getSharedPreferences("some", Context.MODE_PRIVATE);
																	SharedPreferences.Editor editor = preferences
																			.edit();
																	if (rememberLogin) {
																		editor.putString(
																				"Guest1",
																				userName);
																		editor.putString(
																				"123",
																				Password);
																	} else {
																		editor.putString(
																				"Guest1",
																				userName);
																		editor.putString(
																				"123",
																				"");
																	}
																	editor.putBoolean(
																			"isLoginSuccess",
																			isLoginUserNamePasswordCorrect);
																	editor.putInt(
																			"UserKeyInt",
																			userKeyIntfromServer);
																	editor.putString(
																			"Token",
																			userOldFCMToken);
																	editor.putString(
																			"UserName",
																			UserName);// sharePref
																	editor.commit();
																	Constants.USER_KEY_INT_FROM_SERVER = userKeyIntfromServer;
																	Constants.FCM.OLD_FCM_TOKEN_FOR_EARLIER_APP_INSTANCE =
																			userOldFCMToken;
																	Constants.USER_FULL_NAME_STRING_FROM_SERVER = FirstName;
																	Constants.USER_NAME_STRING_FROM_SERVER = FirstName;
																	Constants.Contact.IS_CONTACT_LIST_UPDATED = true;

																	DateFormat df = new SimpleDateFormat(
																			"MM/dd/yyyy HH:mm:ss");
																	Date today = Calendar
																			.getInstance()
																			.getTime();
																	String startPoliceStartSessionSMSTime = df
																			.format(today);// getting
																	// current
																	// time
																	preferencesForFCM = PreferenceManager
																			.getDefaultSharedPreferences(getApplicationContext());// get
																	// sharedPref
																	// Fcm
																	Constants.IS_ACTIVATED_SOS = preferencesForFCM
																			.getBoolean(
																					"SOS",
																					false);
																	Constants.IS_ACTIVATED_TRACKME = false;
																	Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = false;
																	String lastActiveEmSessionKey =
																			preferencesForFCM
																					.getString(
																							Constants
																									.SharedPref
																									.USER_LAST_SESSION_KEY_UPDATED_TIME,
																							"");
																	String lastActiveEmSessionKeyUpdatedTime = preferencesForFCM
																			.getString(
																					Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
																					"");
																	@SuppressLint("CommitPrefEdits")
																	SharedPreferences.Editor editorForDefaultSharedPreferences = preferencesForFCM
																			.edit();
																	editorForDefaultSharedPreferences
																			.putInt(
																					"UserKeyInt",
																					Constants.USER_KEY_INT_FROM_SERVER);
																	editorForDefaultSharedPreferences
																			.putString(
																					"UserNameDefaultSharedPref",
																					Constants.USER_NAME_STRING_FROM_SERVER);
																	editorForDefaultSharedPreferences
																			.putString(
																					"Contact",
																					Constants.USER_FULL_NAME_STRING_FROM_SERVER);
																	editorForDefaultSharedPreferences
																			.putString(
																					"SessionIdForTrackEmergencyContact",
																					Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
																	editorForDefaultSharedPreferences
																			.putInt(
																					Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER,
																					wakeUpFrequencyForServices);
																	editorForDefaultSharedPreferences
																			.putLong(
																					"TRACKFAMILYTIMEOUT",
																					trackFamilyTimeout);
																	editorForDefaultSharedPreferences
																			.putString(
																					"startSMSToPolice",
																					startSMSToPolice);
																	editorForDefaultSharedPreferences
																			.putString(
																					"stopSMSToPolice",
																					stopSMSToPolice);
																	editorForDefaultSharedPreferences
																			.putString(
																					"locationSMSToPolice",
																					locationSMSToPolice);
																	editorForDefaultSharedPreferences
																			.putString(
																					"policeNumber1",
																					policeNumber1);
																	editorForDefaultSharedPreferences
																			.putString(
																					"policeNumber2",
																					policeNumber2);
																	editorForDefaultSharedPreferences
																			.putString(
																					"policeNumber3",
																					policeNumber3);
																	editorForDefaultSharedPreferences
																			.putString(
																					"smsService",
																					smsService);
																	editorForDefaultSharedPreferences
																			.putString(
																					"MobileNumber",
																					userContactNumber);
																	editorForDefaultSharedPreferences
																			.putInt(
																					"ROWIDEMSERVICE",
																					maxRowId + 1);

																	editorForDefaultSharedPreferences
																			.putString(
																					"lastActiveEmSessionType",
																					" No Session Available");

																	editorForDefaultSharedPreferences
																			.putString(
																					Constants.SharedPref.USER_LAST_SESSION_KEY,
																					" No Session Available");
																	editorForDefaultSharedPreferences
																			.putString(
																					Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
																					" No Session Available");
																	editorForDefaultSharedPreferences
																			.putString(
																					Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY,
																					" No Session Available");
																	editorForDefaultSharedPreferences
																			.putString(
																					Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
																					" No Session Available");

																	editorForDefaultSharedPreferences
																			.commit();
																	Constants.IS_ALREADY_LOGGED_IN = true;
																	String apiUrl = "http://backend.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey="
																			+ Constants.USER_KEY_INT_FROM_SERVER;
																	GetLikedVideoIdTaskAsync getLikedVideoIdTaskAsync = new GetLikedVideoIdTaskAsync(
																			apiUrl);
																	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
																		getLikedVideoIdTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
																	} else {
																		getLikedVideoIdTaskAsync.execute();
																	}
																	if (redirectClass
																			.equalsIgnoreCase("Chat")) {
																		startActivity(new Intent(
																				getApplicationContext(),
																				ChatActivity.class));
																	}

																	else if (redirectClass
																			.equalsIgnoreCase("Offers")) {
																		startActivity(new Intent(
																				getApplicationContext(),
																				NagorikOfferTabActivity.class));
																	} else if (redirectClass
																			.equalsIgnoreCase("Feedback")) {
																		startActivity(new Intent(
																				getApplicationContext(),
																				FeedbackSubmissionActivity.class));
																	}

																	else {
																		startActivity(new Intent(
																				getApplicationContext(),
																				MediaActivity.class));
																	}

																} else if (ISUSERAPPROVED
																		.equalsIgnoreCase("true")) {
																	toast(getString(R.string.login_failed));
																} else {
																	toast("Your account are not approved yet. After approval you will get a notification and access our services. Thanks.");
																}

															} else {
																toast(getString(R.string.toast_server_unavailable));

															}
														}
													}.execute();
												}
											} else {
												toast(getString(R.string.toast_server_unavailable));
											}
										}
									}.execute();
								}
							} else {
								// A timed-out first login shows the server-unavailable message and
								// goes no further.
								toast(getString(R.string.toast_server_unavailable));
							}
						}
					}.execute();
				}
			}

			// Runs as soon as the tasks are started, not when they finish, so the buttons switch
			// while the login is still in progress.
			isClicked = false;
			updateUI(true);
		} else {
			updateUI(false);
		}
	}

	/**
	 * Shows the sign-out button when signed in to Google and the sign-in button otherwise.
	 * googleSign must have bound both buttons before this is called.
	 */
	private void updateUI(boolean isSignedIn) {
		if (isSignedIn) {
			signInButton.setVisibility(View.GONE);
			signOutButton.setVisibility(View.VISIBLE);
		} else {

			BitmapFactory.decodeResource(
					getResources(), R.drawable.no_thumbnail);
			signInButton.setVisibility(View.VISIBLE);
			signOutButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	private void showProgressDialog() {
	}

	private void hideProgressDialog() {
	}

	/**
	 * While Constants.isBack is set, each return to this screen sends the user straight on to
	 * MediaActivity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (Constants.isBack) {
			startActivity(new Intent(getApplicationContext(), MediaActivity.class));
		}
	}

	/**
	 * Binds the Google buttons, builds a GoogleApiClient that also requests the email, and tries a
	 * silent sign-in. The silent result goes through handleSignInResult, which only updates the
	 * buttons because isClicked is still false at this point.
	 */
	void googleSign()
	{
		signInButton = (Button) findViewById(R.id.sign_in_button);
		signOutButton = (Button) findViewById(R.id.sign_out_button);

		BitmapFactory.decodeResource(getResources(),
				R.drawable.no_thumbnail);
		signInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent signInIntent = Auth.GoogleSignInApi
						.getSignInIntent(mGoogleApiClient);
				// The result comes back in onActivityResult under RC_SIGN_IN. isClicked is set so
				// that this result starts the server login.
				startActivityForResult(signInIntent, RC_SIGN_IN);
				signInButton.setBackgroundResource(R.drawable.login_button_customization);

				isClicked = true;
			}
		});

		signOutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Signs out of Google only. Nothing a server login stored in preferences or
				// Constants is cleared here.
				Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
						new ResultCallback<Status>() {
							@Override
							public void onResult(Status status) {
								updateUI(false);
							}
						});
			}
		});


		// requestEmail is needed because handleSignInResult builds every credential from the
		// account email.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
				GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

		// enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
		// reports failures to onConnectionFailed.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(this, this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

		OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi
				.silentSignIn(mGoogleApiClient);
		// A cached sign-in is ready at once and is handled now; otherwise the callback delivers
		// the result later on the main thread.
		if (opr.isDone()) {
			GoogleSignInResult result = opr.get();
			handleSignInResult(result);
		} else {
			opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
				@Override
				public void onResult(GoogleSignInResult googleSignInResult) {
					handleSignInResult(googleSignInResult);
				}
			});
		}

	}


	/**
	 * Resets per-user video state, reads FromClass, and initialises the Facebook SDK before
	 * inflating the layout. It then binds the form, pre-fills remembered credentials, and wires
	 * the manual, Google, Facebook, remember-me and sign-up controls.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be assigned before any login, because authenticate reads the device FCM token
		// through this field.
		preferencesForFCM = PreferenceManager.getDefaultSharedPreferences(this);

		// Clears per-user video state so that none of it carries over from an earlier session.
		Constants.ArchiveYouTubeVideo_shows.isLoaded = "false";
		Constants.ArchiveYouTubeVideo_sports.isLoaded = "false";
		Constants.ArchiveYouTubeVideo_toprate.isLoaded = "false";
		Constants.UserVotes.likedVideoIdList.clear();
		Intent intent = getIntent();
		Bundle bun = intent.getExtras();
		// Reads FromClass from the launching intent's extras; the value chooses the screen opened
		// after login and is passed unchanged to SignupActivity.
		redirectClass = bun.getString("FromClass");

		// The SDK is initialised before setContentView because the layout inflates a Facebook
		// LoginButton.
		FacebookSdk.sdkInitialize(LoginActivity.this);
		callbackManager = CallbackManager.Factory.create();
		setContentView(R.layout.activity_login);

		// logs the signing key hash of this package
		try {
			// For each signing certificate of the package, logs a Base64 SHA-1 digest, the
			// key-hash form used to register an app for Facebook Login. Failures are ignored.
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.galdaria.nagoriktv",
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.d("KeyHash:",
						Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
		}



		actionBarTitleFont = AppFontUtils.getActionBarFont(LoginActivity.this);
		layoutFonts = AppFontUtils.getBodyFont(LoginActivity.this);
		headerFonts = AppFontUtils.getHeaderFont(LoginActivity.this);
		// The action bar is set up and then hidden at once, so its custom title view exists but is
		// not shown.
		initActionBar(getSupportActionBar());
		getSupportActionBar().hide();
		// Called after setContentView because it looks up the Google buttons in this layout.
		googleSign();

		// Only shows a warning; the form is still set up without a connection, and each button
		// checks again when tapped.
		if (!isNetworkAvailable()) {
			giveNetworkConn();
		}


		btnLogin = (Button) findViewById(R.id.btn_login);
		btnCreateNewAc = (Button) findViewById(R.id.btn_create_account);
		btnCreateNewAc.setTypeface(headerFonts);

		tvOrionInformLtd = (TextView) findViewById(R.id.textView16);
		String orionInfo = "Copyright \u00a9 2017 Acme Apps Co. V2.0";
		tvOrionInformLtd.setText(orionInfo.toString());
		tvOrionInformLtd.setTypeface(layoutFonts);

		tvHaveAccountTxt = (TextView) findViewById(R.id.tvHaveAccountTxt);
		banar = (TextView)findViewById(R.id.banar);
		tvHaveAccountTxt.setTypeface(layoutFonts);
		banar.setTypeface(layoutFonts);
		tvLoginTxt = (TextView) findViewById(R.id.tvLoginTxt);
		etUname = (EditText) findViewById(R.id.et_name);
		etUname.setTypeface(layoutFonts);
		etUpass = (EditText) findViewById(R.id.et_password);
		etUpass.setTypeface(layoutFonts);
		chkRememberLogin = (CheckBox) findViewById(R.id.chkRememberMe);
		chkRememberLogin.setTypeface(layoutFonts);
		// Pre-fills the form when a username was remembered. rememberLogin is static, so once set
		// it also stays true for later attempts in this process until the checkbox changes it.
		preferences = getSharedPreferences("some", Context.MODE_PRIVATE);
		appUsername = preferences.getString("Guest1", "");
		appPassword = preferences.getString("123", "");
		if (appUsername != null && !appUsername.isEmpty()) {
			etUname.setText(appUsername);
			etUpass.setText(appPassword);
			chkRememberLogin.setChecked(true);
			rememberLogin = true;
		}

		loginButton = (LoginButton) findViewById(R.id.login_button);
		// Asks Facebook for profile, email, birthday and friend permissions; the Graph callback
		// below reads only the link and name fields.
		loginButton.setReadPermissions(Arrays.asList(
				"public_profile", "email", "user_birthday", "user_friends"));

		// callbackManager receives the Facebook result through onActivityResult and then calls
		// onSuccess, onCancel or onError.
		loginButton.registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						loginButton.setBackgroundResource(R.drawable.login_button_customization);
						// On Facebook success, fetches the profile with a Graph me request; the
						// server login happens inside that request's callback.
						GraphRequest graphRequest = GraphRequest.newMeRequest(
								loginResult.getAccessToken(),
								new GraphRequest.GraphJSONObjectCallback() {
									@Override
									public void onCompleted(
											JSONObject object,
											GraphResponse response) {
										preferencesForFCM = PreferenceManager
												.getDefaultSharedPreferences(getApplicationContext());
										String token = preferencesForFCM
												.getString(
														"FcmTokenForAppInstance",
														"");

										try {
											// getString throws JSONException when link is missing;
											// that exception skips the whole server login and is
											// only printed.
											fbUserLink = object
													.getString("link");

											AccessToken tok = AccessToken
													.getCurrentAccessToken();
											// Server credentials come from the Facebook user id:
											// for id 12345, UserName is N_12345 and Password is
											// 12345. email carries the profile link, and FirstName
											// the full name.
											String id = tok.getUserId();

											final String UserName = "N_"
													+ id;

											final String FirstName = object
													.getString("name");
											final String Password = id;
											final String email = fbUserLink;

											// Facebook login attempt. Its dialog and request match
											// the Google route; only the credentials and the
											// failure branch differ.
											new AsyncTask() {
												ProgressDialog pdSigningMesage;

												@Override
												protected void onPreExecute() {
													super.onPreExecute();
													pdSigningMesage = new ProgressDialog(
															LoginActivity.this);
													pdSigningMesage
															.setCancelable(false);
													pdSigningMesage
															.setIndeterminateDrawable(ContextCompat.getDrawable(getApplicationContext(),
																	R.drawable.my_progress_indeterminate));
													pdSigningMesage.setTitle(getString(R.string.please_wait));
													pdSigningMesage.setMessage(getString(R.string.sigin_in));
													pdSigningMesage
															.setButton(
																	ProgressDialog.BUTTON_NEGATIVE,
																	getString(R.string.cancel_button),
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																			dialog.dismiss();
																		}
																	});

													pdSigningMesage
															.setOnShowListener(new DialogInterface.OnShowListener() {
																@Override
																public void onShow(
																		DialogInterface arg0) {
																	pdSigningMesage
																			.getButton(
																					ProgressDialog.BUTTON_NEGATIVE)
																			.setTextColor(
																					Color.BLACK);
																}
															});
													pdSigningMesage.show();
												}

												@Override
												protected Object doInBackground(
														Object[] params) {
													try {
														authenticate(
																"http://backend.example:80/api/Users/Login",
																"{  \"UserName\": \""
																		+ UserName
																		+ "\",  \"Password\": \""
																		+ Password
																		+ "\",  \"MobileId\": \""
																		+ mobileId
																		+ "\",  \"RememberMe\": \""
																		+ rememberLogin
																		+ "\"}");
													} catch (Exception e) {
														e.printStackTrace();
														ExceptionManager
																.InsertErrorInfo(
																		0, e);
													}
													return null;
												}

												@Override
												protected void onPostExecute(
														Object o) {
													super.onPostExecute(o);
													if (pdSigningMesage != null) {
														pdSigningMesage.dismiss();
													}
													if (!Constants.hasCallTimedOut) {
														// Same persistence and navigation as the Google
														// route; Guest1 gets the N_ name that authenticate
														// stored in userName.
														if (Constants.isLoggerUnamePwdCorrect) {
															preferences = getSharedPreferences("some", Context.MODE_PRIVATE);
															SharedPreferences.Editor editor = preferences
																	.edit();
															if (rememberLogin) {
																editor.putString(
																		"Guest1",
																		userName);
																editor.putString(
																		"123",
																		userPassword);
															} else {
																editor.putString(
																		"Guest1",
																		userName);
																editor.putString(
																		"123",
																		"");
															}
															editor.putBoolean(
																	"isLoginSuccess",
																	isLoginUserNamePasswordCorrect);
															editor.putInt(
																	"UserKeyInt",
																	userKeyIntfromServer);
															editor.putString(
																	"Token",
																	userOldFCMToken);
															editor.putString(
																	"UserName",
																	UserName);// sharePref
															editor.commit();
															Constants.USER_KEY_INT_FROM_SERVER = userKeyIntfromServer;
															Constants.FCM.OLD_FCM_TOKEN_FOR_EARLIER_APP_INSTANCE = userOldFCMToken;
															Constants.USER_FULL_NAME_STRING_FROM_SERVER = FirstName;
															Constants.USER_NAME_STRING_FROM_SERVER = FirstName;
															Constants.Contact.IS_CONTACT_LIST_UPDATED = true;

															DateFormat df = new SimpleDateFormat(
																	"MM/dd/yyyy HH:mm:ss");
															Date today = Calendar
																	.getInstance()
																	.getTime();
															String startPoliceStartSessionSMSTime = df
																	.format(today);// getting
															// current
															// time
															preferencesForFCM = PreferenceManager
																	.getDefaultSharedPreferences(getApplicationContext());// get
															// sharedPref
															// Fcm
															Constants.IS_ACTIVATED_SOS = preferencesForFCM
																	.getBoolean(
																			"SOS",
																			false);
															Constants.IS_ACTIVATED_TRACKME = false;
															Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = false;
															String lastActiveEmSessionKey = preferencesForFCM
																	.getString(
																			Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
																			"");
															String lastActiveEmSessionKeyUpdatedTime = preferencesForFCM
																	.getString(
																			Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
																			"");
															@SuppressLint("CommitPrefEdits")
															SharedPreferences.Editor editorForDefaultSharedPreferences = preferencesForFCM
																	.edit();
															editorForDefaultSharedPreferences
																	.putInt(
																			"UserKeyInt",
																			Constants.USER_KEY_INT_FROM_SERVER);
															editorForDefaultSharedPreferences
																	.putString(
																			"UserNameDefaultSharedPref",
																			Constants.USER_NAME_STRING_FROM_SERVER);
															editorForDefaultSharedPreferences
																	.putString(
																			"Contact",
																			Constants.USER_FULL_NAME_STRING_FROM_SERVER);
															editorForDefaultSharedPreferences
																	.putString(
																			"SessionIdForTrackEmergencyContact",
																			Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
															editorForDefaultSharedPreferences
																	.putInt(
																			Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER,
																			wakeUpFrequencyForServices);
															editorForDefaultSharedPreferences
																	.putLong(
																			"TRACKFAMILYTIMEOUT",
																			trackFamilyTimeout);
															editorForDefaultSharedPreferences
																	.putString(
																			"startSMSToPolice",
																			startSMSToPolice);
															editorForDefaultSharedPreferences
																	.putString(
																			"stopSMSToPolice",
																			stopSMSToPolice);
															editorForDefaultSharedPreferences
																	.putString(
																			"locationSMSToPolice",
																			locationSMSToPolice);
															editorForDefaultSharedPreferences
																	.putString(
																			"policeNumber1",
																			policeNumber1);
															editorForDefaultSharedPreferences
																	.putString(
																			"policeNumber2",
																			policeNumber2);
															editorForDefaultSharedPreferences
																	.putString(
																			"policeNumber3",
																			policeNumber3);
															editorForDefaultSharedPreferences
																	.putString(
																			"smsService",
																			smsService);
															editorForDefaultSharedPreferences
																	.putString(
																			"MobileNumber",
																			userContactNumber);
															editorForDefaultSharedPreferences
																	.putInt(
																			"ROWIDEMSERVICE",
																			maxRowId + 1);

															editorForDefaultSharedPreferences
																	.putString(
																			"lastActiveEmSessionType",
																			" No Session Available");

															editorForDefaultSharedPreferences
																	.putString(
																			Constants.SharedPref.USER_LAST_SESSION_KEY,
																			" No Session Available");
															editorForDefaultSharedPreferences
																	.putString(
																			Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
																			" No Session Available");
															editorForDefaultSharedPreferences
																	.putString(
																			Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY,
																			" No Session Available");
															editorForDefaultSharedPreferences
																	.putString(
																			Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
																			" No Session Available");

															editorForDefaultSharedPreferences
																	.commit();
															Constants.IS_ALREADY_LOGGED_IN = true;
															String apiUrl = "http://backend.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey="
																	+ Constants.USER_KEY_INT_FROM_SERVER;
															GetLikedVideoIdTaskAsync getLikedVideoIdTaskAsync = new GetLikedVideoIdTaskAsync(
																	apiUrl);

															if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
																getLikedVideoIdTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
															} else {
																getLikedVideoIdTaskAsync.execute();
															}

															if (redirectClass
																	.equalsIgnoreCase("Chat")) {
																startActivity(new Intent(
																		getApplicationContext(),
																		ChatActivity.class));
															}

															else if (redirectClass
																	.equalsIgnoreCase("Offers")) {
																startActivity(new Intent(
																		getApplicationContext(),
																		NagorikOfferTabActivity.class));
															} else if (redirectClass
																	.equalsIgnoreCase("Feedback")) {
																startActivity(new Intent(
																		getApplicationContext(),
																		FeedbackSubmissionActivity.class));
															}

															else {
																startActivity(new Intent(
																		getApplicationContext(),
																		MediaActivity.class));
															}

														} else {
															// Any refused or unknown Facebook login, not only an
															// unknown user, leads to a phone-number prompt and
															// then to sign-up.
															AlertDialog.Builder dialog = new AlertDialog.Builder(
																	LoginActivity.this);
															LayoutInflater li = (LayoutInflater) LoginActivity.this
																	.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
															final ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
															// The fragment's onCreateView is called directly to
															// inflate its layout into the dialog; the fragment
															// is never added to a fragment manager.
															VerifyPhoneFragmentLogin vf = new VerifyPhoneFragmentLogin();
															// savedInstanceState is the Bundle captured from
															// onCreate, passed on only because onCreateView
															// takes one.
															final View vi = vf.onCreateView(
																			li,
																			viewGroup,
																			savedInstanceState);
															dialog.setView(vi);
															final EditText etPhone = (EditText) vi
																	.findViewById(R.id.phone);
															dialog.setTitle(getString(R.string.title_add_phone_number));
															dialog.setCancelable(false);
															dialog.setMessage(getString(R.string.alertDialog_message_add_phone_number));
															// The empty listener only creates the OK button; its
															// real handler is set after show, below.
															dialog.setPositiveButton(
																	getString(R.string.ok_button),
																			new DialogInterface.OnClickListener() {
																				public void onClick(
																						DialogInterface dialog,
																						int which) {

																				}
																			});
															dialog.setNegativeButton(
																	getString(R.string.cancel_button),
																			new DialogInterface.OnClickListener() {
																				@Override
																				public void onClick(
																						DialogInterface dialog,
																						int which) {
																					dialog.dismiss();

																				}
																			});
															final AlertDialog alertDialog = dialog
																	.create();
															alertDialog
																	.show();

															// overridden after show() so an invalid number keeps the dialog open
															Button theButton = alertDialog
																	.getButton(DialogInterface.BUTTON_POSITIVE);
															// Replacing the button's listener removes its
															// automatic dismissal, so this handler decides when
															// the dialog closes.
															theButton
																	.setOnClickListener(new View.OnClickListener() {
																		@Override
																		public void onClick(
																				View view) {
																			// validate returns the number as +, country code and
																			// national number, or null when it cannot be parsed
																			// or has no region.
																			String mobileNumber = validate(etPhone
																					.getText()
																					.toString());

																			// An invalid number keeps the dialog open and marks
																			// the field with an error.
																			if (mobileNumber==null)
																			{

																				etPhone.requestFocus();
																				etPhone.setError(getString(R.string.label_error_invalid_phone));
																			}
																			else {
																				alertDialog
																						.dismiss();
																				// Facebook sign-up, which runs only after a valid
																				// number has closed the dialog.
																				new AsyncTask() {
																					ProgressDialog pd;

																					@Override
																					protected void onPreExecute() {
																						super.onPreExecute();
																						pd = new ProgressDialog(
																								LoginActivity.this);
																						pd.setTitle(getString(R.string.please_wait));
																						pd.setMessage(getString(R.string.signing_up));
																						pd.setIndeterminateDrawable(ContextCompat.getDrawable(getApplicationContext(),
																										R.drawable.my_progress_indeterminate));

																						pd.show();
																					}

																					@Override
																					protected Object doInBackground(
																							Object[] params) {
																						preferencesForFCM = PreferenceManager
																								.getDefaultSharedPreferences(getApplicationContext());
																						String token = preferencesForFCM
																								.getString(
																										"FcmTokenForAppInstance",
																										"");
																						try {
																							// Unlike the Google sign-up, FirstName goes through
																							// JSONObject.quote, which adds the quotes and
																							// escapes the name. LastName is empty, and the
																							// validated number fills both MobileNo and MobileId.
																							postUserCreate(
																									"http://backend.example:80/api/Users/PostUser",
																									"{  \"UserName\": \""
																											+ UserName
																											+ "\",  \"FirstName\": "
																											+ JSONObject.quote(FirstName)
																											+ ",  \"LastName\": \"\",  \"Password\": \""
																											+ Password
																											+ "\",  \"MobileNo\": \"" + mobileNumber
																											+ "\",  \"MobileId\": \"" + mobileNumber
																											+ "\",  \"email\": \""
																											+ email
																											+ "\",  \"IsNotificationOn\": \"true\",  \"IsUserApproved\": \"true\",  \"FCMAppRegTokens\": \""
																											+ token
																											+ "\",  \"GoogleServerAPIKey\": \""
																											+ Constants.FCM.SERVER_API_KEY
																											+ "\"}");
																						} catch (Exception e) {
																							e.printStackTrace();
																							ExceptionManager
																									.InsertErrorInfo(
																											Constants.USER_KEY_INT_FROM_SERVER,
																											e);
																						}
																						return null;
																					}

																					@Override
																					protected void onPostExecute(
																							Object o) {
																						super.onPostExecute(o);
																						if (pd != null) {
																							pd.dismiss();
																						}
																						if (!Constants.hasCallTimedOut) {
																							// Same existUserKey rule as in the Google sign-up: 0
																							// means the name is taken, and any other key leads
																							// to a login.
																							if (existUserKey == 0) {// user exist
																								toast(UserName
																										+ " "
																										+ getString(R.string.toast_sign_up_username_exist));
																							} else {
																								// Login for the new Facebook account; on success it
																								// saves and navigates exactly as the first Facebook
																								// login does.
																								new AsyncTask() {
																									ProgressDialog pdSigningMesage;

																									@Override
																									protected void onPreExecute() {
																										super.onPreExecute();
																										pdSigningMesage = new ProgressDialog(
																												LoginActivity.this);
																										pdSigningMesage
																												.setCancelable(false);
																										pdSigningMesage.setIndeterminateDrawable(ContextCompat.getDrawable(getApplicationContext(),
																												R.drawable.my_progress_indeterminate));
																										pdSigningMesage.setTitle(getString(R.string.please_wait));
																										pdSigningMesage.setMessage(getString(R.string.sigin_in));
																										pdSigningMesage
																												.setButton(
																														ProgressDialog.BUTTON_NEGATIVE,
																														getString(R.string.cancel_button),
																														new DialogInterface.OnClickListener() {
																															public void onClick(
																																	DialogInterface dialog,
																																	int which) {
																																dialog.dismiss();
																															}
																														});

																										pdSigningMesage
																												.setOnShowListener(new DialogInterface.OnShowListener() {
																													@Override
																													public void onShow(
																															DialogInterface arg0) {
																														pdSigningMesage
																																.getButton(
																																		ProgressDialog.BUTTON_NEGATIVE)
																																.setTextColor(
																																		Color.BLACK);
																													}
																												});
																										pdSigningMesage
																												.show();
																									}

																									@Override
																									protected Object doInBackground(
																											Object[] params) {
																										try {
																											authenticate(
																													"http://backend.example:80/api/Users/Login",
																													"{  \"UserName\": \""
																															+ UserName
																															+ "\",  \"Password\": \""
																															+ Password
																															+ "\",  \"MobileId\": \""
																															+ mobileId
																															+ "\",  \"RememberMe\": \""
																															+ rememberLogin
																															+ "\"}");
																										} catch (Exception e) {
																											e.printStackTrace();
																											ExceptionManager
																													.InsertErrorInfo(
																															0,
																															e);
																										}
																										return null;
																									}

																									@Override
																									protected void onPostExecute(
																											Object o) {
																										super.onPostExecute(o);
																										if (pdSigningMesage != null) {
																											pdSigningMesage
																													.dismiss();
																										}
																										if (!Constants.hasCallTimedOut) {
																											if (Constants.isLoggerUnamePwdCorrect) {
																												preferences = getSharedPreferences("some", Context.MODE_PRIVATE);
																												SharedPreferences.Editor editor = preferences
																														.edit();
																												if (rememberLogin) {
																													editor.putString(
																															"Guest1",
																															userName);
																													editor.putString(
																															"123",
																															userPassword);
																												} else {
																													editor.putString(
																															"Guest1",
																															userName);
																													editor.putString(
																															"123",
																															"");
																												}
																												editor.putBoolean(
																														"isLoginSuccess",
																														isLoginUserNamePasswordCorrect);
																												editor.putInt(
																														"UserKeyInt",
																														userKeyIntfromServer);
																												editor.putString(
																														"Token",
																														userOldFCMToken);
																												editor.putString(
																														"UserName",
																														UserName);// sharePref
																												editor.commit();
																												Constants.USER_KEY_INT_FROM_SERVER = userKeyIntfromServer;
																												Constants.FCM.OLD_FCM_TOKEN_FOR_EARLIER_APP_INSTANCE = userOldFCMToken;
																												Constants.USER_FULL_NAME_STRING_FROM_SERVER = FirstName;
																												Constants.USER_NAME_STRING_FROM_SERVER = FirstName;
																												Constants.Contact.IS_CONTACT_LIST_UPDATED = true;

																												DateFormat df = new SimpleDateFormat(
																														"MM/dd/yyyy HH:mm:ss");
																												Date today = Calendar
																														.getInstance()
																														.getTime();
																												String startPoliceStartSessionSMSTime = df
																														.format(today);// getting
																												// current
																												// time
																												preferencesForFCM = PreferenceManager
																														.getDefaultSharedPreferences(getApplicationContext());// get
																												// sharedPref
																												// Fcm
																												Constants.IS_ACTIVATED_SOS = preferencesForFCM
																														.getBoolean(
																																"SOS",
																																false);
																												Constants.IS_ACTIVATED_TRACKME = false;
																												Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = false;
																												String lastActiveEmSessionKey = preferencesForFCM
																														.getString(
																																Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
																																"");
																												String lastActiveEmSessionKeyUpdatedTime = preferencesForFCM
																														.getString(
																																Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
																																"");
																												@SuppressLint("CommitPrefEdits")
																												SharedPreferences.Editor editorForDefaultSharedPreferences = preferencesForFCM
																														.edit();
																												editorForDefaultSharedPreferences
																														.putInt(
																																"UserKeyInt",
																																Constants.USER_KEY_INT_FROM_SERVER);
																												editorForDefaultSharedPreferences
																														.putString(
																																"UserNameDefaultSharedPref",
																																Constants.USER_NAME_STRING_FROM_SERVER);
																												editorForDefaultSharedPreferences
																														.putString(
																																"Contact",
																																Constants.USER_FULL_NAME_STRING_FROM_SERVER);
																												editorForDefaultSharedPreferences
																														.putString(
																																"SessionIdForTrackEmergencyContact",
																																Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
																												editorForDefaultSharedPreferences
																														.putInt(
																																Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER,
																																wakeUpFrequencyForServices);
																												editorForDefaultSharedPreferences
																														.putLong(
																																"TRACKFAMILYTIMEOUT",
																																trackFamilyTimeout);
																												editorForDefaultSharedPreferences
																														.putString(
																																"startSMSToPolice",
																																startSMSToPolice);
																												editorForDefaultSharedPreferences
																														.putString(
																																"stopSMSToPolice",
																																stopSMSToPolice);
																												editorForDefaultSharedPreferences
																														.putString(
																																"locationSMSToPolice",
																																locationSMSToPolice);
																												editorForDefaultSharedPreferences
																														.putString(
																																"policeNumber1",
																																policeNumber1);
																												editorForDefaultSharedPreferences
																														.putString(
																																"policeNumber2",
																																policeNumber2);
																												editorForDefaultSharedPreferences
																														.putString(
																																"policeNumber3",
																																policeNumber3);
																												editorForDefaultSharedPreferences
																														.putString(
																																"smsService",
																																smsService);
																												editorForDefaultSharedPreferences
																														.putString(
																																"MobileNumber",
																																userContactNumber);
																												editorForDefaultSharedPreferences
																														.putInt(
																																"ROWIDEMSERVICE",
																																maxRowId + 1);

																												editorForDefaultSharedPreferences
																														.putString(
																																"lastActiveEmSessionType",
																																" No Session Available");

																												editorForDefaultSharedPreferences
																														.putString(
																																Constants.SharedPref.USER_LAST_SESSION_KEY,
																																" No Session Available");
																												editorForDefaultSharedPreferences
																														.putString(
																																Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
																																" No Session Available");
																												editorForDefaultSharedPreferences
																														.putString(
																																Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY,
																																" No Session Available");
																												editorForDefaultSharedPreferences
																														.putString(
																																Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
																																" No Session Available");

																												editorForDefaultSharedPreferences
																														.commit();
																												Constants.IS_ALREADY_LOGGED_IN = true;
																												String apiUrl = "http://backend.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey="
																														+ Constants.USER_KEY_INT_FROM_SERVER;
																												GetLikedVideoIdTaskAsync getLikedVideoIdTaskAsync = new GetLikedVideoIdTaskAsync(
																														apiUrl);
																												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
																													getLikedVideoIdTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
																												} else {
																													getLikedVideoIdTaskAsync.execute();
																												}

																												if (redirectClass
																														.equalsIgnoreCase("Chat")) {
																													startActivity(new Intent(
																															getApplicationContext(),
																															ChatActivity.class));
																												}

																												else if (redirectClass
																														.equalsIgnoreCase("Offers")) {
																													startActivity(new Intent(
																															getApplicationContext(),
																															NagorikOfferTabActivity.class));
																												} else if (redirectClass
																														.equalsIgnoreCase("Feedback")) {
																													startActivity(new Intent(
																															getApplicationContext(),
																															FeedbackSubmissionActivity.class));
																												}

																												else {
																													startActivity(new Intent(
																															getApplicationContext(),
																															MediaActivity.class));
																												}

																											} else if (ISUSERAPPROVED
																													.equalsIgnoreCase("true")) {
																												toast(getString(R.string.login_failed));
																											}
																											else {
																												toast("Your account are not approved yet. After approval you will get a notification and access our services. Thanks.");
																											}

																										} else {
																											toast(getString(R.string.toast_server_unavailable));

																										}
																									}
																								}.execute();
																							}
																						} else {
																							toast(getString(R.string.toast_server_unavailable));
																						}
																					}
																				}.execute();
																			}

																		}
																	});

														}

													} else {
														// A timed-out Facebook login shows the
														// server-unavailable message and skips the phone
														// prompt.
														toast(getString(R.string.toast_server_unavailable));

													}
												}
											}.execute();
										} catch (JSONException e) {
											e.printStackTrace();
										}

									}
								});

						// The fields parameter names the profile fields the me request returns;
						// without it, the Graph API returns only id and name.
						Bundle parameters = new Bundle();
						parameters.putString("fields",
								"id,name,email,birthday,link,first_name,last_name");
						graphRequest.setParameters(parameters);
						graphRequest.executeAsync();

					}

					// Cancel and error only show a toast; the form stays usable for another
					// attempt.
					@Override
					public void onCancel() {

						Toast.makeText(LoginActivity.this,
								"Login canceled by user!",
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void onError(FacebookException error) {

						Toast.makeText(LoginActivity.this,
								"Login Error: " + error.toString(),
								Toast.LENGTH_LONG).show();
					}
				});
		// Keeps the static rememberLogin in step with the checkbox. It is read when the request is
		// built and again when choosing which password to save.
		chkRememberLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rememberLogin = chkRememberLogin.isChecked();

			}
		});

		// Manual login: reads the form, checks for a network connection and empty fields, then
		// runs authenticate and acts on the result.
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnLogin.setBackgroundResource(R.drawable.login_button_customization);
				btnLogin.setText("SIGN IN");
				userName = etUname.getText().toString();
				userPassword = etUpass.getText().toString();
				if (appUsername != null && appUsername.equals(userName)
						&& appPassword != null
						&& appPassword.equals(userPassword)) {
					userName = appUsername;
					userPassword = appPassword;

				} else {
					userName = etUname.getText().toString();
					userPassword = etUpass.getText().toString();
				}
				// Without a connection, only the network dialog is shown.
				if (isNetworkAvailable()) {
					// The editor for the some file is taken before the request and committed in
					// onPostExecute only on success.
					final SharedPreferences.Editor editor = preferences.edit();
					// New session keys for SOS, track-me and emergency-contact tracking are
					// published in Constants on every attempt, even one later stopped by the
					// empty-field checks.
					uniqueIDForSOS = UUID.randomUUID().toString();
					uniqueIDForTrackMe = UUID.randomUUID().toString();
					uniqueIDForTrackEmergencyContacts = UUID.randomUUID()
							.toString();
					Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS = uniqueIDForSOS;
					Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_ME = uniqueIDForTrackMe;
					Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS = uniqueIDForTrackEmergencyContacts;
					hideKeyBoard();
					// The username is checked before the password, so only one message appears.
					if (userName == null || userName.equals("")) {
						toast(getString(R.string.login_failed_username));
					} else if (userPassword == null || userPassword.equals("")) {
						toast(getString(R.string.login_failed_password));
					} else {
						// The background task for the manual login, with the same non-cancelable
						// progress dialog as the other routes.
						new AsyncTask() {
							ProgressDialog pdSigningMesage;

							@Override
							protected void onPreExecute() {
								super.onPreExecute();
								pdSigningMesage = new ProgressDialog(
										LoginActivity.this);
								pdSigningMesage.setCancelable(false);
								pdSigningMesage.setIndeterminateDrawable(ResourcesCompat.getDrawable(getResources(),
										R.drawable.my_progress_indeterminate, null));
								pdSigningMesage
										.setTitle(getString(R.string.please_wait));
								pdSigningMesage.setMessage(getString(R.string.sigin_in));
								pdSigningMesage.setButton(
										ProgressDialog.BUTTON_NEGATIVE,
										getString(R.string.cancel_button),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});

								pdSigningMesage
										.setOnShowListener(new DialogInterface.OnShowListener() {
											@Override
											public void onShow(
													DialogInterface arg0) {
												pdSigningMesage
														.getButton(
														ProgressDialog.BUTTON_NEGATIVE)
														.setTextColor(
																Color.BLACK);
											}
										});
								pdSigningMesage.show();
							}

							@Override
							protected Object doInBackground(Object[] params) {

								try {
									// Built with JSONObject so the typed values are escaped.
									// RememberMe is sent as the text true or false, matching the
									// concatenated bodies of the other routes.
									JSONObject loginRequest = new JSONObject();
									loginRequest.put("UserName", userName);
									loginRequest.put("Password", userPassword);
									loginRequest.put("MobileId", mobileId);
									loginRequest.put("RememberMe", String.valueOf(rememberLogin));
									authenticate(
											"http://backend.example:80/api/Users/Login",
											loginRequest.toString());
								} catch (Exception e) {
									e.printStackTrace();
									ExceptionManager.InsertErrorInfo(0, e);
								}
								return null;
							}

							@Override
							protected void onPostExecute(Object o) {
								super.onPostExecute(o);
								if (pdSigningMesage != null) {
									pdSigningMesage.dismiss();
								}
								if (!Constants.hasCallTimedOut) {
									// The manual route needs approval as well as correct
									// credentials, so a correct but unapproved login goes to the
									// branches below.
									if (Constants.isLoggerUnamePwdCorrect
											&& ISUSERAPPROVED.equalsIgnoreCase("true")) {
										// This reassignment does not affect the editor taken
										// before the request, which still writes to the same some
										// file.
										preferences = getSharedPreferences("some", Context.MODE_PRIVATE);
										if (rememberLogin) {
											editor.putString("Guest1", userName);
											editor.putString("123",
													userPassword);
										} else {
											editor.putString("Guest1", userName);
											editor.putString("123", "");
										}
										editor.putBoolean("isLoginSuccess",
												isLoginUserNamePasswordCorrect);
										editor.putInt("UserKeyInt",
												userKeyIntfromServer);
										editor.putString("Token",
												userOldFCMToken);
										editor.putString("UserName", userName);// sharePref
										editor.commit();
										Constants.USER_KEY_INT_FROM_SERVER = userKeyIntfromServer;
										Constants.FCM.OLD_FCM_TOKEN_FOR_EARLIER_APP_INSTANCE =
												userOldFCMToken;
										// Here both names come from the server reply: a FirstName
										// of A and a LastName of B give A B.
										Constants.USER_FULL_NAME_STRING_FROM_SERVER =
												userFirstName + " " + userLastName;
										// The name constant gets the typed username, where the
										// Google and Facebook routes use a first name.
										Constants.USER_NAME_STRING_FROM_SERVER = userName;
										Constants.Contact.IS_CONTACT_LIST_UPDATED = true;
										DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
										Date today = Calendar.getInstance().getTime();
										String startPoliceStartSessionSMSTime = df.format(today);// getting
										// current
										// time
										preferencesForFCM = PreferenceManager
												.getDefaultSharedPreferences(getApplicationContext());// get
										// sharedPref
										// Fcm
										Constants.IS_ACTIVATED_SOS = preferencesForFCM
												.getBoolean("SOS", false);
										Constants.IS_ACTIVATED_TRACKME = false;
										Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = false;
										String lastActiveEmSessionKey = preferencesForFCM
												.getString(
														Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
														"");
										String lastActiveEmSessionKeyUpdatedTime = preferencesForFCM
												.getString(
														Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
														"");
										@SuppressLint("CommitPrefEdits")
										SharedPreferences.Editor editorForDefaultSharedPreferences = preferencesForFCM
												.edit();
										editorForDefaultSharedPreferences
												.putInt("UserKeyInt",
														Constants.USER_KEY_INT_FROM_SERVER);
										editorForDefaultSharedPreferences
												.putString(
														"UserNameDefaultSharedPref",
														Constants.USER_NAME_STRING_FROM_SERVER);
										editorForDefaultSharedPreferences
												.putString(
														"Contact",
														Constants.USER_FULL_NAME_STRING_FROM_SERVER);
										editorForDefaultSharedPreferences
												.putString(
														"SessionIdForTrackEmergencyContact",
														Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
										editorForDefaultSharedPreferences
												.putInt(Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER,
														wakeUpFrequencyForServices);
										editorForDefaultSharedPreferences
												.putLong(
														"TRACKFAMILYTIMEOUT",
														trackFamilyTimeout);
										editorForDefaultSharedPreferences
												.putString(
														"startSMSToPolice",
														startSMSToPolice);
										editorForDefaultSharedPreferences
												.putString(
														"stopSMSToPolice",
														stopSMSToPolice);
										editorForDefaultSharedPreferences
												.putString(
														"locationSMSToPolice",
														locationSMSToPolice);
										editorForDefaultSharedPreferences
												.putString("policeNumber1",
														policeNumber1);
										editorForDefaultSharedPreferences
												.putString("policeNumber2",
														policeNumber2);
										editorForDefaultSharedPreferences
												.putString("policeNumber3",
														policeNumber3);
										editorForDefaultSharedPreferences
												.putString("smsService",
														smsService);
										editorForDefaultSharedPreferences
												.putString("MobileNumber",
														userContactNumber);
										editorForDefaultSharedPreferences
												.putInt("ROWIDEMSERVICE",
														maxRowId + 1);

										editorForDefaultSharedPreferences
												.putString(
														"lastActiveEmSessionType",
														" No Session Available");

										editorForDefaultSharedPreferences
										.putString(
												Constants.SharedPref.USER_LAST_SESSION_KEY,
													" No Session Available");
										editorForDefaultSharedPreferences
										.putString(
												Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME,
													" No Session Available");
										editorForDefaultSharedPreferences
										.putString(
												Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY,
													" No Session Available");
										editorForDefaultSharedPreferences
										.putString(
												Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME,
													" No Session Available");

										editorForDefaultSharedPreferences
												.commit();
										Constants.IS_ALREADY_LOGGED_IN = true;
										String apiUrl = "http://backend.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey="
												+ Constants.USER_KEY_INT_FROM_SERVER;
										GetLikedVideoIdTaskAsync getLikedVideoIdTaskAsync = new GetLikedVideoIdTaskAsync(
												apiUrl);

										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
											getLikedVideoIdTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
										} else {
											getLikedVideoIdTaskAsync.execute();
										}

										if (redirectClass.equalsIgnoreCase("Chat")) {
											startActivity(new Intent(
													getApplicationContext(),
													ChatActivity.class));
										}

										else if (redirectClass.equalsIgnoreCase("Offers")) {
											startActivity(new Intent(
													getApplicationContext(),
													NagorikOfferTabActivity.class));
										} else if (redirectClass
												.equalsIgnoreCase("Feedback")) {
											startActivity(new Intent(
													getApplicationContext(),
													FeedbackSubmissionActivity.class));
										}

										else {
											startActivity(new Intent(
													getApplicationContext(),
													MediaActivity.class));
										}

									} else if (notExist) {
										toast(getString(R.string.no_exist));
										notExist = false;
									}
									else if (ISUSERAPPROVED.equalsIgnoreCase("false"))
									{
										toast(getString(R.string.nott_approved));
										ISUSERAPPROVED="";
									}

									else {
										// Covers a refused password and a correct login whose
										// approval value is neither true nor false.
										toast(getString(R.string.login_failed));
									}
								} else {
									// A timed-out call shows the server-unavailable message;
									// nothing is saved.
									toast(getString(R.string.toast_server_unavailable));

								}
							}
						}.execute();

					}

				} else {
					giveNetworkConn();
				}
			}
		});
		// Opens sign-up only when connected, passing FromClass on unchanged.
		btnCreateNewAc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNetworkAvailable()) {
					Intent signUpIntent = new Intent(getApplicationContext(),
							SignupActivity.class);
					signUpIntent.putExtra("FromClass",
							redirectClass);
					startActivity(signUpIntent);

				} else {
					giveNetworkConn();
				}
			}
		});

	}

	/**
	 * Every result goes to the Facebook CallbackManager first, which acts only on its own login
	 * requests. Exceptions there are printed so the Google check below still runs.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Google results are recognised only by this request code.
		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi
					.getSignInResultFromIntent(data);
			handleSignInResult(result);
		}
	}

	/**
	 * Sends the Login request synchronously, so it must run off the main thread. It records the
	 * outcome in static fields and Constants.isLoggerUnamePwdCorrect rather than returning it. A
	 * reply reporting an unknown user sets notExist. A Login value of false clears notExist. Any
	 * other Login value loads the account settings and sets the flag.
	 */
	public void authenticate(String requestURL, String requestBody)
			throws Exception {
		final JSONObject jsonRequest = new JSONObject(requestBody);
		// userName is taken from the request, so code that later saves userName stores the name
		// actually sent.
		userName = jsonRequest.getString("UserName");

		// Blocks until the server replies; exceptions propagate to the calling task, which logs
		// them.
		String jsonString = ServiceManager.CallPostService(requestURL,
				requestBody);
		// The unknown-user text is matched as a substring before any JSON parsing, so such a reply
		// is never parsed as JSON.
		if (!jsonString.contains("User Doesn't exists")) {
			JSONObject json = new JSONObject(jsonString);
			final String LoginState = json.getString("Login");
			// Any value other than false, ignoring case, loads the settings below. parseBoolean
			// then counts only true, ignoring case, so a value such as yes loads the settings but
			// leaves the flag false.
			if (!LoginState.equalsIgnoreCase("false")) {// if login against user
				// and password is true
				final String userKeyStr = json.getString("UserKey");
				// A missing key makes getString throw JSONException, and a non-numeric interval,
				// row key or timeout throws NumberFormatException. Either ends the call before the
				// flag is set.
				userOldFCMToken = json.getString("Token");
				userFirstName = json.getString("FirstName");
				userLastName = json.getString("LastName");
				wakeUpFrequencyForServices = Integer.parseInt(json
						.getString("EMERGENCYINFOUPDATEINTERVAL"));
				startSMSToPolice = json.getString("STARTSMSTOPOLICE");
				stopSMSToPolice = json.getString("STOPSMSTOPOLICE");
				locationSMSToPolice = json.getString("LOCATIONSMSTOPOLICE");
				policeNumber1 = json.getString("POLICENUMBER1");
				policeNumber2 = json.getString("POLICENUMBER2");
				policeNumber3 = json.getString("POLICENUMBER3");
				maxRowId = Integer.parseInt(json.getString("MAXROWKEY"));
				smsService = json.getString("SMSSERVICE");
				trackFamilyTimeout = Long.parseLong(json
						.getString("TRACKFAMILYTIMEOUT"));
				userContactNumber = json.getString("MobileNumber");
				ISUSERAPPROVED = json.getString("ISUSERAPPROVED");

				// An empty UserKey leaves userKeyIntfromServer at its previous value; a key of 37
				// sets it to 37.
				if (!userKeyStr.equals("")) {
					userKeyIntfromServer = Integer.parseInt(userKeyStr);
				}

				// Set only after every field has been parsed, so a successful flag means every
				// value read above came from this reply.
				Constants.isLoggerUnamePwdCorrect = Boolean
						.parseBoolean(LoginState);
				String user_used_token = json.getString("Token");
				// Compares the token the server holds for this user with the one stored on the
				// device, and refreshes the server copy when they differ.
				String mobil_current_token = preferencesForFCM.getString(
						"FcmTokenForAppInstance", "");
				if (!user_used_token.equals(mobil_current_token)) {
					// The task reads its settings from fields, so they are assigned before it is
					// started.
					RefreshTokenTask task = new RefreshTokenTask();
					task.UserName = userName;
					task.FCMAppRegToken = mobil_current_token;
					task.GoogleServerAPIKey = Constants.FCM.SERVER_API_KEY;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						task.execute();
					}

				}
			} else {
				// A refused login clears notExist, so an earlier unknown-user result does not
				// carry over.
				notExist = false;
				Constants.isLoggerUnamePwdCorrect = Boolean
						.parseBoolean(LoginState);
			}
		} else {
			// notExist drives the Google sign-up branch and the manual route's no-such-user
			// message.
			notExist = true;
			Constants.isLoggerUnamePwdCorrect = false;
		}
	}

	/**
	 * Posts the device FCM token to the server's RefreshFCMAppRegToken endpoint in the background;
	 * authenticate sets its fields before starting it.
	 */
	public class RefreshTokenTask extends AsyncTask {
		String UserName;
		String FCMAppRegToken;
		String GoogleServerAPIKey;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Object doInBackground(Object[] params) {
			String url = "http://backend.example:80/api/Users/RefreshFCMAppRegToken";
			try {
				JSONObject refreshRequest = new JSONObject();
				// userName here resolves to the activity's field, not this task's UserName field,
				// and is read when the task runs.
				refreshRequest.put("UserName", userName);
				refreshRequest.put("GoogleServerAPIKey", GoogleServerAPIKey);
				refreshRequest.put("FCMAppRegToken", FCMAppRegToken);
				// Errors go to the log with user key 0; no retry is made.
				String jsonRequestStringAsResponse = ServiceManager.CallPostService(
						url,
						refreshRequest.toString());
			} catch (Exception e) {

				e.printStackTrace();
				ExceptionManager.InsertErrorInfo(0, e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);

		}

	}

	/**
	 * True only when an active network exists and reports itself connected. This checks device
	 * connectivity, not whether the server can be reached.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Hides the soft keyboard for the focused view; does nothing when no view has focus.
	 */
	private void hideKeyBoard() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Shows a dialog that cannot be dismissed by back or outside taps, with OK, mobile-data and
	 * Wi-Fi choices. Each button closes the dialog after its listener runs, as AlertDialog buttons
	 * do.
	 */
	public void giveNetworkConn() {

		alertDialog = new AlertDialog.Builder(LoginActivity.this);
		alertDialog.setTitle(getString(R.string.alert_title_internet));
		alertDialog.setIcon(R.drawable.warning);
		alertDialog.setMessage(getString(R.string.alert_message_internet));
		alertDialog.setCancelable(false);
		alertDialog.setNeutralButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						alertDialog.create().dismiss();
					}

				});

		alertDialog.setPositiveButton(getString(R.string.alert_mobile_data_internet), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Tries the phone app's network settings screen first and falls back to
						// the system wireless settings when that activity does not exist.
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.setClassName("com.android.phone",
								"com.android.phone.NetworkSetting");
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
						}

					}

				});

		// Opens the system Wi-Fi settings.
		alertDialog.setNegativeButton(getString(R.string.alert_wifi_internet), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						startActivity(new Intent(
								Settings.ACTION_WIFI_SETTINGS));

					}

				});
		alertDialog.show();
	}

	/**
	 * Shows text in the custom toast layout for the long duration, at the bottom of the screen.
	 */
	public void toast(String text) {
		LayoutInflater li = getLayoutInflater();
		@SuppressLint("InflateParams")
		View layout = li.inflate(R.layout.custom_toast_layout,
				(ViewGroup) findViewById(R.id.toastRoot));
		TextView tv = (TextView) layout.findViewById(R.id.toast_text);
		tv.setText(text);
		Toast t = new Toast(this);
		// Offsets are in pixels: 10 to the right and 50 up from the bottom.
		t.setGravity(Gravity.BOTTOM, 10, 50);
		t.setDuration(Toast.LENGTH_LONG);
		t.setView(layout);
		t.show();
	}

	/**
	 * Replaces the action bar contents with the custom layout, a white background and a back
	 * arrow.
	 */
	public void initActionBar(ActionBar supportActionBar) {

		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
				R.layout.custom_actiobar, null);
		supportActionBar.setDisplayShowHomeEnabled(true);
		supportActionBar.setDisplayShowTitleEnabled(false);
		supportActionBar.setDisplayShowCustomEnabled(true);
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		supportActionBar.setHomeAsUpIndicator(R.drawable.back_arrow);
		supportActionBar.setCustomView(actionBarLayout);
		supportActionBar
				.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
		// The title view is looked up only after setCustomView has added the custom layout to the
		// window's views.
		TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
		actionBarTitle.setText(getString(R.string.label_login));
		actionBarTitle.setTypeface(actionBarTitleFont);
	}

	/**
	 * Up in the action bar just finishes this screen; other items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				b = true;
				break;
			default:
				b = super.onOptionsItemSelected(item);
				break;
		}
		return b;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the app language through the languageManager inherited from BaseActivity.
		languageManager.setLanguage(this.getResources());
	}

	/**
	 * Returns the number as +, country code and national number, or null. No default region is
	 * passed, so the input must start with + and a country code: +44 20 7946 0000 gives
	 * +442079460000, while 020 7946 0000 throws and returns null.
	 */
	protected String validate(String mLastEnteredPhone) {
		String region = null;
		String phone = null;

		if (mLastEnteredPhone != null) {
			try {
				// A capacity of 16 covers the + and the 15 digits that E.164 allows.
				Phonenumber.PhoneNumber p = mPhoneNumberUtil.parse(mLastEnteredPhone, null);
				StringBuilder sb = new StringBuilder(16);
				sb.append('+').append(p.getCountryCode()).append(p.getNationalNumber());
				phone = sb.toString();
				region = mPhoneNumberUtil.getRegionCodeForNumber(p);
			} catch (NumberParseException ignored) {
			}
		}
		// A number the library maps to no region is rejected as well, so a parse is not enough on
		// its own.
		if (region == null) phone = null;
		return phone;
	}

	/**
	 * Requests READ_PHONE_STATE at runtime when it is not yet granted; the answer arrives in
	 * onRequestPermissionsResult. Marked for API 23, where requestPermissions exists on Activity.
	 */
	@TargetApi(23)
	public void getPermissionToReadPhoneState() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE)
				!= PackageManager.PERMISSION_GRANTED) {
			if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
			}
			requestPermissions(
					new String[]{Manifest.permission.READ_PHONE_STATE},
					READ_PHONE_STATE_PERMISSIONS_REQUEST);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		switch (requestCode) {
			case READ_PHONE_STATE_PERMISSIONS_REQUEST:
				// Exactly one result is expected because only one permission is requested.
				if (grantResults.length == 1
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "Read phone state permission granted", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "Read phone state permission denied", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Posts a new-user request synchronously and records the reply in static fields for the
	 * caller's onPostExecute. Parse and network errors propagate to the caller, which logs them.
	 */
	public static void postUserCreate(String requestUrl, String requestBody)
			throws Exception {
		String jsonString = null;
		jsonString = ServiceManager.CallPostService(requestUrl, requestBody);

		JSONObject json = new JSONObject(jsonString);
		String ExistUserName = json.getString("UserName");
		UserKey = json.getString("UserKey");
		// When UserKey is non-empty, existUserKey and the static UserName are set from the reply:
		// a key of 58 means a new account, and 0 reads as a taken name. When it is empty, both
		// keep their earlier values.
		if (!UserKey.equals("")) {
			int exstUserKey = Integer.parseInt(UserKey);
			existUserKey = exstUserKey;
			UserName = ExistUserName;
		}
	}
}
