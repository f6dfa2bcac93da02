/*
 * Fills a service-message view from a Banner. The background, a tinted icon, the title and message
 * text, and the close button all take the banner's colors, and the root view is made visible at
 * the end.
 */
package app.nav

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.ServiceMessageBinding
import app.listing.Banner

class BannerViewHolder(rootView: View) {
    private val binding = ServiceMessageBinding.bind(rootView)

    fun bind(banner: Banner, closeListener: View.OnClickListener?) {

        val ctx = binding.root.context
        binding.root.setBackgroundResource(banner.backgroundColor)
        // With no icon, the image already in the view is left in place.
        banner.icon?.let { icon ->
            val drawable = ContextCompat.getDrawable(ctx, icon)
            drawable?.setTint(ctx.getColor(banner.foregroundColor))
            binding.alertIcon.setImageDrawable(drawable)
        }
        binding.messageTitle.text = banner.title
        // A null or blank title hides the title view instead of showing an empty line.
        binding.messageTitle.isVisible = banner.title?.isNotBlank() == true
        binding.messageTitle.setTextColor(ctx.getColor(banner.foregroundColor))
        binding.messageText.text = banner.message
        binding.messageText.setTextColor(ctx.getColor(banner.foregroundColor))
        binding.closeButton.isVisible = banner.isDismissable
        binding.closeButton.setColorFilter(ctx.getColor(banner.foregroundColor))
        binding.closeButton.setOnClickListener(closeListener)
        binding.root.isVisible = true
    }
}
