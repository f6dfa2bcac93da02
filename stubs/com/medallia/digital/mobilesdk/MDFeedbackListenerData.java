// Stand-in for the Medallia digital feedback SDK: what a submitted form carries.
package com.medallia.digital.mobilesdk;

public class MDFeedbackListenerData {
    private final String formId;
    private final String feedback;
    private final long timestamp;

    public MDFeedbackListenerData(String formId, String feedback, long timestamp) {
        this.formId = formId;
        this.feedback = feedback;
        this.timestamp = timestamp;
    }

    public String getFormId() {
        return formId;
    }

    public String getFeedback() {
        return feedback;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
