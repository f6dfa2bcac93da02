package app.dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import dialog.AlertDialogBuilder
import dialog.ButtonAction

/**
 * Throws IllegalStateException when the dialog has no buttons layout or no button at that index.
 */
fun AlertDialogBuilder.getActionButton(which: ButtonAction): DialogActionButton {
    return this.view.buttonsLayout?.actionButtons?.get(which.index)
            ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
