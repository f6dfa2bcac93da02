/*
 * Keeps two in-memory message lists: a cache that saveMessages replaces as a whole and
 * observeMessages reads, and a growing list filled by add. The Rx wrappers touch the cache only
 * when subscribed, so saveMessages has no effect until its Completable runs.
 */
package api.catalog

import com.dalnotra.api.swagger.models.ServiceMessage
import io.reactivex.Completable
import io.reactivex.Maybe

class ServiceMessageHolder {

    private var cachedMessages: List<ServiceMessage>? = null

    private val messages: ArrayList<ServiceMessage> = arrayListOf()

    /**
     * Returns the backing list itself, so changes made by the caller and later add calls are
     * visible to each other.
     */
    fun getMessages(): ArrayList<ServiceMessage> {
        return messages
    }

    /**
     * Maybe.fromCallable completes empty when the cache is still null, so subscribers get no item
     * before the first save.
     */
    fun observeMessages(): Maybe<List<ServiceMessage>> = Maybe.fromCallable {
        cachedMessages
    }

    // Without a message, the last cached message is added instead.
    fun add(message: ServiceMessage?) {
        // With cached messages [a, b], add(null) appends b; with a null or empty cache, add(null)
        // adds nothing.
        if (message == null && cachedMessages?.isNotEmpty() == true) {
            cachedMessages?.lastOrNull()?.let { lastMessage ->
                messages.add(lastMessage)
            }
        } else if (message != null) {
            messages.add(message)
        }
    }

    fun saveMessages(data: List<ServiceMessage>): Completable = Completable.fromAction {
        cachedMessages = data
    }

}
