/*
 * Swaps the promotion pager's footer button as pages are selected: the last page gets the done
 * button and every other page the next button. It reaches the activity's adapter and presenter
 * through static accessors on PromotionViewPagerActivity.
 */
package com.dalnotra.lcbo.splash;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    final PromotionViewPagerActivity activity;


    PageChangeListener(PromotionViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Despite its name this holds the last page index: with 3 pages it is 2. With no adapter
        // it is 0, so page 0 then counts as the last page.
        int numImages = PromotionViewPagerActivity.getAdapter(activity) != null ? PromotionViewPagerActivity.getAdapter(activity).getItemCount()-1 : 0;

        if(position == numImages) {

            PromotionViewPagerActivity.getPresenter(activity).showDoneButton();

        } else {

            PromotionViewPagerActivity.getPresenter(activity).showNextButton();
        }

        super.onPageSelected(position);
    }
}
