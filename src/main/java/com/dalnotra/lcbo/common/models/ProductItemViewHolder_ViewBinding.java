/*
 * Wires a product card's row holder to its views: the constructor finds each required child by id,
 * casts it and stores it into the holder's fields, and attaches a debounced click handler to the
 * add-to-cart button. The binder keeps the holder and that button so that unbind can later null
 * every field it set and detach the listener. Construct once per holder; unbind may run only once,
 * since a second call finds no holder and throws.
 */
package com.dalnotra.lcbo.common.models;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CustomNumberStepper;
import com.dalnotra.lcbo.common.views.FavouriteToggleView;

public class ProductItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind clears it, and null then marks the binder as already unbound.
     */
    private ProductItemViewHolder target;

    /**
     * Button kept apart from the holder's field so unbind can still remove its click listener
     * after nulling addToCartButton.
     */
    private View addToCartView;

    public ProductItemViewHolder_ViewBinding(final ProductItemViewHolder target, View source) {
        this.target = target;

        View view = source;
        // Each required lookup throws at bind time, naming the field, if the id is absent from the
        // layout or the view has another type, so a layout change surfaces here rather than as a
        // later null.
        target.favouriteSelectToggle = Utils.findRequiredViewAsType(view, R.id.product_card_fav_toggle, "field 'favouriteSelectToggle'", FavouriteToggleView.class);
        target.productImg = Utils.findRequiredViewAsType(view, R.id.product_card_image, "field 'productImg'", ImageView.class);
        target.productTitle = Utils.findRequiredViewAsType(view, R.id.product_card_title, "field 'productTitle'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(view, R.id.product_card_price, "field 'productPrice'", TextView.class);
        target.productSize = Utils.findRequiredViewAsType(view, R.id.product_card_size, "field 'productSize'", TextView.class);
        target.productLimit = Utils.findRequiredViewAsType(view, R.id.product_card_limit, "field 'productLimit'", TextView.class);
        target.discontinuedText = Utils.findRequiredViewAsType(view, R.id.product_card_discontinued_text_view, "field 'discontinuedText'", TextView.class);
        target.multipleProductTextVIew = Utils.findRequiredViewAsType(view, R.id.product_card_multiples_text_view, "field 'multipleProductTextVIew'", TextView.class);
        target.customNumberStepper = Utils.findRequiredViewAsType(view, R.id.product_card_add_to_cart_stepper, "field 'customNumberStepper'", CustomNumberStepper.class);
        // The button is found untyped first because the same view serves both the field and the
        // click handler; the description names both so an error message points at each use.
        View buttonView = Utils.findRequiredView(view, R.id.product_card_add_to_cart_button, "field 'addToCartButton' and method 'onAddToCartButtonClick'");
        target.addToCartButton = Utils.castView(buttonView, R.id.product_card_add_to_cart_button, "field 'addToCartButton'", Button.class);
        addToCartView = buttonView;
        // Debouncing suppresses rapid repeat clicks, so a quick double tap calls
        // onAddToCartButtonClick only once.
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAddToCartButtonClick();
            }
        });
        target.stepperErrorMessage = Utils.findRequiredViewAsType(view, R.id.product_card_stepper_error, "field 'stepperErrorMessage'", TextView.class);
        target.inCartCounterView = Utils.findRequiredViewAsType(view, R.id.product_card_in_cart_counter, "field 'inCartCounterView'", TextView.class);
        target.stockIndicatorLayout = Utils.findRequiredViewAsType(view, R.id.stock_indicator_layout, "field 'stockIndicatorLayout'", LinearLayout.class);
        target.stockIndicatorImage = Utils.findRequiredViewAsType(view, R.id.stock_indicator_image, "field 'stockIndicatorImage'", ImageView.class);
        target.stockIndicatorText = Utils.findRequiredViewAsType(view, R.id.stock_indicator_text, "field 'stockIndicatorText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(view, R.id.product_card_rating_bar, "field 'ratingBar'", RatingBar.class);
        target.totalRatingsCount = Utils.findRequiredViewAsType(view, R.id.product_card_rating_count, "field 'totalRatingsCount'", TextView.class);
        target.loyaltyView = Utils.findRequiredViewAsType(view, R.id.loyalty_view, "field 'loyaltyView'", LinearLayout.class);
        target.loyaltyPointsTextView = Utils.findRequiredViewAsType(view, R.id.loyalty_points_text_view, "field 'loyaltyPointsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the holder into a local before clearing the field, so a second call to unbind sees
        // null and throws instead of clearing again.
        ProductItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the holder no longer references the card's views once unbound.
        target.favouriteSelectToggle = null;
        target.productImg = null;
        target.productTitle = null;
        target.productPrice = null;
        target.productSize = null;
        target.productLimit = null;
        target.discontinuedText = null;
        target.multipleProductTextVIew = null;
        target.customNumberStepper = null;
        target.addToCartButton = null;
        target.stepperErrorMessage = null;
        target.inCartCounterView = null;
        target.stockIndicatorLayout = null;
        target.stockIndicatorImage = null;
        target.stockIndicatorText = null;
        target.ratingBar = null;
        target.totalRatingsCount = null;
        target.loyaltyView = null;
        target.loyaltyPointsTextView = null;

        // Removing the listener drops the button's reference to the anonymous class, which
        // captures the holder.
        addToCartView.setOnClickListener(null);
        addToCartView = null;
    }
}
