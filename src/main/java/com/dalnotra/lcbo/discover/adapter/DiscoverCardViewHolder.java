/*
 * Card row holder used by DiscoverCardAdapter: bindImage loads the card picture, and
 * bindClickListener puts the tap handler on the whole row view.
 */
package com.dalnotra.lcbo.discover.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;

import app.extensions.ImageViewKt;

public class DiscoverCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.promotions_card_image_view)
    ImageView imageView;

    private View itemView;

    DiscoverCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The row view is kept so bindClickListener can attach to the whole row rather than only
        // the image.
        this.itemView = itemView;
    }

    void bindImage(String imageUrl) {
        ImageViewKt.loadImage(imageView, imageUrl);
    }

    void bindClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
