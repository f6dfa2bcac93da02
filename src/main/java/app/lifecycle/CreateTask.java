/*
 * Queued action that replays onCreate on the owner's delegate, using the bundle captured when it
 * was scheduled.
 */
package app.lifecycle;

import android.os.Bundle;

final class CreateTask implements PendingAction {

    CreateTask(LifecycleDelegate lifecycledelegate, Bundle bundle) {
        owner = lifecycledelegate;
        savedState = bundle;
    }

    final LifecycleDelegate owner;
    final Bundle savedState;

    @Override
    public final int getPriority() {
        // Lowest priority, so onStop's cancelPendingFrom(5) keeps it.
        return 1;
    }

    @Override
    public final void apply(LifecycleListener lifecyclelistener) {
        // Ignores its argument and reads the delegate through the owner, so the owner's delegate
        // must already be set.
        LifecycleDelegate.peekDelegate(owner).onCreate(savedState);
    }
}
