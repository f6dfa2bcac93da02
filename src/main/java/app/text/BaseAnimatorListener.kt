/*
 * Gives three AnimatorListener callbacks empty bodies, so subclasses need to implement only
 * onAnimationEnd.
 */
package app.text

import android.animation.Animator

internal abstract class BaseAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) { }
    override fun onAnimationRepeat(animator: Animator) { }
    override fun onAnimationCancel(animator: Animator) { }
}
