package app.rx2

import io.reactivex.Scheduler
import xe.a_2

/**
 * Implements SchedulerProvider, so callers depend on the interface rather than on fixed
 * schedulers.
 */
class RxSchedulers : SchedulerProvider {

    override fun mainThread(): Scheduler {
        return yd.a_2.a()
    }

    override fun io(): Scheduler {
        return a_2.b()
    }
}
