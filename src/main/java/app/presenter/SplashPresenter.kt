/*
 * Holds the splash screen until three named conditions are marked in a CompletionTracker: EULA
 * acceptance, the app-version check and the main-promotion result. attachView registers the
 * conditions, starts the version request and the promotion fetch, and listens on the API bus for
 * the MainPromotionEvent. EULA completion comes from onEulaCheck or onAcceptTerms; without
 * setPreferences, onEulaCheck treats the EULA as not accepted. Once all three are marked,
 * onAllComplete picks one outcome. The plain path sets a pending flag and starts the timer, and
 * the next KillSwitchState event then makes the view check its queue.
 */
package app.presenter

import android.annotation.SuppressLint
import app.checkout.AnalyticsManager
import app.checkout.Analytics2 as EventLogger
import app.checkout.AppPreferences
import app.checkout.BusProvider
import app.promotion.MainPromotionEvent
import app.promotion.PromotionFetcher
import app.text.CompletionTracker
import com.dalnotra.api.swagger.models.AppVersionResponse
import com.dalnotra.api.swagger.models.PromotionResponse
import com.dalnotra.lcbo.utils.AppVersionHelper
import com.dalnotra.lcbo.utils.AppVersionHelper.AppUpdateAction
import killswitch.KillSwitchManager
import killswitch.KillSwitchState
import okhttp3.Call
import org.greenrobot.eventbus.Subscribe
import ui.BasePresenter
import ui.BaseView

class SplashPresenter : BasePresenter(), CompletionTracker.CompletionCallback {
    private var view: SplashView? = null
    private var conditions: CompletionTracker? = null
    private var preferences: AppPreferences? = null
    private var splashTimer: KillSwitchManager? = null

    private var call: Call? = null
    private var appUpdateAction: AppUpdateAction = AppUpdateAction.NONE
    private var mainPromotionFound = false
    /**
     * Promotion images to show, left empty when the fetched id matches the saved one.
     */
    private var imageUrls: List<String> = emptyList()
    private var animationStarted = false
    /**
     * Set only by startSplashTimer and cleared by the first kill-switch event after it.
     */
    private var killSwitchPending = false

    /**
     * The bus is registered before the fetch starts so the subscribers below can receive its
     * events. The value returned by subscribe is not kept, which is what the CheckResult
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun attachView(view: BaseView) {
        EventLogger.logEvent("Launch")
        BusProvider.getApiBus().register(this)
        this.view = view as SplashView
        splashTimer = KillSwitchManager()
        AnalyticsManager.trackScreen("splash screen", "splash screen")
        conditions = CompletionTracker(this)
        conditions?.register("CONDITION_EULA_ACCEPTED")
        conditions?.register("CONDITION_APP_VERSION_COMPLETED")
        conditions?.register("CONDITION_MAIN_PROMOTION_COMPLETED")
        val appVersion = AppVersionHelper.getAppVersion()
        // Success and failure both mark the version condition, so a failed check never holds the
        // splash, and appUpdateAction stays NONE on failure.
        appVersion.subscribe({ appVersionResponse: AppVersionResponse? ->
            appUpdateAction = AppVersionHelper.parseResponse(appVersionResponse!!)
            conditions?.markComplete("CONDITION_APP_VERSION_COMPLETED")
        }, {
            conditions?.markComplete("CONDITION_APP_VERSION_COMPLETED")
        })
        val fetcher = PromotionFetcher()
        fetcher.execute()
    }

    /**
     * An accepted EULA completes its condition at once. Otherwise the EULA animation starts at
     * most once per presenter, however often this is called.
     */
    fun onEulaCheck() {
        if (preferences?.isEulaAccepted() == true) {
            conditions?.markComplete("CONDITION_EULA_ACCEPTED")
        }
        else if (!animationStarted) {
            animationStarted = true
            view?.animateEula(80f, 0f, 1.0f, 200)
        }
    }

    fun cancelAnimation() {
        view?.goToMain()
    }

    fun setPreferences(sharedPreferenceManager: AppPreferences) {
        this.preferences = sharedPreferenceManager
    }

    /**
     * Unregistering stops bus events reaching this presenter. Nulling the tracker turns any later
     * version callback into a no-op.
     */
    override fun detachView() {
        BusProvider.getApiBus().unregister(this)

        if (call != null) {
            call?.cancel()
            call = null
        }

        conditions?.reset()
        conditions = null

        view = null
    }

    fun onAcceptTerms() {
        preferences?.setEulaAccepted(true)
        AnalyticsManager.trackEvent("Accept Terms")
        view?.hideEula()
        conditions?.markComplete("CONDITION_EULA_ACCEPTED")
    }

    /**
     * Priority runs: promotion id "-1", then a pending update, then new promotion images, then the
     * timer. For example, a RECOMMENDED update with new images shows the update prompt, not the
     * images.
     */
    override fun onAllComplete() {
        if (mainPromotionFound) {
            view?.showPromotions(imageUrls, false, 1)
        }
        else if (appUpdateAction != AppUpdateAction.NONE) {
            view?.showAppUpdate(appUpdateAction)
        }
        else if (!imageUrls.isEmpty()) {
            view?.showPromotions(imageUrls, true, 1)
        }
        else {
            startSplashTimer()
        }
    }

    @Subscribe
    fun onKillSwitchResult(result: KillSwitchState?) {
        if (killSwitchPending) {
            view?.checkQueue()
            killSwitchPending = false
        }
    }

    @Subscribe
    fun onMainPromotionsResult(event: MainPromotionEvent?) {
        if (event == null) {
            return
        }

        val response: PromotionResponse? = event.promotionResponse
        if (response == null) {
            conditions?.markComplete("CONDITION_MAIN_PROMOTION_COMPLETED")
            return
        }
        val contentId = response.getContentId()

        val imageUrls = response.getImageUrls().toList()

        // Id "-1" (any case) always keeps the images. Any other id keeps them and saves the id
        // only if it differs from the stored "main_promotion_" value.
        if (isNoPromotion(contentId) ) {
            mainPromotionFound = true
            this.imageUrls = imageUrls
        }
        else if (contentId != preferences?.getString("main_promotion_")) {
            preferences?.setString("main_promotion_", contentId)
            this.imageUrls = imageUrls
        }
        conditions?.markComplete("CONDITION_MAIN_PROMOTION_COMPLETED")
    }

    private fun startSplashTimer() {
        killSwitchPending = true
        splashTimer?.start()
    }

    private fun isNoPromotion(contentId: String) = "-1".equals(contentId, ignoreCase = true)

    /**
     * Only request code 1 is acted on.
     */
    fun onRequestResult(requestCode: Int) {
        if (requestCode == 1) {
            view?.checkQueue()
        }
    }

    /**
     * Any other update action leaves the splash where it is.
     */
    fun onRecommendedUpdate() {
        if (appUpdateAction == AppUpdateAction.RECOMMENDED) {
            startSplashTimer()
        }
    }

    companion object
}
