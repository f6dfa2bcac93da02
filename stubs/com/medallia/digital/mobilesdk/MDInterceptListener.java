// Stand-in for the Medallia digital feedback SDK: told about intercepts (survey prompts the
// service decides to show). This stand-in's service never prompts on its own.
package com.medallia.digital.mobilesdk;

public class MDInterceptListener {
    public void onInterceptDisplayed(MDInterceptListenerData data) {
    }

    public void onInterceptAccepted(MDInterceptListenerData data) {
    }

    public void onInterceptDeferred(MDInterceptListenerData data) {
    }

    public void onInterceptDeclined(MDInterceptListenerData data) {
    }
}
