/*
 * Every method loads the whole array under the items key, changes it and writes it back; the
 * next_id counter gives each new entry an id, starting at 1.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import notification.NotificationItem;

/**
 * The received notifications, kept as a JSON array in SharedPreferences.
 */
public class NotificationStore {

    private final SharedPreferences preferences;

    public NotificationStore(Context context) {
        preferences = context.getSharedPreferences("notifications", Context.MODE_PRIVATE);
    }

    public void addNotification(String title, String message, String url) {
        long id = preferences.getLong("next_id", 1);
        JSONArray items = load();
        try {
            items.put(new JSONObject().put("id", id).put("title", title).put("message", message).put("url", url));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The counter and the array go in one edit, so an id is not stored without its entry;
        // deleteAll keeps next_id, so ids are not reused after clearing.
        preferences.edit().putLong("next_id", id + 1).putString("items", items.toString()).apply();
    }

    public ArrayList<NotificationItem> getNotifications() {
        ArrayList<NotificationItem> list = new ArrayList<>();
        JSONArray items = load();
        // Stored oldest first, listed newest first
        for (int i = items.length() - 1; i >= 0; i--) {
            JSONObject item = items.optJSONObject(i);
            // A missing title, message or url becomes null, and a missing read flag false.
            list.add(new NotificationItem(item.optLong("id"), item.optString("title", null),
                    item.optString("message", null), item.optString("url", null), item.optBoolean("read")));
        }
        return list;
    }

    public void setRead(long id, boolean read) {
        JSONArray items = load();
        try {
            for (int i = 0; i < items.length(); i++) {
                // Every entry with the id is updated; a JSONException stops the loop, but entries
                // changed before it are still written.
                if (items.getJSONObject(i).getLong("id") == id) {
                    items.getJSONObject(i).put("read", read);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        preferences.edit().putString("items", items.toString()).apply();
    }

    public void deleteAll() {
        preferences.edit().remove("items").apply();
    }

    private JSONArray load() {
        try {
            return new JSONArray(preferences.getString("items", "[]"));
        } catch (JSONException e) {
            // Unparsable stored text reads as empty, so the next write replaces it.
            return new JSONArray();
        }
    }
}
