/*
 * Wraps an edit text for a loyalty number, keeping at most nine digits shown in groups of three
 * separated by spaces, such as "123 456 789". A text watcher rewrites every edit into that form
 * and repositions the cursor. Validity is reported to a LoyaltyInputResultListener when the
 * keyboard back is pressed, when focus is lost, or when the ninth digit is entered. The listener
 * must be set with setResultListener; until then every notification is dropped.
 */
package com.dalnotra.lcbo.common.views.loyalty

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.databinding.LoyaltyInputEditTextBinding
import app.text.CheckDigits
import com.dalnotra.lcbo.common.views.DoneCallback

class LoyaltyInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LoyaltyInputEditTextBinding = LoyaltyInputEditTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var resultListener: LoyaltyInputResultListener? = null

    init {
        binding.editText.setOnKeyboardBackPressedListener(object : DoneCallback {
            override fun onDone() = notifyValidity()
        })

        binding.editText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                notifyValidity()
            }
        }

        binding.editText.setOnEditorActionListener { v, actionId, event ->
            hideKeyboard()

            true
        }

        binding.editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Nine digits formatted in threes give eleven characters, with separators at indexes 3
            // and 7.
            private val maxLength = 9
            // Holds the last text this watcher wrote. It starts empty, so the first change never
            // counts as a removal.
            private var previousText = ""

            override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {

                // selectionInterruptedEnd is true when the cursor is not at the end of the text.
                val startingPosition = binding.editText.selectionStart
                val endingPosition = binding.editText.length()
                val selectionInterruptedEnd = startingPosition < endingPosition

                val isRemoving = previousText.length > text.length

                // Handles backspacing over a separator. Deleting the space in "123 456" with the
                // cursor at 4 leaves "123456" with the cursor at 3. The digit before it is then
                // removed too, giving "12456" with the cursor at 2, which regroups to "124 56".
                val requestedPosition = when {
                    isRemoving && (startingPosition == 3 || startingPosition == 7)
                    && startingPosition == binding.editText.selectionEnd && selectionInterruptedEnd -> {
                        val result = text.removeRange(startingPosition - 1, startingPosition)
                        val position = startingPosition - 1
                        Pair(result, position)
                    }
                    else -> {
                        Pair(text, startingPosition)
                    }
                }

                // Drops spaces and any other non-digit and stops at nine digits, so pasted or
                // overlong input is truncated.
                val cleanText = requestedPosition.first.fold(StringBuilder()) { sb, c ->
                    if (c.isDigit() && sb.length < maxLength) {
                        sb.append(c)
                    }
                    sb
                }.toString()

                val chunks = cleanText.chunked(3).joinToString(" ")
                val chunksLength = chunks.length
                val textLength = text.length

                // With the cursor at the end, the position shifts by the change in length so it
                // stays at the end. Typing 4 after "123" gives text of length 4 and chunks "123 4"
                // of length 5, so the cursor moves from 4 to 4+1=5.
                val finalLocalPosition = when {
                    !selectionInterruptedEnd -> requestedPosition.second + (chunksLength - textLength)
                    else -> requestedPosition.second
                }

                // When typing mid-text lands the cursor where a separator now sits, the cursor
                // steps past it. Inserting 9 at index 3 of "123 456" gives cursor 4 in "123 945
                // 6", which moves to 5, just after the 9.
                val incrementedFinalPosition = when {
                    !isRemoving && (startingPosition == 4 || startingPosition == 8) && selectionInterruptedEnd -> finalLocalPosition + 1
                    else -> finalLocalPosition
                }

                // Notify listener
                resultListener?.onInProgress()

                // Update input text
                val watcher = this
                binding.editText.apply {
                    // The watcher is detached while rewriting so that setText doesn't re-enter it
                    // and loop.
                    removeTextChangedListener(watcher)

                    setText(chunks)
                    setSelection(incrementedFinalPosition)

                    addTextChangedListener(watcher)
                }

                previousText = chunks

                // Validity is checked as soon as the number reaches full length, without waiting
                // for focus loss.
                if (cleanText.length == maxLength) {
                    notifyValidity()
                }
            }
        })
    }

    /**
     * Empty text reports empty input. Otherwise CheckDigits.isValidDigitString decides between
     * accepted and failed, and it is given the text with its spaces.
     */
    private fun notifyValidity() {
        val text = binding.editText.text.toString()

        when {
            text.isEmpty() -> resultListener?.onEmptyInput()
            CheckDigits.isValidDigitString(text) -> resultListener?.onInputAccepted()
            else -> resultListener?.onValidationFailed()
        }
    }

    fun getText(): String = binding.editText.text.toString()

    /**
     * The value goes through the text watcher, so it is regrouped and reported as in progress,
     * just like typed input.
     */
    fun setText(loyaltyNumber: String?) {
        binding.editText.setText(loyaltyNumber)
    }

    fun setResultListener(listener: LoyaltyInputResultListener) {
        resultListener = listener
    }

    /**
     * Clearing focus also fires the focus listener above, so hiding the keyboard triggers a
     * validity check, including when it happens via the editor action. Focus then moves to the
     * container.
     */
    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
        }

        binding.editText.clearFocus()
        binding.container.requestFocus()
    }

    /**
     * Making the field unfocusable also turns off focus in touch mode, so enabling it restores
     * that setting explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.editText.isEnabled = enabled
        binding.editText.isFocusable = enabled

        if (enabled) {
            binding.editText.isFocusableInTouchMode = true
        }
    }
}
