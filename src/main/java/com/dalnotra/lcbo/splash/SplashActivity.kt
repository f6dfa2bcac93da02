/*
 * Runs the app's launch screen. Creation restores the session and turns off the feedback
 * intercept; once the views are bound, the presenter is attached and given the preferences, and
 * the EULA text is loaded. A view link to a change-password URL goes straight to the
 * change-password screen. Any other launch waits a configured timeout and then asks the presenter
 * to check the EULA. The presenter, attached as this activity's SplashView, calls back into the
 * methods here for the queue check, EULA animation, promotions, update prompt and the move to the
 * main screen; queuePassed and the delayed runnable are the state these callbacks share with
 * onResume and onDestroy.
 */
package com.dalnotra.lcbo.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import butterknife.BindView
import butterknife.OnClick
import com.dalnotra.lcbo.LCBOApplication
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordFragment
import com.dalnotra.lcbo.base.BaseActivity
import com.dalnotra.lcbo.fancymain.MainActivity
import com.dalnotra.lcbo.utils.AppVersionHelper
import app.checkout.AppPreferences
import app.checkout.Analytics2
import app.checkout.MedalliaFeedback
import app.extensions.isFrench
import app.ui.widgets.ViewUtils.openPlayStore
import app.presenter.SplashPresenter
import app.presenter.SplashView
import app.text.TextUtils2
import app.ui.hide
import app.ui.show
import queue.QueueErrorType
import queue.QueueException
import queue.QueueListener
import queue.QueuePassedInfo
import queue.QueueRequest
import queue.QueueResponse
import java.security.InvalidParameterException
import java.util.Locale

class SplashActivity : BaseActivity(), SplashView {
    @BindView(R.id.splash_lcbo_logo) lateinit var lcboLogo: ImageView
    @BindView(R.id.splash_eula_layout) lateinit var eulaLayout: LinearLayout
    @BindView(R.id.splash_eula_main_text_view) lateinit var eulaTextView: TextView
    @BindView(R.id.splash_app_update_layout) lateinit var appUpdateLayout: LinearLayout
    @BindView(R.id.splash_app_update_cta_view) lateinit var appUpdateCTAView:TextView
    @BindView(R.id.splash_app_update_skip_view) lateinit var appUpdateSkipView: TextView
    @BindView(R.id.splash_app_update_header_view) lateinit var appUpdateHeaderView: TextView
    @BindView(R.id.splash_app_update_text_view) lateinit var appUpdateTextView: TextView

    /**
     * Not assigned in this class; it must be set before onPostCreate runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var splashPresenter: SplashPresenter

    /**
     * Set by the queue listener in onPassed; onResume reads it once and clears it.
     */
    private var queuePassed: Boolean = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the splash timeout runs on that thread.
     */
    private val handler: Handler = Handler()
    /**
     * Kept so onDestroy can remove the timeout if the activity is destroyed before it fires.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * @return - The layout resource id.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_splash
    }

    override fun isBannerEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as LCBOApplication).restoreSession()

        // Stays off while the splash is in front and is switched back on in onPause.
        MedalliaFeedback.setInterceptEnabled(false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The presenter is attached before handleLaunchIntent posts the timeout, because that
        // timeout calls into the presenter.
        splashPresenter.attachView(this)
        splashPresenter.setPreferences(tracker)
        eulaTextView.text = TextUtils2.loadEulaHtml(this)
        eulaTextView.movementMethod = LinkMovementMethod.getInstance()

        handleLaunchIntent()
    }

    override fun onResume() {
        super.onResume()

        // When the queue was passed while this activity was in front, the animation is cancelled
        // here as well, and the flag is reset so this happens only once per pass.
        if (queuePassed) {
            splashPresenter.cancelAnimation()
            queuePassed = false
        }
    }

    override fun onPause() {
        super.onPause()

        MedalliaFeedback.setInterceptEnabled(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code is forwarded; resultCode and data are dropped.
        splashPresenter.onRequestResult(requestCode)
    }

    /***
     * If the launch intent is a change-password link, we open the change-password screen. Otherwise, we continue after the splash timeout.
     */
    private fun handleLaunchIntent() {
        val action = intent.action
        val uri = intent.data

        // For example, an ACTION_VIEW intent whose URI string contains "/ChangePassword" anywhere
        // matches; a null URI or any other action falls through to the timeout path.
        val isPasswordChangeRequest = TextUtils.equals(action, Intent.ACTION_VIEW) && uri != null && uri.toString().contains("/ChangePassword")

        if (isPasswordChangeRequest) {
            openChangePassword(uri!!)
        } else {
            // The resource integer is used as milliseconds for postDelayed.
            val splashTime = resources.getInteger(R.integer.splash_screen_timeout).toLong()
            val runnable = Runnable { navigateAfterSplash(this@SplashActivity) }
            handler.postDelayed(runnable, splashTime)
            pendingRunnable = runnable
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        splashPresenter.detachView()
        if (pendingRunnable != null) {
            // Removing the callback keeps navigateAfterSplash from reaching the presenter after
            // detachView.
            handler.removeCallbacks(pendingRunnable!!)
        }
    }

    fun openChangePassword(uri: Uri) {
        Analytics2.logEventEnd("Launch")
        val mainIntent = Intent(baseContext, ForgotPasswordChangeActivity::class.java)
        // NEW_TASK with CLEAR_TASK replaces the whole task, so Back cannot return to the splash
        // screen.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainIntent.putExtra(ForgotPasswordFragment.EXTRA_URI, uri.toString())
        startActivity(mainIntent)
        finish()
    }

    override fun checkQueue() {
        // The listener's queued flag records whether onQueued was called. onPassed cancels the
        // animation directly only when the user was never queued; otherwise the cancel comes later
        // through queuePassed in onResume. A response, an error, completion, or a QueueException
        // thrown by submit also cancels the animation.
        val queueRequest = QueueRequest(this, "CUSTOMER_ID", "EVENT_ID", null, LanguageResolver.languageTag,
            object : QueueListener() {
                private var queued: Boolean = false

                override fun onStarted() {

                }

                override fun onQueued() {
                    queued = true
                }

                override fun onPassed(queuePassedInfo: QueuePassedInfo) {
                    queuePassed = true

                    if (!queued) {
                        splashPresenter.cancelAnimation()
                    }
                }

                override fun onResponse(queueResponse: QueueResponse?) {
                    splashPresenter.cancelAnimation()
                }

                override fun onError(error: QueueErrorType, errorMessage: String) {
                    splashPresenter.cancelAnimation()
                }

                override fun onCompleted() {
                    splashPresenter.cancelAnimation()
                }
            })
        try {
            queueRequest.submit(this)
        } catch (e: QueueException) {
            splashPresenter.cancelAnimation()
        }

    }

    override fun animateEula(startBottomY: Float, endBottomY: Float, endAlpha: Float, startDelay: Long) {
        // The animation length comes from a resource and is read on each call.
        val duration = resources.getInteger(R.integer.splash_screen_eula_animation_duration).toLong()
        val v = eulaLayout

        v.show()
        // The view is made visible and placed at the start position first, so the animation always
        // runs from startBottomY to endBottomY and fades to endAlpha after startDelay.
        v.y = startBottomY
        v.animate().alpha(endAlpha).setStartDelay(startDelay).y(endBottomY).setInterpolator(DecelerateInterpolator())
            .setDuration(duration).start()
    }

    override fun hideEula() {
        eulaLayout.hide()
    }

    override fun goToMain() {
        Analytics2.logEventEnd("Launch")
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // CLEAR_TASK also removes this activity, so no finish() call is needed here.
        startActivity(mainIntent, ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle())
    }

    override fun showPromotions(imageUrls: List<String>, emergencyFeatureOnPhone: Boolean, promotionIndex:Int) {
        PromotionViewPagerActivity.start(this, promotionIndex, imageUrls, emergencyFeatureOnPhone)
    }

    override fun showAppUpdate(appUpdateAction: AppVersionHelper.AppUpdateAction) {
        // The logo and EULA are hidden so that only the update panel shows.
        eulaLayout.hide()
        lcboLogo.hide()
        appUpdateLayout.show()
        // RECOMMENDED keeps the skip view visible; REQUIRED hides it so updating is the only
        // choice; any other value throws InvalidParameterException.
        when(appUpdateAction ) {
            AppVersionHelper.AppUpdateAction.RECOMMENDED -> {
                appUpdateHeaderView.setText(R.string.optional_update_header)
                appUpdateTextView.setText(R.string.optional_update_text)
                appUpdateCTAView.setText(R.string.optional_update_cta)
            }
            AppVersionHelper.AppUpdateAction.REQUIRED -> {
                appUpdateSkipView.hide()
                appUpdateHeaderView.setText(R.string.mandatory_update_header)
                appUpdateTextView.setText(R.string.mandatory_update_text)
                appUpdateCTAView.setText(R.string.mandatory_update_cta)
            }
            else -> {
                throw InvalidParameterException("Invalid appUpdateAction parameter")
            }
        }
    }

    @OnClick(R.id.splash_app_update_skip_view)
    fun onSkipUpdate() {
        // This is reachable only for a recommended update, because the skip view is hidden when
        // the update is required.
        splashPresenter.onRecommendedUpdate()
    }

    @OnClick(R.id.splash_app_update_cta_view)
    fun onDownloadUpdate() {
        openPlayStore(this)
    }


    @OnClick(R.id.splash_eula_accept_button)
    fun onEulaAccept() {
        splashPresenter.onAcceptTerms()
    }

    private fun navigateAfterSplash(splashActivity: SplashActivity) {
        // This is the timeout target posted by handleLaunchIntent; what follows the EULA check is
        // left to the presenter.
        splashActivity.splashPresenter.onEulaCheck()
    }

    /**
     * If getInstance throws IllegalStateException, the preferences are initialised with the
     * application context and fetched again. A null result on either attempt throws
     * NullPointerException through the !! operator.
     */
    private val tracker: AppPreferences
        get() {
            var tracker: AppPreferences
            try {
                tracker = AppPreferences.getInstance()!!
            } catch (e: IllegalStateException) {
                // Preferences not initialised yet: initialise them and fetch again.
                AppPreferences.init(applicationContext)
                tracker = AppPreferences.getInstance()!!
            }

            return tracker
        }

    companion object LanguageResolver {
        /**
         * This is recomputed on every access; a French default locale gives "fr-CA", and any other
         * locale, such as English or Spanish, gives "en-US".
         */
        val languageTag:String get() {
            val isFrench = Locale.getDefault().isFrench()
            return if (isFrench) {
                "fr-CA"
            } else {
                "en-US"
            }
        }
    }
}
