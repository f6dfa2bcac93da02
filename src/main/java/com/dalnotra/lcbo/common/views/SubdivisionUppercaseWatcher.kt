package com.dalnotra.lcbo.common.views

import app.text.TextInputAdapter
import java.util.Locale

/**
 * Text listener that upper-cases any lower-case letters in a text input view; AddressView attaches
 * it to the postal code field.
 */
class SubdivisionUppercaseWatcher : TextInputAdapter() {
    override fun onTextChanged2(view: TextInputView?, s: String?, start: Int, before: Int, count: Int) {
        // Upper-case any typed lower-case letters and keep the cursor position
        if (s != null && s.matches(".*[a-z].*".toRegex())) {
            var curPos = view?.textEditText?.selectionStart
            // setText fires this callback again, but the upper-cased text holds no a-z, so it
            // stops after one pass.
            view?.setText(s.uppercase(Locale.getDefault()))
            if (curPos != null) {
                view?.textEditText?.setSelection(curPos)
            }
        }
    }
}
