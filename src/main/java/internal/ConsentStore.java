/*
 * requestConsentInfoUpdate decides whether consent is required and stores the status; FormLoader
 * later stores the yes or no answer through setAnswer, and isAdRequestAllowed reads both.
 */
package internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.consent.ConsentInformation;
import app.consent.ConsentRequestParameters;
import app.consent.DebugSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// ConsentInformation kept in SharedPreferences: the status and, once the form is answered, the answer.
final class ConsentStore implements ConsentInformation {

    // EEA countries and the UK, as Locale country codes.
    private static final List<String> REGION = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB");

    private final SharedPreferences prefs;

    ConsentStore(Context context) {
        this.prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    ConsentStatus getStatus() {
        // Stored as an enum ordinal, defaulting to 0, so reordering ConsentStatus would change
        // what saved values mean.
        return ConsentStatus.values()[prefs.getInt("status", 0)];
    }

    void setAnswer(boolean consent) {
        prefs.edit().putBoolean("consent", consent).apply();
    }

    @Override
    public boolean isAdRequestAllowed() {
        // Any recorded answer counts, so after "No consent" the consent key exists and this still
        // returns true.
        return getStatus() == ConsentStatus.NOT_REQUIRED || prefs.contains("consent");
    }

    @Override
    public void requestConsentInfoUpdate(
            Activity activity,
            ConsentRequestParameters parameters,
            SuccessListener successListener,
            ErrorListener errorListener) {
        DebugSettings debug = parameters.getConsentDebugSettings();
        // Geography 0 (not set, or not in debug) means the device's own region.
        int geography = debug != null && debug.isDebug() ? debug.getGeography() : 0;
        // With debug geography 1 consent is required; any other non-zero value makes it not
        // required.
        boolean required = geography == 0
                ? REGION.contains(Locale.getDefault().getCountry())
                : geography == 1;
        ConsentStatus status = required ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        // The status is saved before onSuccess runs, so the listener already sees it;
        // errorListener is never called here.
        prefs.edit().putInt("status", status.ordinal()).apply();
        successListener.onSuccess();
    }
}
