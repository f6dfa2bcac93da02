/*
 * A ConstraintLayout compound field that inflates a title label, an EditText, an extra text line
 * and an error line through view binding. It reads its XML attributes once during construction and
 * registers itself as the EditText's text, focus and editor-action listener. Those callbacks are
 * forwarded to an optional Listener. Focus changes also swap the border drawable and trim
 * surrounding whitespace when focus is lost. setError and clearError toggle the error line, and
 * the public setters write straight into the bound views.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di.AttrIds
import app.databinding.TitledEditTextBinding
import com.dalnotra.lcbo.R

class TitledEditTextView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), TextWatcher,
    View.OnFocusChangeListener,
    TextView.OnEditorActionListener {
    // Written by setError and clearError; setError shows it in the error line.
    var errorText: String? = null
    val layout: Int = R.layout.view_titled_edit_text

    interface Listener {
        fun onEditorAction4(titledEditTextView: TitledEditTextView, actionId: Int): Boolean
        fun onTextChanged4(view: TitledEditTextView, text: String, start: Int, before: Int, count: Int)
        fun onFocusChanged(view: TitledEditTextView, hasFocus: Boolean)
    }

    lateinit var binding: TitledEditTextBinding

    init {
        // Attaching to this makes the inflated views children of the layout, and binding is set
        // before initAttributes uses it.
        binding = TitledEditTextBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
        initAttributes(context, attrs, defStyle)
    }

    var listener: Listener? = null

    val editText: EditText
        get() = binding.textField


    private fun initAttributes(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        // Values are read by position in AttrIds.titledEditTextAttrs: 0 maxLength, 1 inputType, 2
        // hint, 3 label, 5 title, 6 nextFocus, with index 4 not read. The indices must follow that
        // array's order.
        val attrs = context.obtainStyledAttributes(attributeSet, AttrIds.titledEditTextAttrs)
        val labelText: String? = attrs.getString(3)
        val title: String? = attrs.getString(5)
        // TYPE_NULL serves as "not set", so the EditText keeps the input type from its layout.
        val inputType = attrs.getInt(1, InputType.TYPE_NULL)
        val nextFocus = attrs.getResourceId(6, 0)
        val maxLength = attrs.getInt(0, 0)
        val hint = attrs.getString(2)

        labelText?.let {
            if (!labelText.isBlank()) {
                binding.cellTitleLabel.text = labelText
            }
        }

        if (maxLength > 0) {
            // Replaces any filters the layout already declared rather than adding to them.
            val filters: Array<InputFilter> = arrayOf(LengthFilter(maxLength))
            binding.textField.filters = filters
        }

        if (inputType != InputType.TYPE_NULL) {
            binding.textField.inputType = inputType
        }

        if (nextFocus != 0) {
            binding.textField.nextFocusForwardId = nextFocus
        }

        if (title != null && !title.isBlank()) {
            binding.textInputExtraText.text = title
            binding.textInputExtraText.visibility = VISIBLE
        } else {
            binding.textInputExtraText.visibility = GONE
        }
        hint?.let {
            if (!hint.isBlank()) {
                binding.textField.hint = hint
            }
        }
        binding.textField.addTextChangedListener(this)
        binding.textField.onFocusChangeListener = this
        binding.textField.setOnEditorActionListener(this)

        // Recycled only after every read, because the TypedArray must not be used afterwards.
        attrs.recycle()

    }

    val text: String
        get() = binding.textField.text.toString()

    fun getTitleString(): String {
        return binding.cellTitleLabel.text.toString()
    }

    fun setEditText(text: String) {
        binding.textField.setText(text)
    }

    fun setEditText(resId: Int) {
        binding.textField.setText(resId)
    }

    fun setTitle(title: String?) {
        binding.cellTitleLabel.text = title
    }

    fun setTitle(resId: Int) {
        binding.cellTitleLabel.setText(resId)
    }

    fun clearText() {
        binding.textField.text.clear()
    }

    // Unlike setError(""), this leaves the border drawable unchanged.
    fun clearError() = with(binding) {
        errorText = ""
        fieldErrorText.visibility = GONE
    }

    fun applyDefaultColors() {
        binding.textField.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.textField.setTextColor(ContextCompat.getColor(context, R.color.dark))
    }


    fun setCompoundDrawables(l: Int, t: Int, r: Int, b: Int) {
        binding.textField.setCompoundDrawablesWithIntrinsicBounds(l, t, r, b)
    }

    /**
     * Add IntputFilter while preserving the maximum character length
     * @param inputFilter Custom Input filter for text field
     * @param maxLength Maximum character allowed for input
     */
    fun addInputFilter(inputFilter: InputFilter, maxLength: Int) {
        // Replaces every existing filter with these two, so a length limit from XML survives only
        // if it is passed again here.
        val filters: Array<InputFilter> = arrayOf(inputFilter, LengthFilter(maxLength))
        binding.textField.filters = filters
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Each focus change replaces the foreground, so an error border set by setError is
        // replaced once focus moves.
        binding.textField.foreground = if (hasFocus) ContextCompat.getDrawable(
            context,
            R.drawable.bg_text_input_focus_border
        ) else ContextCompat.getDrawable(context, R.drawable.bg_text_input_border)
        // The listener runs before trimming, so it sees the untrimmed text when focus is lost.
        listener?.onFocusChanged(this, hasFocus)
        if (!hasFocus) {
            // Strip leading and trailing whitespace once the field loses focus
            val editText = binding.textField
            val text = editText.text.toString()
            var start = 0
            var end = text.length - 1
            var beg = false
            while (start <= end) {
                val test = if (!beg) start else end
                val chA = text[test]
                val trimFlag = chA <= ' '
                if (!beg) {
                    if (!trimFlag) {
                        beg = true
                    } else {
                        ++start
                    }
                } else {
                    if (!trimFlag) {
                        break
                    }
                    --end
                }
            }
            // setText runs even when nothing was trimmed, and it fires onTextChanged and the
            // listener again.
            editText.setText(text.subSequence(start, end + 1).toString())
        }
    }

    override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
        // Forwards the whole current text along with the changed span's offsets.
        listener?.onTextChanged4(this, cs.toString(), start, before, count)
    }

    fun setEditable(editable: Boolean) {
        // Focusability and enabled state change together, with grey colors marking the read-only
        // state.
        binding.textField.isFocusable = editable
        binding.textField.isEnabled = editable
        if (editable) {
            binding.textField.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            binding.textField.setTextColor(ContextCompat.getColor(context, R.color.dark))
        } else {
            binding.textField.setBackgroundColor(ContextCompat.getColor(context, R.color.alabaster))
            binding.textField.setTextColor(ContextCompat.getColor(context, R.color.dove_gray))
        }
    }

    fun setError(errorText: String) {
        this.errorText = errorText
        // An empty message hides the error line and restores the normal border. Any other message
        // is shown with the error border.
        if (errorText.isEmpty()) {
            with(binding) {
                fieldErrorText.visibility = GONE
                textField.foreground = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_text_input_border
                )
            }
        } else {
            with(binding) {
                fieldErrorText.text = this@TitledEditTextView.errorText
                fieldErrorText.visibility = VISIBLE
                textField.foreground = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_text_input_error_border
                )
            }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Without a listener this returns false, so the EditText's default editor-action handling
        // proceeds.
        return listener?.onEditorAction4(this, actionId) ?: false
    }
}
