/*
 * Keeps a queue of banners sorted by type priority and tells a single listener, on the main
 * thread, which banner is at the front whenever that changes. start wires up three sources: a
 * connectivity callback that adds or clears connection banners, the first uncached service message
 * from the repository, and a kill-switch check that adds an outage banner. Each change made here
 * edits the list and then calls updateCurrentBanner, which compares the new head with the last
 * reported one. dismissBanner removes the head, and records a service message in the repository
 * when the dismissed head was one.
 */
package app.banner

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.listing.Banner
import app.listing.BannerType
import com.dalnotra.api.swagger.models.ServiceMessage
import com.dalnotra.lcbo.R
import app.ui.widgets.ViewUtils
import io.reactivex.Single
import io.reactivex.SingleSource
import app.api.services.KillSwitchApi
import app.api.services.ServiceMessageRepository
import app.text.MainThreadRunner

class BannerManager(
    private val serviceMessageRepository: ServiceMessageRepository,
    private val killSwitchRepository: KillSwitchApi,
) {
    /**
     * Only one listener is held, so setting a new one replaces the old one, and null stops
     * notifications.
     */
    private var listener: SelectionListener? = null
    var context: Context? = null
        private set
    val banners: ArrayList<Banner> = ArrayList()
    /**
     * Last banner reported to the listener, used to skip notifying when the head has not changed.
     */
    private var currentBanner: Banner? = null

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    fun enqueueBanner(banner: Banner) {
        banners.add(banner)
        // The sort is stable, so banners with equal sortOrder keep their arrival order, and a new
        // banner takes the head only if its type sorts strictly earlier.
        if (banners.size > 1) banners.sortWith(compareBy { it.type.sortOrder })
        updateCurrentBanner()
    }

    private val cachedServiceMessages: List<ServiceMessage>
        get() = serviceMessageRepository.getCachedMessages()


    fun start(context: Context) {
        registerNetworkCallback(context)
        subscribeServiceMessages()
        subscribeKillSwitch()
        // The context is stored after the subscriptions are made, and the consume methods drop a
        // banner if the context is still null when a result arrives.
        this.context = context
    }

    private fun buildNotAvailableBanner(context: Context): Banner {
        return Banner.serviceOutageBanner(context.getString(R.string.mcomm_not_available_header))
    }

    private fun notifyBannerListener() {
        listener?.onSelection(currentBanner)
    }

    // Notifies the listener on the main thread whenever the first queued banner changes.
    private fun updateCurrentBanner() {
        val next = if (banners.isEmpty()) null else banners.get(0)
        // Comparison uses equals, so enqueuing a banner equal to the current head, or removing a
        // banner that is not the head, sends no notification.
        if (currentBanner != next) {
            currentBanner = next
            MainThreadRunner.postOnMainThread { this.notifyBannerListener() }
        }
    }

    private fun consumeKillSwitch(disabled: Boolean?) {
        // Only an explicit true adds the outage banner, while false, null and errors add nothing.
        if ((disabled == true)) {
            val c = context
            if (c != null) enqueueBanner(buildNotAvailableBanner(c))
        }
    }

    private fun subscribeKillSwitch() {
        // Errors are ignored.
        killSwitchRepository.checkEnabled(false)
            .subscribe(
                { disabled: Boolean? -> this.consumeKillSwitch(disabled) },
                {}
            )
    }

    private fun consumeServiceMessages(messages: List<ServiceMessage>) {
        if (messages.isNotEmpty()) {
            val c = context
            if (c != null) {
                val config = c.resources?.configuration
                if (config != null) {
                    // Only the first remaining message is shown, in French when the
                    // configuration's locale is French and in English otherwise.
                    val text = if (ViewUtils.isFrenchLocale(config)) messages.get(0).textFR else
                        messages.get(0).textEN
                    enqueueBanner(Banner.serviceMessageBanner(text!!))
                }
            }
        }
    }

    // Keeps only the messages that are not already cached.
    private fun flatMapServiceMessages(messages: List<ServiceMessage>): SingleSource<out List<ServiceMessage>> {
        val remaining: MutableList<ServiceMessage> = ArrayList()
        for (next in messages) {
            // The cached list is fetched again for every message and matched by ServiceMessage
            // equality.
            if (!cachedServiceMessages.contains(next)) {
                remaining.add(next)
            }
        }
        return Single.just<List<ServiceMessage>>(remaining)
    }

    private fun subscribeServiceMessages() {
        // Errors are ignored.
        serviceMessageRepository.fetchMessages()
            .flatMap { messages: List<ServiceMessage> ->
                this.flatMapServiceMessages(
                    messages
                )
            }
            .subscribe(
                { messages: List<ServiceMessage> ->
                    this.consumeServiceMessages(
                        messages
                    )
                },
                {}
            )

    }

    private fun registerNetworkCallback(context: Context) {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(object :
                ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // All connection banners are removed at once, because onLost adds a new one on
                    // every loss.
                    banners.removeIf { it.type == BannerType.NETWORK_CONNECTION }
                    updateCurrentBanner()
                }

                override fun onLost(network: Network) {
                    enqueueBanner(
                        Banner.networkConnectionBanner(
                            context.getString(R.string.network_error_bar)
                        )
                    )
                }
            })
    }

    fun dismissBanner() {
        // This throws IndexOutOfBoundsException on an empty queue, so it must only be called while
        // a banner is queued.
        val current = banners.removeAt(0)
        updateCurrentBanner()
        if (current.type == BannerType.SERVICE_MESSAGE) {
            serviceMessageRepository.saveMessage()
        }
    }
}
