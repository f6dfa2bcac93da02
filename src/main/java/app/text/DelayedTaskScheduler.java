package app.text;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DelayedTaskScheduler {

  /**
   * A single thread, so due tasks are posted one after another.
   */
  private final ScheduledExecutorService executor =
      Executors.newSingleThreadScheduledExecutor();

  private final ConcurrentHashMap<Object, Future<?>> pendingTasks =
      new ConcurrentHashMap<>();

  /**
   * Schedule or reschedule a task using the key.
   *
   * @param key task identifier (for rescheduling / cancellation)
   * @param task runnable to execute
   * @param delay delay amount
   * @param unit time unit
   */
  public void schedule(Object key, Runnable task, long delay, TimeUnit unit) {

    // The executor thread only posts the task, and the task itself runs on the main thread.
    Handler handler = new Handler(Looper.getMainLooper());
    Future<?> newTask =
        executor.schedule(() -> runAndRemove(handler, task, key), delay, unit);

    // A new schedule under an existing key replaces and cancels the pending one, so only the
    // latest task for a key runs.
    Future<?> old = pendingTasks.put(key, newTask);
    if (old != null) {
      // Cancelling stops the posting only. A task already posted to the main thread will still
      // run.
      old.cancel(true);
    }
  }

  private void runAndRemove(Handler handler, Runnable task, Object key) {
    try {
      handler.post(task);
    } finally {
      // The key is removed even if posting throws.
      pendingTasks.remove(key);
    }
  }

  /** Cancel all scheduled tasks. */
  public void cancelAll() {
    for (Future<?> future : pendingTasks.values()) {
      future.cancel(true);
    }
  }

  /** Shutdown executor at appropriate lifecycle point. */
  public void shutdown() {
    // Later calls to schedule throw RejectedExecutionException, because the executor does not
    // accept work after shutdown.
    executor.shutdownNow();
  }
}
