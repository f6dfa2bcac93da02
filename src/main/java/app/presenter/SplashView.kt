/*
 * The presenter decides the sequence, and the screen only carries out each step it is told.
 */
package app.presenter

import com.dalnotra.lcbo.utils.AppVersionHelper
import ui.BaseView

/**
 * What the splash presenter asks of the splash screen, in the order the start-up runs: the terms
 * (EULA) prompt, an update prompt or the promotion pages, the waiting-queue check, then the main
 * screen.
 */
interface SplashView : BaseView {
    /**
     * The two Y values are the panel's bottom edge before and after the animation, and endAlpha is
     * its final opacity.
     */
    fun animateEula(startBottomY: Float, endBottomY: Float, endAlpha: Float, startDelay: Long)

    fun hideEula()

    fun showAppUpdate(appUpdateAction: AppVersionHelper.AppUpdateAction)

    fun showPromotions(imageUrls: List<String>, emergencyFeatureOnPhone: Boolean, promotionIndex: Int)

    fun checkQueue()

    fun goToMain()
}
