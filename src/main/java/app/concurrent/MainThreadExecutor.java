package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that posts runnables to a handler on the given looper
 */
public class MainThreadExecutor implements Executor {

    private final Handler handler;

    public MainThreadExecutor(final Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public final void execute(final Runnable runnable) {
        // Runs on the thread that owns the given looper, which need not be the main thread.
        handler.post(runnable);
    }

}
