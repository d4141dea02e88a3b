/*
 * Immutable request options made by Builder; build() takes the builder's current debug settings
 * reference, so a later setConsentDebugSettings call on the same builder leaves objects already
 * built unchanged, and a builder never given settings yields null.
 */
package app.consent;

import androidx.annotation.RecentlyNonNull;

public class ConsentRequestParameters {

    private final DebugSettings debugSettings;

    private ConsentRequestParameters(Builder builder) {
        this.debugSettings = builder.debugSettings;
    }

    // Null unless set on the builder.
    public DebugSettings getConsentDebugSettings() {
        return debugSettings;
    }

    public static class Builder {

        private DebugSettings debugSettings;

        @RecentlyNonNull
        public Builder setConsentDebugSettings(@RecentlyNonNull DebugSettings debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        @RecentlyNonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
