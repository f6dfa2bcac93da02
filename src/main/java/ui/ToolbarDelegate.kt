/*
 * bind needs the activity's action bar to be set up already; without one the call does nothing.
 */
package ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Toolbar set-up shared by the toolbar screens. Their layout shows the title in its own
 * toolbar_title view, so the action bar's title is turned off to keep it from showing twice.
 */
class ToolbarDelegate {
    fun bind(activity: AppCompatActivity) {
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
