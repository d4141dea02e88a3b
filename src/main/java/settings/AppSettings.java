/*
 * Wraps the context's default SharedPreferences and reads the notification switch from it. A fresh
 * wrapper is built on every getInstance call, and none is kept between calls.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads what the settings screen (res/xml/settings_preference.xml) writes.
 */
public class AppSettings {

    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    public boolean isNotificationEnabled() {
        // The default of true keeps notifications on until the key is stored as false.
        return preferences.getBoolean("pref_notification", true);
    }
}
