/*
 * Shows one promotion image in a full page; the URL travels in the fragment's arguments so the
 * page can be rebuilt from them when the system re-creates it.
 */
package com.dalnotra.lcbo.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dalnotra.lcbo.R;

import app.extensions.ImageViewKt;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * One promotion page: its image, loaded from the URL it was made with.
 */
public class PromotionFragment extends Fragment {

    private static final String ARG_IMAGE_URL = "promotion_image_url";

    @BindView(R.id.promotion_image)
    ImageView promotionImage;

    /**
     * Package-private, so only classes of this package can create pages this way.
     */
    static PromotionFragment newInstance(String imageUrl) {
        PromotionFragment fragment = new PromotionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion, container, false);
        // Binding must come first: promotionImage is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        // requireArguments throws if the fragment was made without newInstance.
        ImageViewKt.loadImage(promotionImage, requireArguments().getString(ARG_IMAGE_URL));
        return view;
    }
}
