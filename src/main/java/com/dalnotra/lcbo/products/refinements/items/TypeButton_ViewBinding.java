/*
 * Assigns TypeButton's image, name and quantity views from its inflated layout by id, each one
 * required and type-checked, and nulls them again on unbind.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class TypeButton_ViewBinding implements Unbinder {
  private TypeButton target;

  public TypeButton_ViewBinding(TypeButton target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.category_img, "field 'icon'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'nameTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeButton target = this.target;
    // Calling unbind a second time throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.nameTextView = null;
    target.quantityTextView = null;
  }
}
