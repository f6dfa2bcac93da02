// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the site a syndicated review comes from.
package com.bazaarvoice.bvandroidsdk;

public class SyndicatedSource {
    private final String name;

    public SyndicatedSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
