/*
 * Starts screens for a caller. Each public method builds an explicit intent to the target class
 * and optionally adds extras under the keys list and position, or title and url. It then passes
 * the intent to one private step that starts it and finishes the caller when asked. getInstance
 * creates one instance lazily and returns it from then on; the instance holds no other state.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The one navigation helper: starts a screen, optionally with a list and a position or a web
 * page's title and url as extras, and finishes the caller when asked.
 */
public class ActivityUtils {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ActivityUtils activityUtils = null;

    public static ActivityUtils getInstance() {
        if (activityUtils == null) {
            activityUtils = new ActivityUtils();
        }
        return activityUtils;
    }

    public void openActivity(Activity activity, Class<?> tClass, boolean shouldFinish) {
        start(activity, new Intent(activity, tClass), shouldFinish);
    }

    public void openActivityWithList(Activity activity, Class<?> tClass, ArrayList<? extends Serializable> list,
                                     int position, boolean shouldFinish) {
        Intent intent = new Intent(activity, tClass);
        // The list travels as a Serializable extra, so the receiving screen must read it back
        // under the key list, with the position under position.
        intent.putExtra("list", list);
        intent.putExtra("position", position);
        start(activity, intent, shouldFinish);
    }

    public void openWebPage(Activity activity, Class<?> tClass, String title, String url, boolean shouldFinish) {
        Intent intent = new Intent(activity, tClass);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        start(activity, intent, shouldFinish);
    }

    /**
     * The new screen is started before the caller finishes. With shouldFinish false, the caller
     * stays on the back stack beneath it.
     */
    private void start(Activity activity, Intent intent, boolean shouldFinish) {
        activity.startActivity(intent);
        if (shouldFinish) {
            activity.finish();
        }
    }
}
