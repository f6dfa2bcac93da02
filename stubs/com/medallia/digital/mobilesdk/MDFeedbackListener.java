// Stand-in for the Medallia digital feedback SDK: told when a form is submitted.
package com.medallia.digital.mobilesdk;

public class MDFeedbackListener {
    public void onFeedbackSubmitted(MDFeedbackListenerData data) {
    }
}
