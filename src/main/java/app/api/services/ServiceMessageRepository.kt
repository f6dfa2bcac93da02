/*
 * Serves service messages from memory first and falls back to the network. Whatever list is
 * delivered is saved to memory before it is emitted.
 */
package app.api.services

import api.catalog.ServiceMessageHolder
import api.catalog.ServiceMessageRepository as ServiceMessageNetworkSource
import com.dalnotra.api.swagger.models.ServiceMessage
import io.reactivex.Single

class ServiceMessageRepository(
        private val networkSource: ServiceMessageNetworkSource,
        private val memorySource: ServiceMessageHolder
) {
    fun getCachedMessages(): List<ServiceMessage> = memorySource.getMessages()

    /**
     * The network is queried only when memory emits nothing. A cached list is saved again too, and
     * a failed save fails the result.
     */
    fun fetchMessages(): Single<List<ServiceMessage>> =
            memorySource.observeMessages().switchIfEmpty(networkSource.getServiceMessages()).flatMapSingle {
                memorySource.saveMessages(it).andThen(Single.just(it))
            }

    /**
     * The default null is passed to add unchanged.
     */
    fun saveMessage(message: ServiceMessage? = null) {
        memorySource.add(message)
    }
}
