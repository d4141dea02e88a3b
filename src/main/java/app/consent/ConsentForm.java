package app.consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public interface ConsentForm {

    interface OnCompleteListener {
        // The error is null when the form completed normally.
        void onComplete(FormError error);
    }

    void show(@RecentlyNonNull Activity activity, @RecentlyNonNull OnCompleteListener listener);
}
