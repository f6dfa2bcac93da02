// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the user's e-mail and the page the hosted e-mail confirmation returns to.
package com.bazaarvoice.bvandroidsdk;

public class BVHostedAuthenticationProvider {
    private final String userEmail;
    private final String callbackUrl;

    public BVHostedAuthenticationProvider(String userEmail, String callbackUrl) {
        this.userEmail = userEmail;
        this.callbackUrl = callbackUrl;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
