package app.checkout

import k8.a_2

object BusProvider {
    /**
     * lateinit, so either getter throws until initBuses has run.
     */
    private lateinit var uiBus: a_2
    private lateinit var apiBus: a_2

    @JvmStatic
    fun getApiBus(): a_2 {
        return apiBus
    }

    @JvmStatic
    fun getUiBus(): a_2 {
        return uiBus
    }

    fun initBuses() {
        uiBus = a_2()
        apiBus = a_2()
    }
}
