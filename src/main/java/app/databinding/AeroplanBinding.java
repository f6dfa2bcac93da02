/*
 * Holds direct references to the child views of a ConstraintLayout-based layout, so callers reach
 * each view through a final field instead of repeated lookups. The static bind method is the only
 * way to build an instance. It resolves twelve child IDs in a fixed order, stops at the first one
 * that is absent, and throws an exception that names that ID. Once bind returns, every public
 * field is non-null and can never be reassigned.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class AeroplanBinding {
    /**
     * The layout ID is R.id.txt_aeroplan_number. Several fields are named differently from their
     * layout IDs, so search the layout by the ID used in bind, not by the field name.
     */
    public final TextView aeroplanNumberText;
    public final TextView authenticateNowText;
    public final LinearLayout authLayout;
    /**
     * This is not a separate child view: bind passes the root view itself here, so contentLayout
     * and root are the same object.
     */
    public final ConstraintLayout contentLayout;
    public final TextView preAuthMessageText;
    public final ImageView imageAeroplan;
    public final ImageView imageNext;
    public final ImageView joinLoyaltyImage;
    public final TextView redemptionValueText;
    public final TextView titleRedeemPointsText;

    public final View endView;
    public final View topView;

    /**
     * Found by R.id.webview and cast directly, so that ID must refer to a WebView in the layout.
     */
    public final WebView webView;

    /**
     * The view passed to bind, cast to ConstraintLayout, and the same object as contentLayout.
     */
    private final ConstraintLayout root;

    /**
     * Private, so instances only come from bind, which guarantees that no argument is null.
     */
    private AeroplanBinding(ConstraintLayout root, ImageView imageNext, ImageView imageAeroplan,
            ImageView joinLoyaltyImage,
            LinearLayout authLayout,
            ConstraintLayout contentLayout, TextView aeroplanNumberText, TextView authenticateNowText,
            TextView preAuthMessageText, TextView redemptionValueText, TextView titleRedeemPointsText, View endView, View topView,
            WebView webView) {
        this.root = root;
        this.imageNext = imageNext;
        this.imageAeroplan = imageAeroplan;
        this.joinLoyaltyImage = joinLoyaltyImage;
        this.authLayout = authLayout;
        this.contentLayout = contentLayout;
        this.aeroplanNumberText = aeroplanNumberText;
        this.authenticateNowText = authenticateNowText;
        this.preAuthMessageText = preAuthMessageText;
        this.redemptionValueText = redemptionValueText;
        this.titleRedeemPointsText = titleRedeemPointsText;
        this.endView = endView;
        this.topView = topView;
        this.webView = webView;
    }

    /**
     * Each required child is looked up with ViewBindings.findChildViewById, and each lookup has
     * its own nested null check, so the constructor is reached only when all twelve are found. The
     * id local is overwritten before each lookup, so after a failed check it still holds the ID
     * that came back null.
     */
    public static AeroplanBinding bind(View view) {
        int id = R.id.imageNext;
        ImageView imageNext = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageNext != null) {
            id = R.id.imageViewAeroplan;
            ImageView imageAeroplan = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageAeroplan != null) {
                id = R.id.join_loyalty_image_view;
                ImageView joinLoyaltyImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (joinLoyaltyImage != null) {
                    id = R.id.layout_auth_cta;
                    LinearLayout authLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (authLayout != null) {
                        // This cast runs only after the first four lookups succeed. If view is not
                        // a ConstraintLayout, it throws ClassCastException here instead of the
                        // missing-view NullPointerException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.txt_aeroplan_number;
                        TextView aeroplanNumberText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (aeroplanNumberText != null) {
                            id = R.id.txt_authenticate_now;
                            TextView authenticateNowText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (authenticateNowText != null) {
                                id = R.id.txt_pre_auth_message;
                                TextView preAuthMessageText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (preAuthMessageText != null) {
                                    id = R.id.txt_redemption_value;
                                    TextView redemptionValueText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (redemptionValueText != null) {
                                        id = R.id.txt_title_redeem_points;
                                        TextView titleRedeemPointsText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleRedeemPointsText != null) {
                                            id = R.id.view_end;
                                            View endView = ViewBindings.findChildViewById(view, id);
                                            if (endView != null) {
                                                id = R.id.view_top;
                                                View topView = ViewBindings.findChildViewById(view, id);
                                                if (topView != null) {
                                                    id = R.id.webview;
                                                    WebView webview = (WebView) ViewBindings.findChildViewById(view, id);
                                                    if (webview != null) {
                                                        // root is passed twice, once as the binding's root
                                                        // and once in the contentLayout slot.
                                                        return new AeroplanBinding(root, imageNext, imageAeroplan,
                                                                joinLoyaltyImage,
                                                                authLayout,
                                                                root,
                                                                aeroplanNumberText,
                                                                authenticateNowText,
                                                                preAuthMessageText,
                                                                redemptionValueText,
                                                                titleRedeemPointsText,
                                                                endView,
                                                                topView,
                                                                webview);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. Example: if imageNext and imageViewAeroplan
        // resolve but join_loyalty_image_view does not, id equals R.id.join_loyalty_image_view,
        // and getResourceName puts that view's full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
