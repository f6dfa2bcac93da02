/*
 * Animates a view closed or open by shrinking or growing its layout height while fading its alpha,
 * both over the same duration. collapse starts from the view's current measured height. expand
 * first measures the view at the parent's width with no height limit. The duration in milliseconds
 * equals the height in density-independent pixels, so taller views take longer. A collapsed view
 * ends GONE with alpha restored to 1, and an expanded view ends at WRAP_CONTENT.
 */
package app.text

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object ViewCollapseHelper {

    fun collapse(v: View) {
        // A view that is already GONE returns at once, so a repeated collapse does not restart the
        // animations.
        if (v.visibility == View.GONE)
            return

        val initialHeight = v.measuredHeight
        val a = CollapseAnimation(v, initialHeight)
        // Integer pixels are divided by the float density and then truncated; for example, 300 px
        // at density 2.0 gives 150 ms.
        val duration = (initialHeight / v.getContext().resources.displayMetrics.density).toLong()

        v.alpha = 1f
        val fadeAnimator = v.animate().alpha(0f).setDuration(duration)
        // HideListener sets the view GONE and restores its alpha to 1 when the fade ends.
        fadeAnimator.setListener(HideListener(v))

        a.duration = duration
        v.startAnimation(a)
    }



    fun expand(v: View) {
        // Only a VISIBLE view returns early; an INVISIBLE or GONE view is expanded.
        if (v.visibility == View.VISIBLE)
            return

        // The cast fails if the view has no parent.
        val parent = v.parent as View
        // Takes the parent's exact width with an unbounded height to find the full height the
        // content needs.
        v.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val initialHeight = v.measuredHeight
        // Starts the layout at 1 px, so almost nothing shows before the first frame.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a = ExpandAnimation(v, initialHeight)
        val duration = (initialHeight / v.getContext().getResources().getDisplayMetrics().density).toLong()

        v.alpha = 0f
        v.visibility = View.VISIBLE
        val fadeAnimator = v.animate().alpha(1f).setDuration(duration)
        // v.animate() returns the view's shared animator, so clearing its listener stops a
        // HideListener left from an earlier collapse from setting the view GONE after this fade.
        fadeAnimator.setListener(null)

        a.duration = duration
        v.startAnimation(a)
    }


    internal class HideListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.alpha = 1f
        }

    }


    internal class CollapseAnimation(
            private val view: View,
            private val initialHeight: Int
    ) : Animation() {

        /**
         * Returns true because every frame changes the layout height.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame hides the view rather than setting its height to 0, so its layout
            // height keeps the last in-between value until expand resets it.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            }
            else {
                // For example, initialHeight 200 at interpolatedTime 0.25 gives 200 − 50 = 150 px.
                val cd = initialHeight * interpolatedTime
                view.layoutParams.height = initialHeight - cd.toInt()
                view.requestLayout()
            }
        }

    }


    internal class ExpandAnimation(
            private val view: View,
            private val initialHeight: Int
    ) : Animation() {

        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Earlier frames scale linearly, for example 200 px at 0.5 gives 100. The final frame
            // switches to WRAP_CONTENT so the view follows later content changes instead of
            // staying at the measured height.
            val expandHeight = if (interpolatedTime == 1f)
                                   ViewGroup.LayoutParams.WRAP_CONTENT
                               else
                                   (initialHeight * interpolatedTime).toInt()
            view.layoutParams.height = expandHeight
            view.requestLayout()
        }

    }
}
