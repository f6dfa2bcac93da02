/*
 * Connects a ProductItemHeaderViewHolder to the views of its item layout and later releases them.
 * ButterKnife.bind in the holder's constructor creates it, and unbind undoes each assignment.
 */
package com.dalnotra.lcbo.common.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class ProductItemHeaderViewHolder_ViewBinding implements Unbinder {
    private ProductItemHeaderViewHolder target;

    public ProductItemHeaderViewHolder_ViewBinding(ProductItemHeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the ID is missing from
        // source or the view is of the wrong class. A layout lacking any of the five views
        // therefore fails at construction, not later in bind.
        target.productItemHeaderText = Utils.findRequiredViewAsType(source, R.id.product_item_header_text, "field 'productItemHeaderText'", TextView.class);
        target.spacerView = Utils.findRequiredView(source, R.id.product_item_header_spacer_view, "field 'spacerView'");
        target.productItemHeaderQtyText = Utils.findRequiredViewAsType(source, R.id.product_item_header_qty_text, "field 'productItemHeaderQtyText'", TextView.class);
        target.productItemHeaderButton = Utils.findRequiredViewAsType(source, R.id.product_item_header_button, "field 'productItemHeaderButton'", Button.class);
        target.productItemHeaderImageView = Utils.findRequiredViewAsType(source, R.id.product_item_header_image_view, "field 'productItemHeaderImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductItemHeaderViewHolder target = this.target;
        // Clearing target first makes a second unbind call fail fast instead of nulling the
        // holder's fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productItemHeaderText = null;
        target.spacerView = null;
        target.productItemHeaderQtyText = null;
        target.productItemHeaderButton = null;
        target.productItemHeaderImageView = null;
    }
}
