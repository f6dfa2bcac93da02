/*
 * Collects the header text, body text and icon of an info banner layout from a given root view.
 * bind looks them up by id in a fixed order, body first, and builds the binding only when all
 * three are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;

public final class InfoBannerBinding {
    private final ConstraintLayout rootView;

    public final TextView infoBannerBody;

    public final TextView infoBannerHeader;

    public final ImageView infoBannerIcon;

    private InfoBannerBinding(final ConstraintLayout rootView, final TextView infoBannerBody,
            final TextView infoBannerHeader, final ImageView infoBannerIcon) {
        this.rootView = rootView;
        this.infoBannerBody = infoBannerBody;
        this.infoBannerHeader = infoBannerHeader;
        this.infoBannerIcon = infoBannerIcon;
    }

    /**
     * Lookups run in the order body, header, icon. If both header and icon are missing, only
     * info_banner_header_text appears in the message, because the chain stops at the first null.
     */
    public static InfoBannerBinding bind(final View view) {
        int info_banner_body_text = R.id.info_banner_body_text;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, info_banner_body_text);
        if (textView != null) {
            info_banner_body_text = R.id.info_banner_header_text;
            final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, info_banner_body_text);
            if (textView2 != null) {
                info_banner_body_text = R.id.info_banner_icon;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, info_banner_body_text);
                if (imageView != null) {
                    // The root must be a ConstraintLayout; this cast throws for any other root
                    // type.
                    return new InfoBannerBinding((ConstraintLayout)view, textView, textView2, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                info_banner_body_text)));
    }
}
