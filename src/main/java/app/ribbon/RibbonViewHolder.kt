/*
 * Binds a horizontal filter ribbon row. Each bind gives the list a new RibbonAdapter built from
 * the header item's entries. It scrolls to the last of the leading entries that have a selected
 * value, nudges the list a moment later and styles the all-filters button. Spacing is added once
 * per holder in init, while adapter, scroll and button are reset on every bind.
 */
package app.ribbon

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterListBinding
import app.suggestions.SpacingDecoration
import app.suggestions.SuggestionStyle
import com.dalnotra.lcbo.R
import home.ribbon.MainRibbonAdapterItem
import home.ribbon.RibbonAdapter

class RibbonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val binding = FilterListBinding.bind(itemView)

  private fun nudgeRibbon(holder: RibbonViewHolder) {
    // A negative x scrolls the content 20 pixels back toward the start.
    holder.binding.recycler.scrollBy(-20, 0)
  }

  /**
   * Done once per holder. Adding a decoration in bind would stack extra spacing on every rebind.
   */
  init {
    binding.recycler.addItemDecoration(
      SpacingDecoration(
        itemView.context.resources.getDimensionPixelSize(R.dimen.small_margin)
      )
    )
  }

  private fun bindFiltersButton(context: Context, listener: FilterEventListener?) {
    val style = SuggestionStyle.GREEN_OUTLINED
    val button = binding.allFiltersButton.root
    button.setText(R.string.all_filters_label)
    button.setOnClickListener { view: View -> onFiltersClicked(listener, view) }
    button.setTextColor(ContextCompat.getColor(context, style.textColorRes))
    button.background = ContextCompat.getDrawable(context, style.backgroundRes)
  }

  private fun onFiltersClicked(listener: FilterEventListener?, view: View) {
    listener?.allFiltersClicked()
  }

  fun bind(data: FilterHeaderItem, listener: FilterEventListener?) {
    val ribbonAdapter = RibbonAdapter(data.items, listener)
    val context = binding.root.context
    binding.recycler.adapter = ribbonAdapter
    var selectedPosition = 0
    // Stops at the first entry without a selection. With entries 0 and 1 selected and entry 2 not,
    // the position is 1; if entry 0 has none, it stays 0. Every entry must be a
    // MainRibbonAdapterItem, or the cast throws.
    for (i in data.items.indices) {
      val homeItem = data.items[i] as MainRibbonAdapterItem
      if (homeItem.data.selectedValue != null) {
        selectedPosition = i
      } else {
        break
      }
    }
    val recyclerViewLayoutManager =
      binding.recycler.layoutManager as LinearLayoutManager
    // An offset of 0 puts the chosen entry at the start edge.
    recyclerViewLayoutManager.scrollToPositionWithOffset(selectedPosition, 0)
    val handler = Handler(Looper.getMainLooper())
    // Runs 50 ms later on the main thread, after this bind has returned.
    handler.postDelayed({ nudgeRibbon(this) }, 50)
    bindFiltersButton(context, listener)
  }
}
