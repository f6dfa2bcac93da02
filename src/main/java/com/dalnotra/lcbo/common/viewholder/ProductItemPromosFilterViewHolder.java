/*
 * Holds a PromosFilterRecyclerView bound from the item layout and hands it the list of promotion
 * filter results each time the row is bound.
 */
package com.dalnotra.lcbo.common.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.api.swagger.models.PromotionsFilterResult;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.models.PromosFilterRecyclerView;

import java.util.List;

public class ProductItemPromosFilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.promos_filter_recycler_view)
    PromosFilterRecyclerView recyclerView;

    public ProductItemPromosFilterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Must run after the constructor, whose ButterKnife.bind call fills recyclerView; before that
     * the field is null.
     */
    public void bind(List<PromotionsFilterResult> data) {
        recyclerView.setData(data);
    }
}
