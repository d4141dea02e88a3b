/*
 * Checks the consent flow under Robolectric. Each test stores a known ANDROID_ID and builds debug
 * settings that list the device's own id with a chosen geography. It then requests a consent
 * information update and loads the form. Geography 1, used by the EEA test, is expected to show a
 * dialog and hold back ads until the positive button is pressed. Geography 2 is expected to finish
 * at once with ads allowed, and loading without an update is expected to report an error.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;

import internal.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private Activity activity;
    /**
     * Collects every form-load outcome: a null entry means success and a non-null entry is an
     * error.
     */
    private final List<FormError> completed = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets a known ANDROID_ID in Robolectric's secure settings before any test reads device
        // identity.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
    }

    // Updates in debug with the given geography, then loads the form.
    private ConsentInformation updateAndLoad(int geography) {
        DebugSettings debug = new DebugSettings.Builder(activity)
                .addTestDeviceId(DeviceInfo.getDeviceId(activity))
                .setGeography(geography)
                .build();
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        // A one-element array lets the lambda record success, because a lambda cannot assign a
        // captured local variable.
        boolean[] success = {false};
        info.requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().setConsentDebugSettings(debug).build(),
                () -> success[0] = true, error -> { });
        // The update is expected to call back synchronously; a later callback would leave success
        // false here.
        assertTrue(success[0]);
        UserMessagingPlatform.loadConsentForm(activity, completed::add);
        return info;
    }

    @Test
    public void eeaShowsFormAndConsentAllowsAds() {
        ConsentInformation info = updateAndLoad(1);
        assertFalse(info.isAdRequestAllowed());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(completed.isEmpty());

        // The form completes only after consent is given, so completed stays empty until this
        // click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the completion is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed.size());
        assertNull(completed.get(0));
        assertTrue(info.isAdRequestAllowed());
    }

    @Test
    public void notEeaCompletesAtOnce() {
        ConsentInformation info = updateAndLoad(2);
        assertEquals(1, completed.size());
        assertNull(completed.get(0));
        assertTrue(info.isAdRequestAllowed());
        // No dialog at all may have been shown for this geography.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loadBeforeUpdateFails() {
        // Without a prior update the load is expected to report exactly one non-null error.
        UserMessagingPlatform.loadConsentForm(activity, completed::add);
        assertEquals(1, completed.size());
        assertNotNull(completed.get(0));
    }

    @Test
    public void debugOnlyForListedDevice() {
        String id = DeviceInfo.getDeviceId(activity);
        assertTrue(new DebugSettings.Builder(activity).addTestDeviceId(id).build().isDebug());
        // Any id other than the device's own leaves debug mode off.
        assertFalse(new DebugSettings.Builder(activity).addTestDeviceId("OTHER").build().isDebug());
    }
}
