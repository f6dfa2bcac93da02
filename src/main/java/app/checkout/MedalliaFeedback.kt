/*
 * Wraps the Medallia digital feedback SDK. init must run first: it stores the application, starts
 * the SDK, installs the listeners and sets the environment and language custom parameters. The
 * listeners turn SDK callbacks into analytics events, and a submitted form also posts a
 * FeedbackSubmittedEvent on the UI bus. Callers can then toggle intercepts, open the feedback form
 * for the current locale, and push the screen name or order completion as custom parameters.
 */
package app.checkout

import android.app.Application
import android.content.Context
import android.util.Pair
import app.events.FeedbackSubmittedEvent
import app.extensions.isFrench
import app.text.DialogFactory
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDFeedbackListener
import com.medallia.digital.mobilesdk.MDFeedbackListenerData
import com.medallia.digital.mobilesdk.MDInterceptListener
import com.medallia.digital.mobilesdk.MDInterceptListenerData
import com.medallia.digital.mobilesdk.MDLogLevel
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import java.util.ArrayList
import java.util.Locale

object MedalliaFeedback {

    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        MedalliaFeedback.application = application

        MedalliaDigital.init(
            application,
            "YOUR_MEDALLIA_API_TOKEN",
            null)

        MedalliaDigital.setLogLevel(MDLogLevel.DEBUG)

        // A submitted form goes to two places: the UI bus event, for any screen listening for it,
        // and an analytics event.
        MedalliaDigital.setFeedbackListener(object : MDFeedbackListener() {
            override fun onFeedbackSubmitted(data: MDFeedbackListenerData?) {
                super.onFeedbackSubmitted(data)
                BusProvider.getUiBus().post(FeedbackSubmittedEvent())
                AnalyticsManager.trackSimple("Feedback Form - Feedback Success")
            }
        })

        // Each intercept callback reports one analytics event tagged with the engagement id.
        // Deferred and declined share the same dismiss event name, so analytics cannot tell them
        // apart.
        MedalliaDigital.setInterceptListener(object : MDInterceptListener() {
            override fun onInterceptDisplayed(data: MDInterceptListenerData?) {
                super.onInterceptDisplayed(data)
                MedalliaFeedback.REPORT_EVENT(data?.engagementId, "Intercept - Notification Pop-up")
            }

            override fun onInterceptAccepted(data: MDInterceptListenerData?) {
                super.onInterceptAccepted(data)
                MedalliaFeedback.REPORT_EVENT(data?.engagementId, "Intercept - Notification Pop-up Tap")
            }

            override fun onInterceptDeferred(data: MDInterceptListenerData?) {
                super.onInterceptDeferred(data)
                MedalliaFeedback.REPORT_EVENT(data?.engagementId, "Intercept - Notification Pop-up Dismiss")
            }

            override fun onInterceptDeclined(data: MDInterceptListenerData?) {
                super.onInterceptDeclined(data)
                MedalliaFeedback.REPORT_EVENT(data?.engagementId, "Intercept - Notification Pop-up Dismiss")
            }
        })

        // The language is read from the default locale only at this moment, so a later locale
        // change is not sent until init runs again.
        setEnvironmentParameter()
        setLanguageParameter()
    }

    // Id of the French or the English feedback form, chosen by the default locale.
    private fun getLocaleFormId(): String {
        return if (Locale.getDefault().isFrench()) "124" else "101";
    }

    private fun getLanguageCode(): String {
        return if (Locale.getDefault().isFrench()) "fr" else "en";
    }

    /**
     * Adds the app-state pair's second value under app.intercept and the engagement id under
     * app.formID, each only when it is non-null. When both are null, the event is tracked with an
     * empty extras list.
     */
    private fun REPORT_EVENT(engagementId: String?, eventName: String) {
        val list = ArrayList<Pair<String, String>>()
        AnalyticsManager.getAppStatePair()?.also { list.add(Pair("app.intercept", it.second as String)) }
        engagementId?.also { list.add(Pair("app.formID", it)) }
        AnalyticsManager.trackWithExtras(eventName, null, list)
    }

    @JvmStatic
    fun setInterceptEnabled(enabled: Boolean) {
        if (enabled) MedalliaDigital.enableIntercept() else MedalliaDigital.disableIntercept()
    }

    @JvmStatic
    fun showFeedbackForm(context: Context) {
        // onSuccess does nothing. On error, the user sees a survey-not-available dialog and the
        // failure is tracked with its error code. That code is null in the pair when the error or
        // its code is missing.
        MedalliaDigital.showForm(getLocaleFormId(), object : MDResultCallback() {
            override fun onSuccess() {
            }

            override fun onError(error: MDExternalError?) {
                DialogFactory.instance.surveyNotAvailableDialog(context).show()
                AnalyticsManager.trackWithDefaultState(
                    "Always on Feedback Form - Disabled Pop-up", null,
                    Pair("app.error", error?.errorCode?.toString()))
            }
        })
    }

    @JvmStatic
    fun markOrderCompleted() {
        // Only ever set to true. Nothing here sets it back to false.
        MedalliaDigital.setCustomParameter("Order Completed", true)
    }

    private fun setEnvironmentParameter() {
        MedalliaDigital.setCustomParameter("Environment", "production");
    }

    /**
     * "none" is sent in place of a real screen name.
     */
    fun resetScreenName() {
        setScreenName("none")
    }

    private fun setLanguageParameter() {
        MedalliaDigital.setCustomParameter("App Language", getLanguageCode());
    }

    fun setScreenName(screenName: String) {
        MedalliaDigital.setCustomParameter("Screen Name", screenName)
    }
}
