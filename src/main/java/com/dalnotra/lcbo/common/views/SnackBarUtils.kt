/*
 * Picks the view group a custom snackbar is added to by walking up the view's parents.
 */
package com.dalnotra.lcbo.common.views

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

object SnackBarUtils {

    /**
     * The parent a bar is shown in: the nearest CoordinatorLayout above the view, else the
     * window's content frame, else the last FrameLayout met on the way up.
     */
    @JvmStatic
    fun findSuitableParent(view: View): ViewGroup? {
        var current: View? = view
        var fallback: ViewGroup? = null
        while (current != null) {
            if (current is CoordinatorLayout) {
                return current
            }
            if (current is FrameLayout) {
                if (current.id == android.R.id.content) {
                    return current
                }
                fallback = current
            }
            // The top of the tree has a parent that is not a View, which ends the walk; if no
            // CoordinatorLayout or FrameLayout was met, null is returned.
            current = current.parent as? View
        }
        return fallback
    }
}
