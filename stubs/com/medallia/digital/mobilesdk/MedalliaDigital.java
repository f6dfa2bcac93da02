// Stand-in for the Medallia digital feedback SDK (not served by any registry), written from the
// calls in app.checkout.MedalliaFeedback. A plain in-app feedback service: init keeps the token
// and follows the resumed activity; showForm opens a small form (one text field, Send/Cancel) on
// that activity and, on Send, hands the feedback to the feedback listener. Custom parameters are
// kept; intercepts can be switched on and off, but this service never prompts on its own.
package com.medallia.digital.mobilesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NO_ACTIVITY = 2;
    public static final int ERROR_FORM_NOT_FOUND = 3;

    private static String apiToken;
    private static MDLogLevel logLevel = MDLogLevel.OFF;
    private static MDFeedbackListener feedbackListener;
    private static MDInterceptListener interceptListener;
    private static boolean interceptEnabled = true;
    private static final Map<String, Object> customParameters = new HashMap<>();
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private static WeakReference<Application> trackedApplication = new WeakReference<>(null);

    private MedalliaDigital() {
    }

    public static void init(Application application, String token, MDResultCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) callback.onError(new MDExternalError(ERROR_NOT_INITIALIZED, "missing api token"));
            return;
        }
        // Each application started in this process has its activities followed once.
        if (trackedApplication.get() != application) {
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
            trackedApplication = new WeakReference<>(application);
        }
        apiToken = token;
        if (callback != null) callback.onSuccess();
    }

    public static void setLogLevel(MDLogLevel level) {
        // The level is only kept: nothing in this stub reads it, so it changes no logging.
        logLevel = level;
    }

    public static void setFeedbackListener(MDFeedbackListener listener) {
        feedbackListener = listener;
    }

    public static void setInterceptListener(MDInterceptListener listener) {
        interceptListener = listener;
    }

    public static void enableIntercept() {
        interceptEnabled = true;
    }

    public static void disableIntercept() {
        interceptEnabled = false;
    }

    public static void setCustomParameter(String name, Object value) {
        customParameters.put(name, value);
    }

    public static void showForm(final String formId, MDResultCallback callback) {
        Activity activity = resumedActivity.get();
        if (apiToken == null) {
            if (callback != null) callback.onError(new MDExternalError(ERROR_NOT_INITIALIZED, "SDK not initialized"));
            return;
        }
        // Any non-empty id opens the same one-field dialog here, where the real SDK shows only
        // forms set up for the app.
        if (formId == null || formId.isEmpty()) {
            if (callback != null) callback.onError(new MDExternalError(ERROR_FORM_NOT_FOUND, "no form id"));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onError(new MDExternalError(ERROR_NO_ACTIVITY, "no activity to show the form on"));
            return;
        }
        final EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Feedback")
                .setView(input)
                .setPositiveButton("Send", (dialog, which) -> {
                    MDFeedbackListenerData data = new MDFeedbackListenerData(
                            formId, input.getText().toString(), System.currentTimeMillis());
                    if (feedbackListener != null) feedbackListener.onFeedbackSubmitted(data);
                })
                .setNegativeButton("Cancel", null)
                .show();
        if (callback != null) callback.onSuccess();
    }

    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedActivity.get() == activity) resumedActivity = new WeakReference<>(null);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
