package app.dialog3

import android.widget.CheckBox
import dialog.c_2

/**
 * Throws IllegalStateException when there is no buttons layout or it has no checkbox prompt.
 */
fun c_2.getCheckBoxPrompt() : CheckBox = e().buttonsLayout?.checkBoxPrompt
        ?: error("The dialog does not have an attached buttons layout.")
