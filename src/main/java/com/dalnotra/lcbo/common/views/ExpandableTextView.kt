/*
 * A vertical layout that shows a body text clipped to maxLines lines, with a button that switches
 * between the clipped and the full text. The init block inflates the binding, wires the button to
 * toggle and reads the first text from the first styled attribute. The text setter and setHtmlText
 * then push content into bodyText. expand and collapse keep the expanded flag, the button label
 * and the line limit in step.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.dalnotra.lcbo.R
import app.databinding.ExpandableTextBinding
import android.text.util.Linkify
import app.text.TextUtils2.fromHtml
import app.di.AttrIds

class ExpandableTextView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private var binding: ExpandableTextBinding? = null // set in constructor
	// bodyText reads this value only when collapse runs, so changing it does not reclip text
	// already on screen.
	var maxLines = 3

	fun setHtmlText(text: String?) {
		// The raw string goes through the text setter first; the HTML-parsed version then replaces
		// it in bodyText, while text keeps the raw one.
		this.text = SpannableString(text ?: "")
		binding?.bodyText?.apply {
			Linkify.addLinks(this, 3)
			setLinksClickable(true)
			movementMethod = LinkMovementMethod.getInstance()
			setText(fromHtml(text ?: ""))
		}
	}

	fun setHtmlText(@StringRes text: Int) {
		// The plain .let also runs on null, so a missing binding passes null, which setHtmlText
		// shows as an empty string.
		binding?.bodyText?.context?.getString(text).let { setHtmlText(it) }
	}

	private fun expand() {
		binding?.run {
			bodyText.apply {
				maxLines = Int.MAX_VALUE
			}
			expandTextButton.setText(R.string.read_less_cta)
			expanded = true
		}
	}

	private fun collapse() {
		binding?.run {
			bodyText.apply {
				// The qualified this takes the layout's own maxLines; a bare maxLines inside apply
				// would mean bodyText's.
				maxLines = this@ExpandableTextView.maxLines
			}
			expandTextButton.setText(R.string.read_more_cta)
			expanded = false
		}
	}

	var text: SpannableString = SpannableString("")
		set(value) {
			field = value
			binding?.run {
				bodyText.apply {
					setText(value)
					movementMethod = LinkMovementMethod.getInstance()
				}
			}
		}

	init {
		binding = ExpandableTextBinding.inflate(LayoutInflater.from(context), this)
		orientation = VERTICAL
		binding?.run {
			expandTextButton.setOnClickListener { toggle(it) }
		}

		context
			.theme
			.obtainStyledAttributes(
				attrs,
				AttrIds.expandableTextView,
				0,
				0
			)
			.run {
				try {
					// Index 0 is the first entry of AttrIds.expandableTextView, and a missing
					// value gives an empty text; recycle runs even if reading throws.
					text = SpannableString(getString(0) ?: "")
				} finally {
					recycle()
				}
			}
	}

	// It is declared after init, so its initializer runs after the init block, and any value set
	// during init would be reset to false.
	var expanded = false

	private fun toggle(
		@Suppress("UNUSED_PARAMETER") def: View
	): Unit =
		if (expanded) collapse() else expand()

	companion object
}
