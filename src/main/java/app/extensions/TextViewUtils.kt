/*
 * Animates and fills TextViews. animateMaxLines tweens maxLines toward a ReviewExpansion state's
 * line count and stores that state on the more/less button.
 */
package app.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.widget.TextView
import app.reviews2.ReviewExpansion
import app.ui.show

fun TextView.animateMaxLines(moreLessCta: TextView, newState: ReviewExpansion) {
    // Given one value, ObjectAnimator reads the start from getMaxLines and tweens to the integer
    // resource over 450 ms.
    val animation = ObjectAnimator.ofInt(this, "maxLines", context.resources.getInteger(newState.maxLines)).setDuration(450)
    animation.addListener(object: Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            // The tag and ellipsize change only when the animation ends, so the tag keeps the old
            // state while it runs; the label changes at the start.
            moreLessCta.tag = newState
            ellipsize = newState.ellipsize
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            moreLessCta.setText(newState.labelResId)
        }
    })
    animation.start()
}

fun TextView.setTextIfPresent(value : String?){
    value?.let {
        // Null or blank values leave the view as is, neither shown nor cleared.
        if(!it.isBlank()) {
            show()
            text = it
        }
    }
}

fun TextView.applyUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
