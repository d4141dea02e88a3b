/*
 * Holds the activity and completion listener until a form is loaded; the listener goes to show
 * unchanged, so it hears the form's completion directly.
 */
package internal;

import android.app.Activity;

import app.consent.ConsentForm;
import app.consent.UserMessagingPlatform.OnFormLoadedListener;

// Shows a loaded form on the activity, reporting to the listener.
public final class FormLoadedHandler implements OnFormLoadedListener {

    private final Activity activity;
    private final ConsentForm.OnCompleteListener listener;

    public FormLoadedHandler(Activity activity, ConsentForm.OnCompleteListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoaded(ConsentForm form) {
        form.show(activity, listener);
    }
}
