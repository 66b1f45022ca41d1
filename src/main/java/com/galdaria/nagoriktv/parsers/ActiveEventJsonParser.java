/*
 * Reads a JSON array of event objects into the static active-event fields of Constants.ChatMessage
 * and returns the description. Each element overwrites all seven fields, so after the loop they
 * hold the last element's values. With an empty array nothing is written, and the description held
 * before the call is returned.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActiveEventJsonParser {
    public static String parseActiveEventFromJson(String jsonResponse) throws Exception {
        JSONArray jsonArrayFromResponse = new JSONArray(jsonResponse);
        for (int i = 0; i < jsonArrayFromResponse.length(); i++) {
            JSONObject jsonObjectFromResponse = jsonArrayFromResponse.getJSONObject(i);
            Constants.ChatMessage.ACTIVE_EVENT_ID = jsonObjectFromResponse.getString("EventID");
            Constants.ChatMessage.ACTIVE_EVENT_TITLE = jsonObjectFromResponse.getString("Title");
            Constants.ChatMessage.ACTIVE_EVENT_DESCRIPTION = jsonObjectFromResponse.getString("Description");
            Constants.ChatMessage.ACTIVE_EVENT_START_TIME = jsonObjectFromResponse.getString("StartAt");
            Constants.ChatMessage.ACTIVE_EVENT_END_TIME = jsonObjectFromResponse.getString("EndAt");
            Constants.ChatMessage.ACTIVE_EVENT_IS_FULL_DAY = jsonObjectFromResponse.getString("IsFullDay");
            Constants.ChatMessage.ACTIVE_EVENT_ENTITY_STATE = jsonObjectFromResponse.getString("EntityState");
        }
        return Constants.ChatMessage.ACTIVE_EVENT_DESCRIPTION;
    }
}
