package app.text;

import android.os.Handler;

import java.security.InvalidParameterException;
import java.util.HashMap;

/**
 * Utility class to help determine when all registered names have completed
 */
public class CompletionTracker {

  /**
   * Flags tracked against the name.
   */
  private HashMap<String, Boolean> flags = new HashMap<>();

  /**
   * Flag that tells us the tracker is completed.
   */
  private boolean completed = false;

  /**
   * Callback to notify on completion of tracking
   */
  private final CompletionCallback callback;

  /**
   * Handler on which the callback is posted
   */
  private final Handler handler;

  /**
   * Create a new tracker, which triggers the given callback when all registered names complete
   */
  public CompletionTracker(CompletionCallback callback) {
    // The default Handler binds to the calling thread's Looper, so this must be built on a thread
    // that has one.
    this(callback, new Handler());
  }

  /**
   * Create a new tracker, which triggers the given callback when all registered names complete
   */
  public CompletionTracker(CompletionCallback callback, Handler handler) {
    // Both are required up front, because markComplete uses them without checking.
    if (null == callback) {
      throw new InvalidParameterException("Callback can't be null.");
    } else if (null == handler) {
      throw new InvalidParameterException("Handler can't be null.");
    }

    this.callback = callback;
    this.handler = handler;
  }

  /**
     * Registers a new name to the list of names to track
     *
     * @param name name value to register
     */
    synchronized public void register(String name) {
        // Registering a name twice is ignored and does not reset its flag.
        if (!flags.containsKey(name)) {
            flags.put(name, false);
        }
    }

    /**
     * Resets the completion tracker, setting all flags to false, treating it as if
     * it was a new instance; all previous registration remains in place.
     */
    synchronized public void reset() {
        // Names stay registered. Only the flags and the completed state go back to the start, so
        // the callback can fire again.
        flags.replaceAll((key, value) -> false);
        completed = false;
    }

    /**
     * Marks a name as completed
     */
    synchronized public void markComplete(String name) {
        // After completion, marks are ignored until reset. Unknown names are ignored too, so a
        // tracker with no names never completes.
        if (completed) {
            return;
        } else if (!flags.containsKey(name)) {
            return;
        }

        // Mark the name complete
        flags.put(name, true);

        // Go through the flags and look for false
        for (Boolean value : flags.values()) {
            if (!value) {
                return;
            }
        }

    // All flags are true: mark the tracker completed and notify on the handler's thread
    completed = true;
    // Runs once per completion cycle, on the handler's thread rather than the caller's.
    handler.post(callback::onAllComplete);
  }

  /**
   * Interface to implement that will be called on the handler's thread
   * to notify that all expected calls have completed.
   */
  public interface CompletionCallback {
    void onAllComplete();
  }

}
