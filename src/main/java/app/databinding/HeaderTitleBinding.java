/*
 * Binds a header whose ConstraintLayout root holds a single title TextView, found by id. If the
 * title is absent, bind throws a NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;
import androidx.viewbinding.ViewBindings;

public final class HeaderTitleBinding {
  private final ConstraintLayout rootView;

  public final TextView headerTitle;

  private HeaderTitleBinding(ConstraintLayout rootView, TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  public static HeaderTitleBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast follows the lookup, so a wrongly typed root that holds the title fails here with
      // ClassCastException.
      return new HeaderTitleBinding((ConstraintLayout) rootView, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
