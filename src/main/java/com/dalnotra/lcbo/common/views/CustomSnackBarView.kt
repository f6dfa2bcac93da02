/*
 * Supplies the layout and fade animations for a Material snackbar's content: the bar calls
 * animateContentIn and animateContentOut with its own delay and duration, and the whole layRoot
 * fades.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.ContentViewCallback
import com.dalnotra.lcbo.R

/**
 * Root of view_snackbar: the content of a CustomSnackBar, with its icon, message and action.
 */
class CustomSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Each getter looks the view up again on every access; the !! fails if view_snackbar lacks the
     * id.
     */
    val layRoot: View get() = findViewById<View>(R.id.layRoot)!!
    val imLeft: ImageView get() = findViewById<ImageView>(R.id.imLeft)!!
    val tvMsg: TextView get() = findViewById<TextView>(R.id.tvMsg)!!
    val tvAction: TextView get() = findViewById<TextView>(R.id.tvAction)!!

    override fun animateContentIn(delay: Int, duration: Int) {
        // Set to transparent first so the fade always starts from nothing, even if an earlier
        // animation left it part-way.
        layRoot.alpha = 0f
        layRoot.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        layRoot.alpha = 1f
        layRoot.animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }
}
