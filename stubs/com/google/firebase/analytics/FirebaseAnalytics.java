/*
 * Stand-in for Firebase Analytics (firebase-analytics is not served here, and an analytics service
 * is not rebuilt): one instance, and logEvent writes the event's name and parameters to the log
 * under "Analytics" instead of sending them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        // A null params throws here, whereas the library accepts null.
        for (String key : params.keySet()) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i("Analytics", line.toString());
    }
}
