/*
 * Thin wrapper over the Mobile Ads SDK. A static call starts SDK initialization and forwards its
 * completion to a callback, and an instance loads a plain banner request into a given view.
 */
package utility;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Loads banners and initializes the ads SDK.
 */
public class AdsHelper {

    public interface InitCallback {
        void onComplete();
    }

    /**
     * Ignores the context and returns a new stateless helper each time.
     */
    public static AdsHelper getInstance(Context context) {
        return new AdsHelper();
    }

    public static void initialize(Activity activity, InitCallback callback) {
        // The SDK's initialization status is discarded, so the callback only learns that
        // initialization finished.
        MobileAds.initialize(activity, status -> callback.onComplete());
    }

    public void showBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
