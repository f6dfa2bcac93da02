/*
 * Tab layout that swaps each added tab's view for a custom layout, colours it, and can show a
 * numeric badge on any tab. The addTab override styles the tab right after the superclass inserts
 * it, so tabs added through that overload get the custom view that setTabBadge later searches for
 * its badge text. Tabs without a custom view are left untouched by setTabBadge.
 */
package com.dalnotra.lcbo.common.views.tablayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.tabs.TabLayout;
import com.dalnotra.lcbo.R;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("NewApi")
    private void styleTab(Tab tab) {
        // The inflated layout has to contain text1, icon and notification_badge views, because
        // later lookups use them without null checks.
        tab.setCustomView(R.layout.fancy_custom_tab);
        if (tab.getCustomView() != null) {
            TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
            // The text is set to white whatever the tab text colours are; only the icon follows
            // getTabTextColors.
            tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            ImageView tabIconView = tab.getCustomView().findViewById(android.R.id.icon);
            // The icon is wrapped and tinted with the tab text colour state list, so it changes
            // colour with selection the way the text would.
            Drawable icon = DrawableCompat.wrap(tabIconView.getDrawable());
            icon.setTintList(getTabTextColors());
            tabIconView.setImageDrawable(icon);

            // Remove the bottom margin under the icon
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabIconView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            tabIconView.setLayoutParams(layoutParams);
        }
    }

    private boolean isPositiveCount(Integer count) {
        // Null, zero and negatives all count as no badge; for example 0 gives false and 1 gives
        // true.
        return count != null && count >= 1;
    }

    public void setTabBadge(Integer index, Integer count) {
        // A null or out-of-range index is ignored without error; for example index 3 with three
        // tabs does nothing.
        if (index != null && index >= 0 && index < getTabCount()) {
            Tab tab = getTabAt(index);
            if (tab != null && tab.getCustomView() != null) {
                TextView tabTextView = tab.getCustomView().findViewById(R.id.notification_badge);
                // A count of 5 shows the badge with "5". A null or 0 count hides the badge and
                // clears its text, so no old number is left behind.
                tabTextView.setVisibility(isPositiveCount(count) ? View.VISIBLE : View.GONE);
                tabTextView.setText(isPositiveCount(count) ? String.valueOf(count) : "");
            }
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // The superclass call comes first so the tab is attached before its view is replaced.
        super.addTab(tab, position, setSelected);
        styleTab(tab);
    }
}
