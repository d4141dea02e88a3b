/*
 * Caches one provider for the latest application context, whose ConsentStore serves both as the
 * ConsentInformation handed out and as the store behind the FormLoader, so a form answer shows up
 * in isAdRequestAllowed.
 */
package internal;

import android.content.Context;

import app.consent.ConsentInformation;

public final class ConsentProvider {

    private static ConsentProvider instance;

    private final Context app;
    private final ConsentStore store;
    private final FormLoader formLoader;

    private ConsentProvider(Context app) {
        this.app = app;
        this.store = new ConsentStore(app);
        this.formLoader = new FormLoader(store);
    }

    // One per application: a new application context gets a new provider.
    public static synchronized ConsentProvider get(Context context) {
        // Reduced to the application context first, so calls from different activities of one app
        // reuse the instance.
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new ConsentProvider(app);
        }
        return instance;
    }

    public ConsentInformation getConsentInformation() {
        return store;
    }

    public FormLoader getFormLoader() {
        return formLoader;
    }
}
