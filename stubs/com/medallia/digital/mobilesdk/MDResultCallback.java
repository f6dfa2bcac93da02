// Stand-in for the Medallia digital feedback SDK: the outcome of a call.
package com.medallia.digital.mobilesdk;

public abstract class MDResultCallback {
    public abstract void onSuccess();

    public abstract void onError(MDExternalError error);
}
