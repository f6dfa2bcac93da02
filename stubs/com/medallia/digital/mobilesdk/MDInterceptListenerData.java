// Stand-in for the Medallia digital feedback SDK: the intercept (survey prompt) an event is about.
package com.medallia.digital.mobilesdk;

public class MDInterceptListenerData {
    private final String engagementId;

    public MDInterceptListenerData(String engagementId) {
        this.engagementId = engagementId;
    }

    public String getEngagementId() {
        return engagementId;
    }
}
