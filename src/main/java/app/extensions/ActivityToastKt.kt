/*
 * Shows a toast with a custom layout. The layout is inflated into the activity's view group, a
 * string resource is set on one of its text views, and the toast is shown full-width at the
 * bottom.
 */
package app.extensions

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

fun Activity.showLayoutToast(layout: Int, rootId: Int, textId: Int, message: Int, duration: Int = Toast.LENGTH_LONG) {
    //Inflate the content into a view hierarchy
    val layoutXml: ViewGroup? = findViewById(rootId)

    // When rootId resolves, inflate attaches the layout to that group and returns the group
    // itself, so textId is searched there. When rootId is missing, the new layout alone is
    // returned.
    val content : ViewGroup = layoutInflater.inflate(layout, layoutXml) as ViewGroup

    // Throws if textId isn't found in the content.
    val text : TextView = content.findViewById(textId)!!
    text.setText(message)

    Toast(applicationContext).run {
        setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 0)
        setDuration(duration)
        setView(content)
        show()
    }
}
