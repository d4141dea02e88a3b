/*
 * Builds a value pairing a debug flag with an integer geography. A Builder is created from a
 * Context, collects test device ids and a geography, and build decides the flag once from the
 * current device.
 */
package app.consent;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import internal.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DebugSettings {

    private final boolean debug;
    private final int geography;

    private DebugSettings(boolean debug, Builder builder) {
        this.debug = debug;
        this.geography = builder.geography;
    }

    public int getGeography() {
        return geography;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {

        private final Context context;

        /**
         * Ids are matched with contains, so matching is by string equality and adding the same id
         * twice has no extra effect.
         */
        private final List testDeviceIds = new ArrayList<>();

        private int geography = 0;

        private boolean forceDebug = false;

        public Builder(@RecentlyNonNull Context context) {
            // Keeps the application context rather than the passed one, so the builder does not
            // hold on to an Activity.
            this.context = context.getApplicationContext();
        }

        @RecentlyNonNull
        public Builder addTestDeviceId(@RecentlyNonNull String deviceId) {
            testDeviceIds.add(deviceId);
            return this;
        }

        @RecentlyNonNull
        public DebugSettings build() {
            // True when DeviceInfo reports a debug device, when this device's id was added as a
            // test id, or when forceDebug is set; ids added after build do not change an already
            // built object.
            boolean debug = DeviceInfo.isDebugDevice() || testDeviceIds.contains(DeviceInfo.getDeviceId(context)) || forceDebug;
            return new DebugSettings(debug, this);
        }

        @RecentlyNonNull
        public Builder setGeography(int geography) {
            this.geography = geography;
            return this;
        }
    }
}
