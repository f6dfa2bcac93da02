/*
 * create() is the only way to get an instance, and it fixes the moment at once.
 */
package time

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * One reading of the clock: now() and currentDate() give the moment at which create() was called,
 * so everything measured against one instance uses the same moment.
 */
class DateTimeClock private constructor(private val nowMillis: Long) {

    fun now(): Long = nowMillis

    /**
     * The zone is read on each call: moment 0 is 1 January 1970 in UTC but 31 December 1969 west
     * of it.
     */
    fun currentDate(): LocalDate =
        Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault()).toLocalDate()

    companion object {
        @JvmStatic
        fun create(): DateTimeClock = DateTimeClock(System.currentTimeMillis())
    }
}
