/*
 * Sends the user out of the app through implicit intents. The social methods and moreApps read a
 * URL from string resources and open it with ACTION_VIEW. rateApp opens the store page built from
 * the package name. shareApp offers the app name plus that same store link as plain text through a
 * chooser.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.exam.study.tipsfame.R;

/**
 * Links out of the app: social pages, sharing and the app's store pages.
 */
public class AppUtils {

    public static void openYoutube(Activity activity) {
        openUrl(activity, activity.getString(R.string.youtube_url));
    }

    public static void openFacebook(Activity activity) {
        openUrl(activity, activity.getString(R.string.facebook_url));
    }

    public static void openTwitter(Activity activity) {
        openUrl(activity, activity.getString(R.string.twitter_url));
    }

    public static void openInstagram(Activity activity) {
        openUrl(activity, activity.getString(R.string.instagram_url));
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + storeLink(activity));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }

    public static void rateApp(Activity activity) {
        openUrl(activity, storeLink(activity));
    }

    public static void moreApps(Activity activity) {
        openUrl(activity, activity.getString(R.string.more_apps_url));
    }

    /**
     * The link follows the package the app runs under, so it changes together with the application
     * id.
     */
    private static String storeLink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    private static void openUrl(Activity activity, String url) {
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException to
        // the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
