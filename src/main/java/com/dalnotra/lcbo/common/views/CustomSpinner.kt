/*
 * A spinner that shows a list of Int options through a ResourceDropDownAdapter and wraps a
 * caller's ItemSelectionListener. setOptions builds and installs a new adapter. The wrapper set by
 * setOnItemSelectedListener turns the chosen item's view black and writes its position back to
 * that adapter before passing the event on.
 */
package com.dalnotra.lcbo.common.views

import app.products.adapters.ResourceDropDownAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.dalnotra.lcbo.R
import app.listeners.ItemSelectionListener

class CustomSpinner
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) :
  AppCompatSpinner(
    context,
    attrs
  ) {

  // Null until setOptions runs, so selections made before then update no adapter.
  private var adapter: ResourceDropDownAdapter? = null

  fun setOnItemSelectedListener(listener: ItemSelectionListener?) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // A null view skips the colour change, the adapter update and the caller's listener alike.
        if (view == null) return
        (view as TextView).setTextColor(Color.BLACK)
        this@CustomSpinner.adapter?.selectedPosition = position
        listener?.onItemSelected(parent, view, position, id)
      }

      override fun onNothingSelected(parent: AdapterView<*>) {
        // nothing selected
      }
    }
  }

  fun setOptions(options: List<Int>) {
    // Each call replaces the adapter, and the last selected position is dropped with the old one.
    adapter = ResourceDropDownAdapter(context, R.layout.view_spinner_item, R.layout.view_dropdown_item, options)
    setAdapter(adapter)
  }
}
