/*
 * Builds a Material transient bottom bar whose content is an inflated CustomSnackBarView rather
 * than the stock snackbar layout. make finds a parent through SnackBarUtils, inflates
 * view_snackbar, and fills in the message, optional action, icon and background color before
 * wrapping the view with the given duration. The init block clears the base container's background
 * and padding, so only the custom layout is visible.
 */
package com.dalnotra.lcbo.common.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dalnotra.lcbo.R

/**
 * content is passed both as the content view and as the content view callback, so
 * CustomSnackBarView must implement that callback.
 */
class CustomSnackBar(
    parent: ViewGroup,
    content: CustomSnackBarView
) : BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {

    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {

        @JvmStatic
        fun make(
            view: View,
            icon: Int?,
            message: String,
            duration: Int,
            actionText: String?,
            clickListener: View.OnClickListener?,
            color: Int?
        ): CustomSnackBar? {
            // A missing parent throws, unlike failures during inflation, which make turns into
            // null.
            val parent = SnackBarUtils.findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            return try {
                val customView = LayoutInflater.from(view.context).inflate(
                    R.layout.view_snackbar,
                    parent,
                    false
                ) as CustomSnackBarView

                with(customView) {
                    tvMsg.text = message

                    // The action is shown only when both the text and the listener are non-null.
                    if (actionText != null && clickListener != null) {
                        tvAction.visibility = View.VISIBLE
                        tvAction.text = actionText
                        tvAction.setOnClickListener(clickListener)
                    } else {
                        tvAction.visibility = View.GONE
                    }

                    // A null icon hides the image, while a given icon leaves its visibility as the
                    // layout defines it.
                    icon?.let {
                        imLeft.setImageResource(icon)
                    } ?: run {
                        imLeft.visibility = View.GONE
                    }

                    color?.let {
                        layRoot.setBackgroundColor(color)
                    }
                }

                CustomSnackBar(parent, customView).setDuration(duration)

            } catch (e: Exception) {
                null
            }
        }

    }
}
