/*
 * A vertical compound view that inflates the product description layout into itself and keeps
 * references to its text, button and divider children. bindProduct fills in the description,
 * pairing and tasting text from a product, shows the sweetness button only when the product has a
 * sweetness descriptor, and reveals the disclaimer section only for a non-blank disclaimer. Click
 * handling for the share and sweetness controls is supplied from outside through the two setter
 * methods.
 */
package com.dalnotra.lcbo.products.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.parseAsHtml
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import app.extensions.buildDescription
import app.extensions.setTextIfPresent
import app.ui.hide
import app.ui.show

class ProductDetailsDescriptionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val detailsBody: TextView
    private val pairingNotes: TextView
    private val tastingNotes: TextView
    private val sweetnessButton: Button
    private val shareButton: TextView
    private val disclaimerHeader: TextView
    private val disclaimerBody: TextView
    private val sweetnessDivider: View

    init {
        orientation = VERTICAL
        // The layout is inflated with attachToRoot set to true, so its views become children of
        // this LinearLayout and the lookups below can find them. requireViewById throws if an id
        // is missing.
        LayoutInflater.from(context).inflate(R.layout.view_product_details_description, this, true)

        detailsBody = requireViewById(R.id.product_details_desc_details_body)
        sweetnessButton = requireViewById(R.id.product_details_desc_sweetness_button)
        pairingNotes = requireViewById(R.id.product_details_desc_pairing_notes)
        tastingNotes = requireViewById(R.id.product_details_desc_tasting_notes)
        shareButton = requireViewById(R.id.share_button_text)
        disclaimerHeader = requireViewById(R.id.product_details_desc_disclaimer_header)
        disclaimerBody = requireViewById(R.id.product_details_desc_disclaimer_body)
        sweetnessDivider = requireViewById(R.id.product_details_desc_sweetness_divider)
    }

    /**
     * Shows the divider, header and body together, then renders the disclaimer as HTML in legacy
     * mode (flag 0), so markup such as bold tags becomes styled text.
     */
    private fun setDisclaimer(disclaimer: String) {
        sweetnessDivider.show()
        disclaimerHeader.show()
        disclaimerBody.show()

        val discText = disclaimer.parseAsHtml(0)
        disclaimerBody.text = discText
    }

    internal fun bindProduct(productItem: DetailedProductItem, disclaimer: String?) {
        detailsBody.text = productItem.buildDescription(context)
        pairingNotes.setTextIfPresent(productItem.pairings)
        tastingNotes.setTextIfPresent(productItem.tastingNotes)

        // A null or empty descriptor hides the button. A whitespace-only descriptor such as " "
        // still shows it, because only emptiness is checked.
        if (productItem.sweetnessDescriptor.isNullOrEmpty()) {
            sweetnessButton.hide()
        } else {
            sweetnessButton.show()
        }

        // Null and blank disclaimers both leave the disclaimer views untouched. For example, "  "
        // returns here, while "<b>Note</b>" reaches setDisclaimer.
        disclaimer
                ?: return
        if (disclaimer.isBlank()) {
            return
        }

        setDisclaimer(disclaimer)
    }

    fun setShareClickListener(listener: View.OnClickListener) {
        shareButton.setOnClickListener(listener)
    }

    fun setSweetnessButtonListener(listener: View.OnClickListener) {
        sweetnessButton.setOnClickListener(listener)
    }
}
