/*
 * Callback receiving the adapter view, item view, position and row id of a selection.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public interface ItemSelectionListener {
    void onItemSelected(AdapterView<?> adapterView, View view, int position, long id);
}
