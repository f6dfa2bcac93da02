/*
 * Titles are resource ids, so a page needs no Context to supply one.
 */
package app.listeners2

import androidx.annotation.StringRes

/**
 * A page of the sign-in and register pager: a fragment with the title its tab shows.
 */
interface RegisterView {
    @get:StringRes
    val title: Int
}
