/*
 * Static entry points into the consent system, each resolving shared objects through
 * ConsentProvider.get. getConsentInformation returns the shared ConsentInformation.
 * loadConsentForm first asks that same object whether ad requests are already allowed and, if so,
 * completes the listener at once with null. Otherwise it checks for the main thread and starts a
 * form load.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import internal.ConsentProvider;
import internal.FormLoadedHandler;
import internal.FormLoader;
import internal.ThreadUtil;

public final class UserMessagingPlatform {

    public interface OnFormErrorListener {
        void onError(@RecentlyNonNull FormError error);
    }
    public interface OnFormLoadedListener {
        void onConsentFormLoaded(@RecentlyNonNull ConsentForm form);
    }

    @RecentlyNonNull
    public static ConsentInformation getConsentInformation(@RecentlyNonNull Context context) {
        return ConsentProvider.get(context).getConsentInformation();
    }

    public static void loadConsentForm(
            @RecentlyNonNull final Activity activity,
            @RecentlyNonNull final ConsentForm.OnCompleteListener listener) {

        if (ConsentProvider.get(activity).getConsentInformation().isAdRequestAllowed()) {
            // Nothing to load; report completion without an error.
            listener.onComplete(null);
            return;
        }

        FormLoader form = ConsentProvider.get(activity).getFormLoader();
        ThreadUtil.checkMainThread();

        // Success goes to a FormLoadedHandler bound to the activity and listener, while errors go
        // straight to listener.onComplete.
        form.load(
                new FormLoadedHandler(activity, listener),
                listener::onComplete);
    }
}
