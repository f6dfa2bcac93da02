package app.ui

import android.text.InputFilter
import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(text: CharSequence?, vararg additionViews: View) {
    // Whitespace-only text counts as empty.
    if ((text == null || text.isBlank())) { //If there is empty text we hide this text view and anything else we were given
        hide()
        additionViews.forEach { it.hide() }
    } else {
        //Otherwise, show all relevant anything
        additionViews.forEach { it.show() }
        show()
        setText(text)
    }
}

fun TextView.setMaxLength(maxLength: Int) {
    val fArray = arrayOfNulls<InputFilter>(1)
    fArray[0] = InputFilter.LengthFilter(maxLength)
    // Replaces all existing input filters rather than adding to them.
    filters = fArray
}
