/*
 * Schedulers come from an implementer, so each caller can be given different ones.
 */
package app.rx2

import io.reactivex.Scheduler

/**
 * Gives the schedulers that work runs on and that results are observed on, so that callers do
 * not name fixed schedulers.
 */
interface SchedulerProvider {

    fun mainThread(): Scheduler

    fun io(): Scheduler
}
