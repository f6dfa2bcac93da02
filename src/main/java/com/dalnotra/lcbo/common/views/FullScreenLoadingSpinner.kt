/*
 * A full-screen loading overlay that inflates its layout into itself, takes its background colour
 * from a styled attribute and is shown or removed by setLoading.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalnotra.lcbo.R
import app.di.AttrIds

class FullScreenLoadingSpinner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	init {
		init(context, attrs)
	}

	private fun init(context: Context, attrs: AttributeSet?) {
		inflate(this.context, R.layout.view_full_screen_loading_spinner, this)

		val a = context.obtainStyledAttributes(
		  attrs,
		  AttrIds.fullScreenLoadingSpinner
		)
		// Index 0 is the first entry of AttrIds.fullScreenLoadingSpinner; without it the
		// background falls back to R.color.loading_opaque_white.
		this.setBackgroundColor(a.getColor(0, ContextCompat.getColor(this.context, R.color.loading_opaque_white)))
		a.recycle()
	}

	fun setLoading(loading: Boolean) {
		// GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
		this.visibility = if (loading) View.VISIBLE else View.GONE
	}
}
