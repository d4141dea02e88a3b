// Stand-in for Firebase Cloud Messaging's message, which no registry serves: the data pairs are
// the bundle's string extras other than "from".
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && bundle.get(key) instanceof String) {
                data.put(key, (String) bundle.get(key));
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
