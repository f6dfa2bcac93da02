/*
 * Holds separate UI and API EventBus instances behind static getters; initBuses must run before
 * either getter is called.
 */
package app.checkout

import org.greenrobot.eventbus.EventBus

object BusProvider {
    private lateinit var uiBus: EventBus
    private lateinit var apiBus: EventBus

    @JvmStatic
    fun getApiBus(): EventBus {
        return apiBus
    }

    @JvmStatic
    fun getUiBus(): EventBus {
        return uiBus
    }

    /**
     * Each call replaces both buses, so subscribers registered on the earlier instances stop
     * getting events posted to the new ones.
     */
    fun initBuses() {
        uiBus = EventBus()
        apiBus = EventBus()
    }
}
