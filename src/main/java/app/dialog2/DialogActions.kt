package app.dialog2

import dialog.AlertDialogBuilder

/**
 * Invokes every callback in this list with [dialog].
 */
fun List<Function1<AlertDialogBuilder, Unit>>.invokeAll(dialog: AlertDialogBuilder) {
    // Runs the callbacks in list order. An empty list does nothing.
    for (callback in this) callback(dialog)
}
