/*
 * Binds DateRangeSelectionFragment to its layout. Both date inputs and the Done button are
 * required and type-checked, and the Done view also gets a debounced listener that calls
 * onDoneButtonClicked. unbind can run once: it nulls the fragment's three fields and detaches the
 * listener, and a second call throws.
 */
package com.dalnotra.lcbo.cart.history.daterange;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

public class DateRangeSelectionFragment_ViewBinding implements Unbinder {
  private DateRangeSelectionFragment target;

  private View doneButton;

  public DateRangeSelectionFragment_ViewBinding(final DateRangeSelectionFragment target,
                                                View source) {
    this.target = target;

    target.mStartDateInput = Utils.findRequiredViewAsType(source, R.id.range_selection_start_date, "field 'mStartDateInput'", TextInputView.class);
    target.mEndDateInput = Utils.findRequiredViewAsType(source, R.id.range_selection_end_date, "field 'mEndDateInput'", TextInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.range_selection_button, "field 'mDoneButton' and method 'onDoneButtonClicked'");
    // The view is found once and then cast, so the same instance serves as the typed field and as
    // the click source kept for unbind. A view that is not a Button throws here.
    target.mDoneButton = Utils.castView(view, R.id.range_selection_button, "field 'mDoneButton'", Button.class);
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DateRangeSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartDateInput = null;
    target.mEndDateInput = null;
    target.mDoneButton = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
