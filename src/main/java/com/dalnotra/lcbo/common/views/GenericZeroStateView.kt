/*
 * A centred vertical empty-state panel of an image, up to three texts and a button, all in one
 * inflated binding. setContent fills each part from a resource ID and hides those passed as null.
 * styleButton and setOnButtonClickListener then adjust the button.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dalnotra.lcbo.R
import app.databinding.GenericZeroStateBinding

class GenericZeroStateView
@JvmOverloads
constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	lateinit var binding: GenericZeroStateBinding

	init {
		setupLayout()
	}

	private fun setupLayout() {
		this.orientation = VERTICAL
		this.gravity = Gravity.CENTER_HORIZONTAL
		// The binding inflates straight into this layout, so orientation and gravity set above
		// arrange its children.
		binding = GenericZeroStateBinding.inflate(LayoutInflater.from(context), this)
	}

	fun setContent(
		imageResourceId: Int,
		@StringRes smallTitleResourceId: Int?,
		@StringRes largeTitleResourceId: Int?,
		@StringRes secondaryResourceId: Int?,
		@StringRes buttonResourceId: Int?
	) {
		binding.image.setImageResource(imageResourceId)
		// The let block returns Unit, never null, so the elvis branch runs only for a null ID. A
		// non-null ID sets the text but does not make visible again a view hidden by an earlier
		// call, so a reused panel keeps parts that were hidden once.
		smallTitleResourceId
			?.let { binding.smallTitleText.text = context.getString(it) }
			?: binding.smallTitleText.setVisibility(View.GONE)
		largeTitleResourceId?.let { binding.largeTitleText.text = context.getString(it) }
			?: binding.largeTitleText.setVisibility(View.GONE)
		secondaryResourceId?.let { binding.secondaryText.text = context.getString(it) }
			?: binding.secondaryText.setVisibility(View.GONE)
		buttonResourceId?.let { binding.button.text = context.getString(it) }
			?: binding.button.setVisibility(View.GONE)
	}

	fun styleButton() {
		val typedValue = TypedValue()
		// With resolveRefs true, typedValue.resourceId holds the theme's selectableItemBackground
		// drawable, which replaces the button's own background.
		context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
		binding.button.setBackgroundResource(typedValue.resourceId)
		binding.button.setTextColor(ContextCompat.getColor(context, R.color.lcbo_button_green))
	}

	fun setOnButtonClickListener(listener: OnClickListener?) {
		// Passing null removes any earlier click listener.
		binding.button.setOnClickListener(listener)
	}
}
