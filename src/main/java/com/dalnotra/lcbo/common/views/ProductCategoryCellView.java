/*
 * A clickable category tile. The constructor reads an enum index from XML, inflates the cell
 * layout, and sets the text, icon and click handler for one of four alcohol categories. A click
 * reports the category's code to the listener set with setProductCellListener.
 */
package com.dalnotra.lcbo.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di.AttrIds;
import app.message.AeroplanMessages;

import com.dalnotra.lcbo.R;

import refinement.ProductCategory;

public class ProductCategoryCellView extends LinearLayout {
    /**
     * Replaced in the constructor by the enum constant at the XML index, which is 0 when the
     * attribute is absent.
     */
    AeroplanMessages.AlcoholCategory category = AeroplanMessages.AlcoholCategory.BEER;
    CellListener cellListener;

    public interface CellListener {
        void onCategoryClick(String category);
    }

    public ProductCategoryCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                AttrIds.ProductCategoryCellView,
                0, 0);
        try {
            int categoryInt = a.getInt(0, 0);
            // The attribute value indexes AlcoholCategory.values() directly, so XML values must
            // follow the enum's declaration order.
            category = AeroplanMessages.AlcoholCategory.values()[categoryInt];
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_product_category_cell, this);

        setBackgroundResource(R.drawable.bg_round_rectangle_green_stroke);

        // A category outside the four cases leaves the cell with no text, icon or click listener.
        switch (category) {
            case BEER:
                setupCell(R.string.products_beer_and_cider, R.drawable.ic_category_beer, ProductCategory.beer);
                break;
            case WINE:
                setupCell(R.string.products_wine, R.drawable.ic_category_wine, ProductCategory.wine);
                break;
            case SPIRITS:
                setupCell(R.string.products_spirits, R.drawable.ic_category_spirits, ProductCategory.spirits);
                break;
            case COOLERS:
                setupCell(R.string.products_coolers, R.drawable.ic_category_coolers, ProductCategory.coolers);
                break;
        }
    }

    /**
     * setProductCellListener must be called before the first click, since cellListener is
     * dereferenced directly.
     */
    private void onCellClicked(ProductCategory category, View ignored) {
        cellListener.onCategoryClick(category.getCode());
    }

    private void setupCell(int text, int image, ProductCategory category) {
        TextView textView = findViewById(R.id.category_text);
        ImageView imageView = findViewById(R.id.category_img);
        textView.setText(text);
        imageView.setImageResource(image);
        setOnClickListener(view -> onCellClicked(category, view));
    }

    public void setProductCellListener(CellListener cellListener) {
        this.cellListener = cellListener;
    }
}
