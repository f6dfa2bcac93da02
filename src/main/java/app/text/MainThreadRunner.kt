/*
 * Queues a Runnable to run later on the main thread's Looper.
 */
package app.text

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    fun postOnMainThread(runnable: Runnable) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(runnable);
    }
}
