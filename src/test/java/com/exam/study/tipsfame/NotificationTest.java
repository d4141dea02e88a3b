/*
 * Tests the push path under Robolectric. push starts the messaging service with an intent carrying
 * a topic sender and the push fields, then returns notification 0, or null when none was posted.
 * The tests check what a posted notification opens and that pushes are stored newest first and
 * broadcast. They also check that the settings switch drops pushes, and how the notification list
 * and details screens behave.
 */
package com.exam.study.tipsfame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.exam.study.tipsfame.activity.NotificationDetailsActivity;
import com.exam.study.tipsfame.activity.NotificationListActivity;
import com.exam.study.tipsfame.activity.SettingsActivity;
import com.exam.study.tipsfame.notification.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import data.NotificationStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * One application instance, so the service, the store and the shadow checks all see the same
     * preferences, notifications and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // A push to the topic the app subscribes to, as the messaging stand-in delivers it
    private Notification push(String title, String url) {
        // The sender is the app's topic; the url extra may be null for a push without a link.
        Intent intent = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra("from", "/topics/guideappnotification")
                .putExtra("title", title).putExtra("message", "Read this").putExtra("url", url);
        // startCommand with flags 0 and start id 1 delivers the intent the way a started service
        // would receive it.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // Every push here is expected to post under id 0, so each call sees the latest
        // notification.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void pushIsStoredPostedAndBroadcast() {
        // A push with a url opens that url directly through ACTION_VIEW.
        Intent opens = shadowOf(push("With link", "https://example.com/tip").contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://example.com/tip", opens.getDataString());

        // Without a url, the notification opens the details screen and marks the launch as coming
        // from a push.
        opens = shadowOf(push("No link", null).contentIntent).getSavedIntent();
        assertEquals(NotificationDetailsActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("No link", opens.getStringExtra("title"));
        assertTrue(opens.getBooleanExtra("from_push", false));
        // a second push before the first is tapped opens its own title, not the first one's
        assertEquals("Newer", shadowOf(push("Newer", null).contentIntent).getSavedIntent().getStringExtra("title"));

        // Three pushes are stored with the newest first.
        assertEquals(3, new NotificationStore(app).getNotifications().size());
        assertEquals("Newer", new NotificationStore(app).getNotifications().get(0).getTitle());
        // With one broadcast per push, index 2 belongs to the third push.
        assertEquals("new_notification", shadowOf(app).getBroadcastIntents().get(2).getAction());
    }

    @Test
    public void pushIsDroppedWhenTheSettingsSwitchIsOff() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings fragment is a platform PreferenceFragment held in R.id.content, and its
        // first preference is taken to be the notification switch.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content);
        ((SwitchPreference) fragment.getPreferenceScreen().getPreference(0)).setChecked(false);

        // With the switch off, the service is expected not to post, store or broadcast anything.
        assertEquals(null, push("Dropped", null));
        assertTrue(new NotificationStore(app).getNotifications().isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void listOpensAnItemAsReadAndDeletesAllAfterYes() {
        NotificationStore store = new NotificationStore(app);
        store.addNotification("First", "one", null);
        store.addNotification("Second", "two", "https://example.com");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView items = list.findViewById(R.id.rv_recycler);
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        assertEquals(2, items.getAdapter().getItemCount());

        // Position 0 shows Second, so the list is expected newest first. Opening that item marks
        // only it as read.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("Second", opened.getStringExtra("title"));
        assertEquals("https://example.com", opened.getStringExtra("url"));
        assertTrue(store.getNotifications().get(0).isRead());
        assertFalse(store.getNotifications().get(1).isRead());

        // Delete all asks first. Only the positive answer clears the list, after which the empty
        // view shows and the menu item hides.
        shadowOf(list).clickMenuItem(R.id.menus_delete_all);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, items.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDataView).getVisibility());
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.menus_delete_all).isVisible());
    }

    @Test
    public void detailsReadButtonNeedsAUrlAndBackAfterPushGoesToMain() {
        Intent withUrl = new Intent(app, NotificationDetailsActivity.class)
                .putExtra("title", "T").putExtra("message", "M").putExtra("url", "https://example.com");
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, withUrl).setup().get();
        // The read button opens the url and is enabled only when a url is present.
        View read = details.findViewById(R.id.btn_read);
        assertTrue(read.isEnabled());
        read.performClick();
        assertEquals("https://example.com", shadowOf(details).getNextStartedActivity().getDataString());

        Intent fromPush = new Intent(app, NotificationDetailsActivity.class)
                .putExtra("title", "T").putExtra("message", "M").putExtra("from_push", true);
        details = Robolectric.buildActivity(NotificationDetailsActivity.class, fromPush).setup().get();
        assertFalse(details.findViewById(R.id.btn_read).isEnabled());
        // When details was opened from a push, back is expected to start MainActivity and finish.
        details.onBackPressed();
        assertEquals(".activity.MainActivity", shadowOf(details).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(details.isFinishing());
    }
}
