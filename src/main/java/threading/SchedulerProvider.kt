/*
 * Java callers reach it through @JvmStatic; each call returns Android's main-thread scheduler.
 */
package threading

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The one scheduler that calls are subscribed and observed on: Android's main thread (network
 * calls themselves run on the io scheduler their call adapter names).
 */
object SchedulerProvider {

    @JvmStatic
    fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
}
