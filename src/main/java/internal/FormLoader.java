/*
 * Builds the consent form once the store holds a status, otherwise reports FormError code 1. The
 * form is a lambda, so no dialog exists until show is called, and the dialog is not cancelable, so
 * only its two buttons close it.
 */
package internal;

import android.app.AlertDialog;

import app.consent.ConsentForm;
import app.consent.ConsentInformation.ConsentStatus;
import app.consent.FormError;
import app.consent.UserMessagingPlatform.OnFormErrorListener;
import app.consent.UserMessagingPlatform.OnFormLoadedListener;

public final class FormLoader {

    private final ConsentStore store;

    FormLoader(ConsentStore store) {
        this.store = store;
    }

    public void load(OnFormLoadedListener loaded, OnFormErrorListener error) {
        // Updating consent info must come first; in this branch the loaded listener is never
        // called.
        if (store.getStatus() == ConsentStatus.UNKNOWN) {
            error.onError(new FormError(1, "Consent info not updated"));
            return;
        }
        // The form asks once; either button records the answer and completes without error.
        ConsentForm form = (activity, listener) -> new AlertDialog.Builder(activity)
                .setMessage("Allow personalized ads?")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    store.setAnswer(true);
                    listener.onComplete(null);
                })
                .setNegativeButton("No consent", (dialog, which) -> {
                    store.setAnswer(false);
                    listener.onComplete(null);
                })
                .show();
        loaded.onConsentFormLoaded(form);
    }
}
