/*
 * Implements every ViewPager page-change callback as an empty method, so subclasses override only
 * the ones they need.
 */
package app.text;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int value) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

}
