/*
 * Declares the consent contract: a caller checks isAdRequestAllowed and asks for a consent-info
 * update from an Activity with request parameters. The update reports back through a
 * SuccessListener or an ErrorListener that receives a FormError.
 */
package app.consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public interface ConsentInformation {

    interface ErrorListener {
        void onError(@RecentlyNonNull FormError error);
    }

    enum ConsentStatus {
        @RecentlyNonNull UNKNOWN, @RecentlyNonNull NOT_REQUIRED, @RecentlyNonNull REQUIRED
    }

    interface SuccessListener {
        void onSuccess();
    }

    boolean isAdRequestAllowed();

    void requestConsentInfoUpdate(
    @RecentlyNonNull Activity activity,
    @RecentlyNonNull ConsentRequestParameters parameters,
    @RecentlyNonNull SuccessListener successListener,
    @RecentlyNonNull ErrorListener errorListener);

}
