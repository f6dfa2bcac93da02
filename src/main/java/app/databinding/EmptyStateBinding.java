/*
 * Binds an empty-state layout's header, two supporting texts, no-network icon and retry button
 * under a LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final TextView emptySupporting1;

  @NonNull
  public final TextView emptySupporting2;

  @NonNull
  public final ImageView noNetworkIcon;

  @NonNull
  public final Button retryButton;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyHeader,
      @NonNull TextView emptySupporting1, @NonNull TextView emptySupporting2,
      @NonNull ImageView noNetworkIcon, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.emptyHeader = emptyHeader;
    this.emptySupporting1 = emptySupporting1;
    this.emptySupporting2 = emptySupporting2;
    this.noNetworkIcon = noNetworkIcon;
    this.retryButton = retryButton;
  }

  /**
   * Returns the root already typed as LinearLayout, so callers can attach it without casting.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The five lookups run header, supporting1, supporting2, icon, retry. If both supporting texts
   * were absent, only empty_supporting1 would be named, because the block exits at the first null.
   */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.empty_header;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.empty_supporting1;
      TextView emptySupporting1 = ViewBindings.findChildViewById(rootView, id);
      if (emptySupporting1 == null) {
        break missingId;
      }

      id = R.id.empty_supporting2;
      TextView emptySupporting2 = ViewBindings.findChildViewById(rootView, id);
      if (emptySupporting2 == null) {
        break missingId;
      }

      id = R.id.no_network_icon;
      ImageView noNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkIcon == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all five
      // children were found.
      return new EmptyStateBinding((LinearLayout) rootView, emptyHeader, emptySupporting1,
          emptySupporting2, noNetworkIcon, retryButton);
    }
    // Resolves the id that failed to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
