package app.lifecycle;

import android.os.Bundle;

/**
 * Lifecycle callbacks forwarded to the created delegate.
 */
public interface LifecycleListener {
    /**
     * Receives the bundle passed to LifecycleDelegate.onCreate, which may be null.
     */
    public abstract void onCreate(Bundle bundle);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onLowMemory();
}
