/*
 * A ConstraintLayout that inflates the order type nav bar binding into itself when constructed and
 * exposes the binding so callers can reach its views.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.OrderTypeNavBarBinding

class OrderTypeSelectionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Assigned in init, so it is set from construction on.
	 */
	var binding: OrderTypeNavBarBinding

	init {
		binding = OrderTypeNavBarBinding.inflate(LayoutInflater.from(context), this, true)
	}
}
