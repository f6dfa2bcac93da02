/*
 * Binds the icon and text fields of a TextToggleRefinementItem and routes clicks on the container
 * view to its onClick. unbind clears the fields and removes the click listener.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class TextToggleRefinementItem_ViewBinding implements Unbinder {
  private TextToggleRefinementItem target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View containerView;

  public TextToggleRefinementItem_ViewBinding(final TextToggleRefinementItem target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredView(source, R.id.icon, "field 'icon'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap flips the toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TextToggleRefinementItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.textView = null;

    // Removing the listener releases the target captured by the anonymous click handler.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
