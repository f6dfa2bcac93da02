/*
 * Gets a MaterialDialog's action button by the ButtonAction index, or throws IllegalStateException
 * when the dialog has no buttons layout.
 */
package app.dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.MaterialDialog
import dialog.ButtonAction

fun MaterialDialog.getActionButton(which: ButtonAction): DialogActionButton {
    return this.view.buttonsLayout?.actionButtons?.get(which.index)
            ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
