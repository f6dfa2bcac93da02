/*
 * Shows one section title in a refinement list, looking the title up from the string resource id
 * that the bound RefinementHeaderItem carries.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;

import app.refinements.BaseViewHolder;

import refinement.RefinementHeaderItem;

public class HeaderRefinementItem extends BaseViewHolder {

    private final Context context;

    @BindView(R.id.refine_header) TextView refineHeader;

    public HeaderRefinementItem(LayoutInflater layoutInflater, ViewGroup parent, Context context) {
        super(layoutInflater.inflate(R.layout.list_header_product_refine, parent, false));
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    private void setHeaderText(String text) {
        refineHeader.setText(text);
    }

    /**
     * The item holds only a resource id, so the stored Context is needed here to turn it into text
     * before it is shown.
     */
    public void bindItem(RefinementHeaderItem refinementHeaderItem) {
        setHeaderText(context.getString(refinementHeaderItem.getTitleRes()));
    }
}
