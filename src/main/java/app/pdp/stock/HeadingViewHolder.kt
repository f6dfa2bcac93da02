/*
 * Reuses the shared product-status row as a fixed section heading: the text is set once, and the
 * nav button, subtitle, divider and location views are hidden.
 */
package app.pdp.stock

import android.view.View
import com.dalnotra.lcbo.R

class HeadingViewHolder(view: View): ProductStatusViewHolder(view) {
    init {
        binding.headerText.setText(R.string.pdp_home_section_heading)
        binding.navButton.visibility = View.GONE
        binding.slaText.visibility = View.GONE
        setBadgeVisible(false)
        setLoadingVisible(false)
    }

    fun setActionListener(listener: View.OnClickListener?) {
        binding.navButton.setOnClickListener(listener)
    }
}
