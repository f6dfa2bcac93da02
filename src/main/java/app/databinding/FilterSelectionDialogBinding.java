/*
 * Holds typed references to a filter dialog's clear button, close button, list and title. inflate
 * builds the layout and hands its root to bind. bind finds the four children in a fixed order and
 * throws a NullPointerException naming the first one that is absent. The root must be a
 * LinearLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;

public final class FilterSelectionDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private FilterSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button clearButton,
      @NonNull ImageButton closeButton, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params against it, while false
    // defers attaching so that attaching depends only on the flag.
    View root = inflater.inflate(R.layout.dialog_filter_selection, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but with attachToParent set to true a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectionDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of these lookups decides which id the error names when several are absent. A view
    // that is found but has the wrong type fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.clearButton;
      Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FilterSelectionDialogBinding((LinearLayout) rootView, clearButton, closeButton,
          recycler, title);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
