/*
 * Binds a ConstraintLayout promo card with title and body text and two image views, offering only
 * bind on an already inflated root. bind resolves body, loyalty_promo, promo_icon and title in
 * that order. It returns an instance only when all four are present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyPromoBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView loyaltyPromo;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView title;

  private LoyaltyPromoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView loyaltyPromo, @NonNull ImageView promoIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.loyaltyPromo = loyaltyPromo;
    this.promoIcon = promoIcon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyPromoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a missing promo_icon leaves id equal to
    // R.id.promo_icon, and title is never looked up.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.loyalty_promo;
      ImageView loyaltyPromo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPromo == null) {
        break missingId;
      }

      id = R.id.promo_icon;
      ImageView promoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even though every child was found.
      return new LoyaltyPromoBinding((ConstraintLayout) rootView, body, loyaltyPromo, promoIcon,
          title);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
