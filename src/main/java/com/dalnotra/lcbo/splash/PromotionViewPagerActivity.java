/*
 * Hosts the promotion pager: the caller passes image URLs and the skippable flag as extras,
 * onCreate builds one PromotionFragment per URL through the adapter, links a tab strip to the
 * pager, and gives the button state to a PromotionPagerPresenter. A page-change callback
 * registered on the pager receives the activity, and the static getters expose the adapter and
 * presenter to classes in this package.
 */
package com.dalnotra.lcbo.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.base.BaseActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PromotionsBinding;

/**
 * The promotion pages shown from the splash screen: one image a page, a dot for each page, Next
 * and Skip until the last page, then Got it. Leaving the pages returns to the splash screen with
 * the request code it was started with.
 */
public class PromotionViewPagerActivity extends BaseActivity {

    private static final String EXTRA_IMAGE_URLS = "promotion_image_urls";

    private static final String EXTRA_SKIPPABLE = "promotion_skippable";

    private PromotionsBinding binding;

    private PromotionPagesAdapter adapter;

    private PromotionPagerPresenter presenter;

    /**
     * Opens the pages for the given images; skippable pages show Skip next to Next.
     */
    public static void start(Activity activity, int requestCode, List<String> imageUrls, boolean skippable) {
        Intent intent = new Intent(activity, PromotionViewPagerActivity.class);
        // Copied into an ArrayList, which putStringArrayListExtra requires.
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(imageUrls));
        intent.putExtra(EXTRA_SKIPPABLE, skippable);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Package-level access to the private fields, usable once onCreate has run; before that both
     * are null.
     */
    static PromotionPagesAdapter getAdapter(PromotionViewPagerActivity activity) {
        return activity.adapter;
    }

    static PromotionPagerPresenter getPresenter(PromotionViewPagerActivity activity) {
        return activity.presenter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_promotions;
    }

    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PromotionsBinding.bind(findViewById(R.id.promotions_root));
        List<String> imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // A missing extra gives an empty list, and the pager then has no pages.
        adapter = new PromotionPagesAdapter(this, imageUrls != null ? imageUrls : new ArrayList<>());
        // Skippable defaults to true when the extra is absent.
        presenter = new PromotionPagerPresenter(binding, getIntent().getBooleanExtra(EXTRA_SKIPPABLE, true));

        binding.promotionsPager.setAdapter(adapter);
        // Tabs are left without text; the mediator keeps one tab per page and the selected tab in
        // step with the pager.
        new TabLayoutMediator(binding.tabLayout, binding.promotionsPager, (tab, position) -> { }).attach();
        binding.promotionsPager.registerOnPageChangeCallback(new PageChangeListener(this));
        binding.promotionNextView.setOnClickListener(
                v -> binding.promotionsPager.setCurrentItem(binding.promotionsPager.getCurrentItem() + 1));
        // Skip and Got it both finish without setResult, so the caller always receives
        // RESULT_CANCELED with its request code.
        binding.promotionSkipView.setOnClickListener(v -> finish());
        binding.promotionGotItButton.setOnClickListener(v -> finish());
    }

    /**
     * One page a promotion image.
     */
    static final class PromotionPagesAdapter extends FragmentStateAdapter {

        private final List<String> imageUrls;

        PromotionPagesAdapter(PromotionViewPagerActivity activity, List<String> imageUrls) {
            // FragmentStateAdapter ties the pages to the activity's fragment manager and
            // lifecycle.
            super(activity);
            this.imageUrls = imageUrls;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // position runs from 0 to getItemCount minus 1, one page per URL in order.
            return PromotionFragment.newInstance(imageUrls.get(position));
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }
    }
}
