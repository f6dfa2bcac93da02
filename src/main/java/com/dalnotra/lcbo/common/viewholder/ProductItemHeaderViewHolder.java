/*
 * Fills a product-list section header from a ProductHeaderData. The constructor binds the five
 * view fields through ButterKnife, which must happen before bind is called. bind then switches the
 * header between two layouts depending on whether the data carries a code.
 */
package com.dalnotra.lcbo.common.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;

import refinement.ProductHeaderData;

public class ProductItemHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.product_item_header_button)
    public Button productItemHeaderButton;
    @BindView(R.id.product_item_header_image_view)
    ImageView productItemHeaderImageView;
    @BindView(R.id.product_item_header_text)
    TextView productItemHeaderText;
    @BindView(R.id.product_item_header_spacer_view)
    View spacerView;
    @BindView(R.id.product_item_header_qty_text)
    TextView productItemHeaderQtyText;

    public ProductItemHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * An empty or null code shows only the title, hides the button and icon, shows the spacer and
     * clears the count. Otherwise the header shows the button, the title with the count in
     * parentheses (count 12 gives "(12)") and an icon picked by code.
     */
    public void bind(ProductHeaderData productHeaderData) {

        if (TextUtils.isEmpty(productHeaderData.getCode())) {
            productItemHeaderButton.setVisibility(View.GONE);
            productItemHeaderText.setText(productHeaderData.getTitle());
            productItemHeaderQtyText.setText("");

            spacerView.setVisibility(View.VISIBLE);
            productItemHeaderImageView.setVisibility(View.GONE);
        } else {
            productItemHeaderButton.setVisibility(View.VISIBLE);
            productItemHeaderText.setText(productHeaderData.getTitle());
            productItemHeaderQtyText.setText(String.format("(%s)", productHeaderData.getCount()));

            spacerView.setVisibility(View.GONE);
            productItemHeaderImageView.setVisibility(View.VISIBLE);
            // Codes "15", "16" and "18" each pick their own drawable, while "14" and every other
            // code share one resource. The code is known to be non-empty here, so the switch never
            // receives a null string.
            switch (productHeaderData.getCode()) {
                case "15":
                    productItemHeaderImageView.setImageResource(2131231012);
                    break;
                case "16":
                    productItemHeaderImageView.setImageResource(2131231010);
                    break;
                case "18":
                    productItemHeaderImageView.setImageResource(2131231011);
                    break;
                case "14":
                    productItemHeaderImageView.setImageResource(2131231014);
                    break;
                default:
                    productItemHeaderImageView.setImageResource(2131231014);
                    break;
            }

        }

    }

}
