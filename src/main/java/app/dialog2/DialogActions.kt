package app.dialog2

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Invokes every callback in this list with [dialog].
 */
fun List<Function1<MaterialDialog, Unit>>.invokeAll(dialog: MaterialDialog) {
    // Runs the callbacks in list order. An empty list does nothing.
    for (callback in this) callback(dialog)
}
