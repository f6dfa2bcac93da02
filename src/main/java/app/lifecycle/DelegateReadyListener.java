/*
 * Runs once the delegate exists. It stores the delegate first so each task's peekDelegate sees it,
 * replays queued actions in queue order, then empties the queue and drops saved state.
 */
package app.lifecycle;

import java.util.Iterator;

final class DelegateReadyListener implements DelegateCallback {
  final LifecycleDelegate owner;

  DelegateReadyListener(LifecycleDelegate lifecycledelegate) {
      owner = lifecycledelegate;
  }

  @Override
  public final void onDelegateReady(LifecycleListener lifecyclelistener) {
      LifecycleDelegate.setDelegate(owner, lifecyclelistener);
      for (Iterator iterator = LifecycleDelegate.getPendingActions(owner).iterator(); iterator.hasNext();) {
          PendingAction pendingaction = (PendingAction) iterator.next();
          pendingaction.apply(LifecycleDelegate.peekDelegate(owner));
      }

      LifecycleDelegate.getPendingActions(owner).clear();
      LifecycleDelegate.clearSavedState(owner, null);
  }
}
