/*
 * getInstance makes a new broadcaster on each call, keeping only the application context;
 * sendBroadcast sets this package on the caller's own intent before sending, so that intent stays
 * changed.
 */
package localbroadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends broadcasts that only this app's own receivers get.
 */
public class LocalBroadcaster {

    private final Context context;

    private LocalBroadcaster(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocalBroadcaster getInstance(Context context) {
        return new LocalBroadcaster(context);
    }

    public void sendBroadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
