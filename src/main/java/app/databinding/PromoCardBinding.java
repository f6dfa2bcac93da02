/*
 * Binds a promo card: a chevron image, a promo image and a promo text inside a CardView root. bind
 * resolves the three ids in order, chevron first. It returns a binding when all exist and
 * otherwise throws a NullPointerException with the first missing id's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;

public final class PromoCardBinding {
    private final CardView rootView;

    public final ImageView chevron;

    public final ImageView promoImage;

    public final TextView promoText;

    /**
     * chevron and promoImage are both ImageViews, so their order in this signature and in the call
     * from bind must agree; a swap would still compile.
     */
    private PromoCardBinding(final CardView rootView, final ImageView chevron, final ImageView promoImage,
            final TextView promoText) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.promoImage = promoImage;
        this.promoText = promoText;
    }

    public CardView getRootView() {
        return this.rootView;
    }

    public static PromoCardBinding bind(final View view) {
        int chevron = R.id.chevron;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, chevron);
        if (imageView != null) {
            chevron = R.id.promo_image;
            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, chevron);
            if (imageView2 != null) {
                chevron = R.id.promo_text;
                final TextView textView = (TextView)ViewBindings.findChildViewById(view, chevron);
                if (textView != null) {
                    // The root is cast to CardView only here, after all three lookups succeeded.
                    return new PromoCardBinding((CardView)view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                chevron)));
    }
}
