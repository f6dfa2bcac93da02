/*
 * Row holder for a single banner image: the constructor binds the image field through ButterKnife,
 * and bindImage hands a URL to the image-loading extension.
 */
package com.dalnotra.lcbo.discover;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;

import app.extensions.ImageViewKt;

public class DiscoverBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.discover_banner_imageView)
    ImageView bannerImage;

    public DiscoverBannerViewHolder(View itemView) {
        super(itemView);

        // Must run before bindImage, because this call fills bannerImage.
        ButterKnife.bind(this, itemView);
    }

    public void bindImage(String imageUrl) {
        ImageViewKt.loadImage(bannerImage, imageUrl);
    }
}
