// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// an extra value submitted with a review (such as the vintage).
package com.bazaarvoice.bvandroidsdk;

public class ContextDataValue {
    private final String id;
    private final String value;

    public ContextDataValue(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
