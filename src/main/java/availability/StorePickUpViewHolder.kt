/*
 * Extends ProductStatusViewHolder with store-pickup setup. At construction it underlines the nav
 * button, sets the fixed section heading and renders DISPLAY as the starting state. The delegate
 * later attaches the CTA listener and shows or hides the location text.
 */
package availability

import android.view.View
import app.extensions.applyUnderline
import app.pdp.stock.ProductStatusViewHolder
import app.pdp.stock.WarningState
import com.dalnotra.lcbo.R

class StorePickUpViewHolder(view: View) : ProductStatusViewHolder(view) {
    init {
        binding.navButton.applyUnderline()
        binding.headerText.setText(R.string.pdp_store_section_heading)
        renderState(WarningState.DISPLAY)
    }

    fun setCtaClickListener(listener: View.OnClickListener) {
        binding.navButton.setOnClickListener(listener)
    }

    fun setHeaderSubtitle(headerSubtitle: String?) {
        if (headerSubtitle != null) {
            binding.locationText.text = headerSubtitle
            binding.locationText.visibility = View.VISIBLE
        } else {
            binding.locationText.visibility = View.GONE
        }
    }
}
