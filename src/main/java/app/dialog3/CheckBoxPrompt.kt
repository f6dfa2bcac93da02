/*
 * Gets the dialog's checkbox prompt, throwing IllegalStateException if no buttons layout exists.
 */
package app.dialog3

import android.widget.CheckBox
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getCheckBoxPrompt() : CheckBox = view.buttonsLayout?.checkBoxPrompt
        ?: error("The dialog does not have an attached buttons layout.")
