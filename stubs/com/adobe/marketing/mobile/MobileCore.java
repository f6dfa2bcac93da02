// Stand-in for Adobe Mobile Core analytics (not served by any registry), written from the calls in
// app.checkout.AnalyticsManager. A plain stand-in: there is no analytics service to send to, so
// tracked states, actions and lifecycle calls are written to the log.
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Map;

public final class MobileCore {
    private static final String TAG = "MobileCore";

    private MobileCore() {
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "state " + state + " " + contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "action " + action + " " + contextData);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "lifecycle start " + additionalContextData);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecycle pause");
    }
}
