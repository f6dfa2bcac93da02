/*
 * Queued action that calls onStart on the owner's delegate when replayed. Like CreateTask, it
 * ignores the listener argument and reads the delegate through the owner.
 */
package app.lifecycle;

final class StartTask implements PendingAction {
    StartTask(LifecycleDelegate lifecycledelegate) {
        owner = lifecycledelegate;
    }

    final LifecycleDelegate owner;

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final void apply(LifecycleListener lifecyclelistener) {
        LifecycleDelegate.peekDelegate(owner).onStart();
    }
}
