package app.ui

import android.view.View

/**
 * Lets every view of the list take clicks again.
 */
fun List<View>.enableClickingAll() = forEach { it.isClickable = true }

/**
 * Stops every view of the list from taking clicks (their listeners stay set).
 */
fun List<View>.disableClickingAll() = forEach { it.isClickable = false }
