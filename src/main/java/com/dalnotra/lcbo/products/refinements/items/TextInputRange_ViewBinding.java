/*
 * Looks up the three required views of a TextInputRange by id and assigns them to its fields; the
 * lookup fails if a view is missing or has the wrong type. unbind releases them again.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

public class TextInputRange_ViewBinding implements Unbinder {
  private TextInputRange target;

  public TextInputRange_ViewBinding(TextInputRange target, View source) {
    this.target = target;

    target.leftInput = Utils.findRequiredViewAsType(source, R.id.left_input, "field 'leftInput'", TextInputView.class);
    target.rightInput = Utils.findRequiredViewAsType(source, R.id.right_input, "field 'rightInput'", TextInputView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextInputRange target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftInput = null;
    target.rightInput = null;
    target.errorText = null;
  }
}
