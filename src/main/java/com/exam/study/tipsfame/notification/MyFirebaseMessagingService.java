/*
 * Handles incoming push messages that carry a data payload: when app settings allow notifications,
 * it stores the title, message and url, posts a system notification and sends a local broadcast
 * with action new_notification. Tapping the notification opens NotificationDetailsActivity with
 * the values as extras when the url is blank, otherwise a view intent for the url. On Android O
 * and later the channel_id channel is created before the notification is built on it.
 */
package com.exam.study.tipsfame.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.exam.study.tipsfame.R;
import com.exam.study.tipsfame.activity.NotificationDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import localbroadcast.LocalBroadcaster;

import data.NotificationStore;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Importance given to the notification channel when it is created on API 26 and later.
     */
    int importance = NotificationManager.IMPORTANCE_DEFAULT;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map are ignored; title, message and url are read by key and
        // are null when a key is absent.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();

            // When the user has disabled notifications, both the notification and the broadcast
            // are skipped.
            if (settings.AppSettings.getInstance(this).isNotificationEnabled()) {
                showNotification(data.get("title"), data.get("message"), data.get("url"));
                broadcastNewNotification();
            }
        }
    }

    private void broadcastNewNotification(){
        // Local-only broadcast with no extras, so receivers must register for this exact action
        // string.
        Intent intent = new Intent("new_notification");
        LocalBroadcaster.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The message is stored before the notification is built, so it is recorded even if the later
     * steps fail.
     */
    private void showNotification(String title,String message,String url){
        NotificationStore notificationStore = new NotificationStore(this);
        notificationStore.addNotification(title, message, url);

        Intent resultIntent;

        // A null, empty or whitespace-only url such as "  " goes to the in-app details screen; any
        // other value is parsed as a Uri and opened by whatever app handles ACTION_VIEW.
        if (url == null || url.trim().length() == 0) {
            resultIntent = new Intent(this, NotificationDetailsActivity.class);
            resultIntent.putExtra("title", title);
            resultIntent.putExtra("message", message);
            resultIntent.putExtra("url", url);
            resultIntent.putExtra("from_push", true);
        } else {
            resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        // NEW_TASK with CLEAR_TASK starts the target in a fresh task, clearing that task's
        // existing activities; CLEAR_TOP is added with addFlags because a second setFlags would
        // overwrite these two.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and notification id 0 are fixed, so each new push replaces the previous
        // notification and updates its pending intent with the new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationChannel notificationChannel = null;
        // Channels exist only from API 26; creating one with an existing id does not change lights
        // or vibration already set on that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("channel_id", "Notification Channel", importance);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500, 500, 500});
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On API 26 and later the channel's sound and vibration settings apply, so setVibrate and
        // setSound only affect older devices.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "channel_id").setSmallIcon(R.drawable.ic_stat_ic_notification).setContentTitle(title).setContentText(message)
                .setAutoCancel(true).setVibrate(new long[]{1000, 1000}).setSound(alarmSound).setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mBuilder.build());
    }
}
