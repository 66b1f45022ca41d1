/*
 * Stub backend routes for emergency contacts and pushes (part of the stub backend that stands in for
 * the app's HTTP backend). Answers are computed from seed.json "users" (read at each request, so users
 * added by other routes count) and the in-memory state below:
 * - Users/SearchUsers?searchText=: [{MobileNo, FirstName, LastName, UserName, UserKey}] of the users
 *   whose UserName, first and last name or ContactNumber contain the text (any case).
 * - Users/GetUserbyContactId?contactId=<user name>: [{UserName, FCMAppRegTokens, UserKey, MobileId,
 *   MobileNo, FirstName, LastName}], or an empty body when no user has that name.
 * - UserEmergencyContacts/PostUserEmergencyContact {UserKey, EmrType, EmrMobileIMEI, EmrMobileNo,
 *   EmrUserKey, EmrUserName, EmrUserFirstName, EmrUserLastName, RegistrationTokens, ServerAPIKey}:
 *   adds the contact to that user's list (replacing one of the same EmrUserName); answers true.
 * - UserEmergencyContacts/GetUserEmergencyContactByUserKey?userKey=: that user's contacts, oldest first.
 * - UserEmergencyContacts/RemoveUserEmergencyContact?userKey=&EmergencyUserName=: removes it; true or false.
 * - FirebaseCloudMessaging/PushNotification {ServerApiKey, DeviceId: [tokens], Message, SenderId,
 *   FullName, SenderUserKey, SenderSessionKey, SenderContactNumber}: keeps, for each token in DeviceId,
 *   the data message a device would get (body, sendertokenid, fullname, sendersessionkey,
 *   sendercontactnumber, wakeupservices), for whoever plays the push host to deliver (pushesFor);
 *   answers {"success": <number of tokens>}.
 */
package stubbackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmergencyRoutes {

    /** UserKey -> that user's emergency contacts (EmrUserName, EmrUserKey, EmrMobileNo, ...). */
    public static final Map<Integer, List<JSONObject>> contacts = new ConcurrentHashMap<>();
    /** Device token -> the data messages pushed to it, oldest first. */
    private static final Map<String, List<Map<String, String>>> pushes = new ConcurrentHashMap<>();

    /** The data messages pushed to a device token so far, oldest first. */
    public static List<Map<String, String>> pushesFor(String token) {
        List<Map<String, String>> kept = pushes.get(token);
        if (kept == null) return new ArrayList<>();
        synchronized (kept) {
            return new ArrayList<>(kept);
        }
    }

    /** The contacts of a user, as GetUserEmergencyContactByUserKey lists them. */
    public static List<JSONObject> contactsOf(int userKey) {
        return contacts.computeIfAbsent(userKey, k -> Collections.synchronizedList(new ArrayList<JSONObject>()));
    }

    static void register(StubBackend b) throws Exception {
        final JSONArray users = b.seed.getJSONArray("users");

        b.route("Users/SearchUsers", r -> {
            String text = String.valueOf(r.param("searchText")).trim().toLowerCase(Locale.ROOT);
            JSONArray found = new JSONArray();
            synchronized (users) {
                for (int i = 0; i < users.length() && !text.isEmpty(); i++) {
                    JSONObject user = users.getJSONObject(i);
                    String words = user.optString("UserName") + " " + user.optString("FirstName") + " "
                            + user.optString("LastName") + " " + user.optString("ContactNumber");
                    if (words.toLowerCase(Locale.ROOT).contains(text)) {
                        found.put(new JSONObject()
                                .put("MobileNo", user.optString("ContactNumber"))
                                .put("FirstName", user.optString("FirstName"))
                                .put("LastName", user.optString("LastName"))
                                .put("UserName", user.optString("UserName"))
                                .put("UserKey", user.getInt("UserKey")));
                    }
                }
            }
            return found;
        });

        b.route("Users/GetUserbyContactId", r -> {
            String name = String.valueOf(r.param("contactId"));
            synchronized (users) {
                for (int i = 0; i < users.length(); i++) {
                    JSONObject user = users.getJSONObject(i);
                    if (user.optString("UserName").equals(name)) {
                        return new JSONArray().put(new JSONObject()
                                .put("UserName", user.optString("UserName"))
                                .put("FCMAppRegTokens", user.optString("FcmToken"))
                                .put("UserKey", String.valueOf(user.getInt("UserKey")))
                                .put("MobileId", user.optString("MobileId"))
                                .put("MobileNo", user.optString("ContactNumber"))
                                .put("FirstName", user.optString("FirstName"))
                                .put("LastName", user.optString("LastName")));
                    }
                }
            }
            return "";
        });

        b.route("UserEmergencyContacts/PostUserEmergencyContact", r -> {
            JSONObject body = r.json();
            JSONObject contact = new JSONObject();
            for (String key : new String[]{"EmrType", "EmrMobileIMEI", "EmrMobileNo", "EmrUserKey", "EmrUserName",
                    "EmrUserFirstName", "EmrUserLastName", "RegistrationTokens"}) {
                contact.put(key, body.optString(key));
            }
            List<JSONObject> list = contactsOf(Integer.parseInt(body.optString("UserKey", "0").trim()));
            synchronized (list) {
                remove(list, contact.getString("EmrUserName"));
                list.add(contact);
            }
            return "true";
        });

        b.route("UserEmergencyContacts/GetUserEmergencyContactByUserKey", r -> {
            List<JSONObject> list = contactsOf(r.intParam("userKey", 0));
            synchronized (list) {
                return new JSONArray(list);
            }
        });

        b.route("UserEmergencyContacts/RemoveUserEmergencyContact", r -> {
            List<JSONObject> list = contactsOf(r.intParam("userKey", 0));
            synchronized (list) {
                return String.valueOf(remove(list, String.valueOf(r.param("EmergencyUserName"))));
            }
        });

        b.route("FirebaseCloudMessaging/PushNotification", r -> {
            JSONObject body = r.json();
            JSONArray tokens = body.optJSONArray("DeviceId");
            Map<String, String> data = new LinkedHashMap<>();
            data.put("body", body.optString("Message"));
            data.put("sendertokenid", body.optString("SenderId"));
            data.put("fullname", body.optString("FullName"));
            data.put("sendersessionkey", body.optString("SenderSessionKey"));
            data.put("sendercontactnumber", body.optString("SenderContactNumber"));
            data.put("wakeupservices", body.optString("WakeUpServices", "false"));
            int sent = 0;
            for (int i = 0; tokens != null && i < tokens.length(); i++) {
                List<Map<String, String>> kept = pushes.computeIfAbsent(tokens.optString(i),
                        k -> Collections.synchronizedList(new ArrayList<Map<String, String>>()));
                kept.add(new LinkedHashMap<>(data));
                sent++;
            }
            return new JSONObject().put("success", sent);
        });
    }

    private static boolean remove(List<JSONObject> list, String emrUserName) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).optString("EmrUserName").equals(emrUserName)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}
