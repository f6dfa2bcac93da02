/*
 * Binds a ConstraintLayout page holding a RecyclerView and a SwipeRefreshLayout, a set-store
 * button, spinner and error FrameLayouts for a fav group and a nearby group, and six included
 * panels. Plain children are stored as views. Each included panel is found as a View and
 * immediately handed to its own binding class, so fields such as storesZeroNeedLocation hold
 * binding objects rather than views. bind walks the thirteen ids in one fixed order. A missing id,
 * or a failure inside a nested bind, stops the walk and nothing is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class StoresPageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout favErrors;

  @NonNull
  public final FrameLayout favStoresSpinner;

  @NonNull
  public final NoNetworkBinding favStoresZeroNoNetwork;

  @NonNull
  public final FrameLayout nearbyErrors;

  @NonNull
  public final FrameLayout nearbyStoresSpinner;

  @NonNull
  public final NoNetworkBinding nearbyStoresZeroNoNetwork;

  @NonNull
  public final Button setStoreButton;

  @NonNull
  public final RecyclerView storesRecycler;

  @NonNull
  public final SwipeRefreshLayout storesSwipeView;

  @NonNull
  public final LocationPermissionBinding storesZeroNeedLocation;

  @NonNull
  public final NeedLoginSettingsBinding storesZeroNeedLogin;

  @NonNull
  public final SingleViewBinding storesZeroNoFavorites;

  @NonNull
  public final RootLinearBinding storesZeroNoNearby;

  private StoresPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout favErrors,
      @NonNull FrameLayout favStoresSpinner, @NonNull NoNetworkBinding favStoresZeroNoNetwork,
      @NonNull FrameLayout nearbyErrors, @NonNull FrameLayout nearbyStoresSpinner,
      @NonNull NoNetworkBinding nearbyStoresZeroNoNetwork, @NonNull Button setStoreButton,
      @NonNull RecyclerView storesRecycler, @NonNull SwipeRefreshLayout storesSwipeView,
      @NonNull LocationPermissionBinding storesZeroNeedLocation,
      @NonNull NeedLoginSettingsBinding storesZeroNeedLogin,
      @NonNull SingleViewBinding storesZeroNoFavorites,
      @NonNull RootLinearBinding storesZeroNoNearby) {
    this.rootView = rootView;
    this.favErrors = favErrors;
    this.favStoresSpinner = favStoresSpinner;
    this.favStoresZeroNoNetwork = favStoresZeroNoNetwork;
    this.nearbyErrors = nearbyErrors;
    this.nearbyStoresSpinner = nearbyStoresSpinner;
    this.nearbyStoresZeroNoNetwork = nearbyStoresZeroNoNetwork;
    this.setStoreButton = setStoreButton;
    this.storesRecycler = storesRecycler;
    this.storesSwipeView = storesSwipeView;
    this.storesZeroNeedLocation = storesZeroNeedLocation;
    this.storesZeroNeedLogin = storesZeroNeedLogin;
    this.storesZeroNoFavorites = storesZeroNoFavorites;
    this.storesZeroNoNearby = storesZeroNoNearby;
  }

  @NonNull
  public static StoresPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fav_errors;
      FrameLayout favErrors = ViewBindings.findChildViewById(rootView, id);
      if (favErrors == null) {
        break missingId;
      }

      id = R.id.fav_stores_spinner;
      FrameLayout favStoresSpinner = ViewBindings.findChildViewById(rootView, id);
      if (favStoresSpinner == null) {
        break missingId;
      }

      id = R.id.fav_stores_zero_no_network;
      // Included panels are looked up as plain View because their concrete type is decided by the
      // nested binding. Only the outer view is checked for null here.
      View favStoresZeroNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (favStoresZeroNoNetwork == null) {
        break missingId;
      }
      // NoNetworkBinding.bind runs at once, before any later id is checked. If it throws, the
      // exception comes from inside the panel, and the remaining ids of this page are never
      // searched.
      NoNetworkBinding binding_favStoresZeroNoNetwork = NoNetworkBinding.bind(favStoresZeroNoNetwork);

      id = R.id.nearby_errors;
      FrameLayout nearbyErrors = ViewBindings.findChildViewById(rootView, id);
      if (nearbyErrors == null) {
        break missingId;
      }

      id = R.id.nearby_stores_spinner;
      FrameLayout nearbyStoresSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nearbyStoresSpinner == null) {
        break missingId;
      }

      id = R.id.nearby_stores_zero_no_network;
      View nearbyStoresZeroNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (nearbyStoresZeroNoNetwork == null) {
        break missingId;
      }
      // The two no-network panels share NoNetworkBinding, but they are separate holders bound to
      // the views found under two different ids.
      NoNetworkBinding binding_nearbyStoresZeroNoNetwork = NoNetworkBinding.bind(nearbyStoresZeroNoNetwork);

      id = R.id.set_store_button;
      Button setStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (setStoreButton == null) {
        break missingId;
      }

      id = R.id.stores_recycler;
      RecyclerView storesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storesRecycler == null) {
        break missingId;
      }

      id = R.id.stores_swipe_view;
      // The swipe view and the recycler are each found independently from the root, so how they
      // are nested in the layout does not affect binding.
      SwipeRefreshLayout storesSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (storesSwipeView == null) {
        break missingId;
      }

      id = R.id.stores_zero_need_location;
      View storesZeroNeedLocation = ViewBindings.findChildViewById(rootView, id);
      if (storesZeroNeedLocation == null) {
        break missingId;
      }
      // Reuses LocationPermissionBinding.bind, which requires this included view to be a
      // LinearLayout with its four children. A missing child there throws a NullPointerException
      // naming that child's id, not stores_zero_need_location.
      LocationPermissionBinding binding_storesZeroNeedLocation = LocationPermissionBinding.bind(storesZeroNeedLocation);

      id = R.id.stores_zero_need_login;
      View storesZeroNeedLogin = ViewBindings.findChildViewById(rootView, id);
      if (storesZeroNeedLogin == null) {
        break missingId;
      }
      NeedLoginSettingsBinding binding_storesZeroNeedLogin = NeedLoginSettingsBinding.bind(storesZeroNeedLogin);

      id = R.id.stores_zero_no_favorites;
      View storesZeroNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (storesZeroNoFavorites == null) {
        break missingId;
      }
      SingleViewBinding binding_storesZeroNoFavorites = SingleViewBinding.bind(storesZeroNoFavorites);

      id = R.id.stores_zero_no_nearby;
      View storesZeroNoNearby = ViewBindings.findChildViewById(rootView, id);
      if (storesZeroNoNearby == null) {
        break missingId;
      }
      RootLinearBinding binding_storesZeroNoNearby = RootLinearBinding.bind(storesZeroNoNearby);

      // The holder is built only here, after all thirteen lookups and all six nested binds have
      // succeeded. Nested fields receive the binding objects rather than the found Views, and the
      // cast requires the root to be a ConstraintLayout.
      return new StoresPageBinding((ConstraintLayout) rootView, favErrors, favStoresSpinner,
          binding_favStoresZeroNoNetwork, nearbyErrors, nearbyStoresSpinner,
          binding_nearbyStoresZeroNoNetwork, setStoreButton, storesRecycler, storesSwipeView,
          binding_storesZeroNeedLocation, binding_storesZeroNeedLogin,
          binding_storesZeroNoFavorites, binding_storesZeroNoNearby);
    }
    // Reached only through a break, that is, when one of this page's own lookups returned null.
    // Failures inside nested binds have already thrown and never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
