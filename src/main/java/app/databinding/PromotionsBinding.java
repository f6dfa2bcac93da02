/*
 * Inflates or binds the promotions activity layout under a FrameLayout root. It gives typed access
 * to the got-it button, the next and skip texts, a ViewPager2 pager and a TabLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class PromotionsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button promotionGotItButton;

  @NonNull
  public final TextView promotionNextView;

  @NonNull
  public final TextView promotionSkipView;

  @NonNull
  public final ViewPager2 promotionsPager;

  @NonNull
  public final TabLayout tabLayout;

  private PromotionsBinding(@NonNull FrameLayout rootView, @NonNull Button promotionGotItButton,
      @NonNull TextView promotionNextView, @NonNull TextView promotionSkipView,
      @NonNull ViewPager2 promotionsPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.promotionGotItButton = promotionGotItButton;
    this.promotionNextView = promotionNextView;
    this.promotionSkipView = promotionSkipView;
    this.promotionsPager = promotionsPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and addView is never reached
   * with the null parent.
   */
  @NonNull
  public static PromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind gets the layout's own root to cast. With
   * attachToParent true, the root is added to parent afterwards, which throws NullPointerException
   * if parent is null.
   */
  @NonNull
  public static PromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run got-it button, next, skip, pager, tabs. A layout lacking only tab_layout fails
   * after four successful lookups and names tab_layout.
   */
  @NonNull
  public static PromotionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.promotion_got_it_button;
      Button promotionGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionGotItButton == null) {
        break missingId;
      }

      id = R.id.promotion_next_view;
      TextView promotionNextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionNextView == null) {
        break missingId;
      }

      id = R.id.promotion_skip_view;
      TextView promotionSkipView = ViewBindings.findChildViewById(rootView, id);
      if (promotionSkipView == null) {
        break missingId;
      }

      id = R.id.promotions_pager;
      // ViewPager2 and TabLayout come from AndroidX and Material. A view with either id but of
      // another class throws ClassCastException at the assignment, not the missing-view exception.
      ViewPager2 promotionsPager = ViewBindings.findChildViewById(rootView, id);
      if (promotionsPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new PromotionsBinding((FrameLayout) rootView, promotionGotItButton, promotionNextView,
          promotionSkipView, promotionsPager, tabLayout);
    }
    // Resolves the id held at the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
