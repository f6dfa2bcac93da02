/*
 * Binds a product row made of an image, a quantity text and a product text under a LinearLayout
 * root. bind looks up item_product_inner_image, item_product_inner_qty and item_product_inner_text
 * in that order. It builds the binding only when each lookup returns a view, and the first null
 * ends the chain with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;

public final class ProductInnerItemBinding {
    private final LinearLayout rootView;

    public final ImageView productImage;

    /**
     * Bound from item_product_inner_qty, while productText comes from item_product_inner_text.
     * Both are TextViews, so the constructor call must keep qty before text.
     */
    public final TextView productQty;

    public final TextView productText;

    private ProductInnerItemBinding(final LinearLayout rootView, final ImageView productImage,
            final TextView productQty, final TextView productText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.productQty = productQty;
        this.productText = productText;
    }

    public static ProductInnerItemBinding bind(final View view) {
        int item_product_inner_image = R.id.item_product_inner_image;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, item_product_inner_image);
        if (imageView != null) {
            item_product_inner_image = R.id.item_product_inner_qty;
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, item_product_inner_image);
            if (textView != null) {
                item_product_inner_image = R.id.item_product_inner_text;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, item_product_inner_image);
                if (textView2 != null) {
                    // The root view itself is cast to LinearLayout and kept as rootView; it is not
                    // one of the looked-up children.
                    return new ProductInnerItemBinding((LinearLayout)view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                item_product_inner_image)));
    }
}
