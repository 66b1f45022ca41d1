/*
 * Stub backend routes for accounts (part of the stub backend that stands in for the app's HTTP backend).
 * Every answer is computed from seed.json "users" (UserKey, UserName, Password, FirstName, LastName,
 * ContactNumber, Email, IsUserApproved, FcmToken), which these routes change in memory:
 * - Users/Login {UserName, Password, MobileId, RememberMe}: the text "User Doesn't exists" for an unknown
 *   name (names match in any case), {"Login":"false"} for a wrong password, else the user with Login
 *   "true", UserKey, Token (the user's FCM token), FirstName, LastName, MobileNumber, ISUSERAPPROVED as
 *   stored, MAXROWKEY (the user's MaxRowKey, 0 before any emergency-service row) and the server's
 *   emergency settings of the seed ("emergencySettings").
 * - Users/PostUser {UserName, FirstName, LastName, Password, MobileNo, MobileId, email, FCMAppRegTokens,
 *   IsUserApproved?}: creates the user with the next UserKey (approved unless IsUserApproved says
 *   otherwise) and answers {UserName, UserKey}; UserKey "0" when the name is taken.
 * - Users/RefreshFCMAppRegToken {UserName, FCMAppRegToken}: stores the token; answers true or false.
 * (Users/GetUserbyContactId and Users/SearchUsers are EmergencyRoutes'.)
 */
package stubbackend;

import org.json.JSONArray;
import org.json.JSONObject;

class UserRoutes {

    static void register(StubBackend b) throws Exception {
        final JSONArray users = b.seed.getJSONArray("users");
        final String emergencySettings = b.seed.getJSONObject("emergencySettings").toString();

        b.route("Users/Login", r -> {
            JSONObject login = r.json();
            synchronized (users) {
                JSONObject user = find(users, login.optString("UserName"));
                if (user == null) return "\"User Doesn't exists\"";
                if (!user.optString("Password").equals(login.optString("Password"))) {
                    return new JSONObject().put("Login", "false");
                }
                JSONObject answer = new JSONObject(emergencySettings)
                        .put("Login", "true")
                        .put("UserKey", String.valueOf(user.getInt("UserKey")))
                        .put("Token", user.optString("FcmToken"))
                        .put("FirstName", user.optString("FirstName"))
                        .put("LastName", user.optString("LastName"))
                        .put("MobileNumber", user.optString("ContactNumber"))
                        .put("MAXROWKEY", String.valueOf(user.optInt("MaxRowKey", 0)))
                        .put("ISUSERAPPROVED", user.optString("IsUserApproved", "true"));
                return answer;
            }
        });

        b.route("Users/PostUser", r -> {
            JSONObject body = r.json();
            String name = body.optString("UserName").trim();
            synchronized (users) {
                if (name.isEmpty() || find(users, name) != null) {
                    return new JSONObject().put("UserName", name).put("UserKey", "0");
                }
                int key = 0;
                for (int i = 0; i < users.length(); i++) key = Math.max(key, users.getJSONObject(i).getInt("UserKey"));
                key++;
                users.put(new JSONObject()
                        .put("UserKey", key)
                        .put("UserName", name)
                        .put("Password", body.optString("Password"))
                        .put("FirstName", body.optString("FirstName"))
                        .put("LastName", body.optString("LastName"))
                        .put("ContactNumber", body.optString("MobileNo"))
                        .put("MobileId", body.optString("MobileId"))
                        .put("Email", body.optString("email"))
                        .put("IsUserApproved", body.optString("IsUserApproved", "true"))
                        .put("FcmToken", body.optString("FCMAppRegTokens")));
                return new JSONObject().put("UserName", name).put("UserKey", String.valueOf(key));
            }
        });

        b.route("Users/RefreshFCMAppRegToken", r -> {
            JSONObject body = r.json();
            synchronized (users) {
                JSONObject user = find(users, body.optString("UserName"));
                if (user == null) return "false";
                user.put("FcmToken", body.optString("FCMAppRegToken"));
                return "true";
            }
        });
    }

    /** The user with that name, in any case, or null. */
    static JSONObject find(JSONArray users, String name) throws Exception {
        if (name == null) return null;
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("UserName").equalsIgnoreCase(name.trim())) return user;
        }
        return null;
    }
}
