/*
 * Picasso-based loaders for ImageView plus a vector-tinting helper; the two short loaders delegate
 * to loadImageWithOptions with defaults filled in.
 */
@file:JvmName("ImageViewKt")

package app.extensions

import android.graphics.drawable.VectorDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dalnotra.lcbo.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

fun ImageView.loadImageWithPlaceholder(url: String?) = loadImageWithOptions(url, placeholder = R.drawable.gradients_placeholder)

fun ImageView.loadImage(url: String?) = loadImageWithOptions(url)

fun ImageView.loadImageWithOptions(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorRes: Int? = null,
    callback: Callback? = null
) {
    // With no URL, the placeholder resource itself is loaded as the image; with no placeholder
    // either, the view is left unchanged.
    if (url.isNullOrBlank()) {
        placeholder?.let {
            Picasso.get().load(it).into(this)
        }
    } else {
        val picassoRef = Picasso.get().load(url)
        if (placeholder != null) picassoRef.placeholder(placeholder)
        if (errorRes != null) picassoRef.error(errorRes)
        // The callback is only passed to Picasso here, so it is never invoked on the blank-URL
        // path.
        picassoRef.into(this, callback)
    }
}

fun ImageView.setTintedImageResource(drawableId: Int, colorId: Int) {
    // The drawable must be a VectorDrawable, otherwise this cast throws ClassCastException.
    val drawable = ContextCompat.getDrawable(context, drawableId) as VectorDrawable
    drawable.setTint(ContextCompat.getColor(context, colorId))
    setImageDrawable(drawable)
}
