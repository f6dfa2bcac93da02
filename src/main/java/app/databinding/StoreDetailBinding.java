/*
 * Binds the store detail screen, a FrameLayout root. It holds store name, address and
 * opening-hours text, call, map and product buttons, a map view, a favourite toggle, a
 * primary-store switch, an hours list, a loading overlay and a layout guideline. Two inflate
 * overloads build the layout, the shorter one with no parent, and both hand the result to bind.
 * bind resolves all twenty-two children by id in a fixed order. It either returns a binding
 * holding every one of them or throws NullPointerException naming the first id that matched
 * nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.FavouriteToggleView;

public final class StoreDetailBinding {
  /**
   * The view passed to bind, cast to FrameLayout after all lookups; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView kmLabel;

  @NonNull
  public final TextView storeAddress;

  /**
   * A LinearLayout grouping the store card content; the cast fails if the view at
   * store_card_content_layout is some other ViewGroup type.
   */
  @NonNull
  public final LinearLayout storeCardContentLayout;

  @NonNull
  public final TextView storeClosed;

  @NonNull
  public final Button storeDetailCallButton;

  @NonNull
  public final TextView storeDetailCity;

  @NonNull
  public final FavouriteToggleView storeDetailFavouriteToggle;

  @NonNull
  public final TextView storeDetailFeatures;

  @NonNull
  public final Button storeDetailMapButton;

  /**
   * The binding only locates the MapView. The Maps SDK expects the view's owner to forward
   * lifecycle calls to it, and this class does not do that.
   */
  @NonNull
  public final MapView storeDetailMapView;

  @NonNull
  public final NestedScrollView storeDetailNestedScrollView;

  @NonNull
  public final TextView storeDetailPostal;

  /**
   * An AppCompat SwitchCompat bound from store_detail_primary_switch; a plain Switch at that id
   * would fail the cast.
   */
  @NonNull
  public final SwitchCompat storeDetailPrimarySwitch;

  @NonNull
  public final Button storeDetailProductButton;

  @NonNull
  public final RecyclerView storeDetailsHoursRecycler;

  /**
   * Found by id below the root, so it is a different FrameLayout from rootView even though both
   * have the same type.
   */
  @NonNull
  public final FrameLayout storeDetailsLoadingLayout;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storeOpenIcon;

  @NonNull
  public final TextView storeOpenTill;

  @NonNull
  public final TextView storeOpenTime;

  /**
   * A ConstraintLayout Guideline found by the id vertical_barrier; the cast requires a Guideline
   * at that id, not a Barrier.
   */
  @NonNull
  public final Guideline verticalBarrier;

  private StoreDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView kmLabel,
      @NonNull TextView storeAddress, @NonNull LinearLayout storeCardContentLayout,
      @NonNull TextView storeClosed, @NonNull Button storeDetailCallButton,
      @NonNull TextView storeDetailCity,
      @NonNull FavouriteToggleView storeDetailFavouriteToggle,
      @NonNull TextView storeDetailFeatures, @NonNull Button storeDetailMapButton,
      @NonNull MapView storeDetailMapView,
      @NonNull NestedScrollView storeDetailNestedScrollView,
      @NonNull TextView storeDetailPostal, @NonNull SwitchCompat storeDetailPrimarySwitch,
      @NonNull Button storeDetailProductButton,
      @NonNull RecyclerView storeDetailsHoursRecycler,
      @NonNull FrameLayout storeDetailsLoadingLayout, @NonNull TextView storeDistance,
      @NonNull TextView storeName, @NonNull ImageView storeOpenIcon,
      @NonNull TextView storeOpenTill, @NonNull TextView storeOpenTime,
      @NonNull Guideline verticalBarrier) {
    this.rootView = rootView;
    this.kmLabel = kmLabel;
    this.storeAddress = storeAddress;
    this.storeCardContentLayout = storeCardContentLayout;
    this.storeClosed = storeClosed;
    this.storeDetailCallButton = storeDetailCallButton;
    this.storeDetailCity = storeDetailCity;
    this.storeDetailFavouriteToggle = storeDetailFavouriteToggle;
    this.storeDetailFeatures = storeDetailFeatures;
    this.storeDetailMapButton = storeDetailMapButton;
    this.storeDetailMapView = storeDetailMapView;
    this.storeDetailNestedScrollView = storeDetailNestedScrollView;
    this.storeDetailPostal = storeDetailPostal;
    this.storeDetailPrimarySwitch = storeDetailPrimarySwitch;
    this.storeDetailProductButton = storeDetailProductButton;
    this.storeDetailsHoursRecycler = storeDetailsHoursRecycler;
    this.storeDetailsLoadingLayout = storeDetailsLoadingLayout;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.storeOpenIcon = storeOpenIcon;
    this.storeOpenTill = storeOpenTill;
    this.storeOpenTime = storeOpenTime;
    this.verticalBarrier = verticalBarrier;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is not attached; attaching it later is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so a layout missing a required id fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static StoreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run top to bottom in field order. If km_label and store_name are both absent, the
    // message names km_label because it is checked first.
    missingId: {
      id = R.id.km_label;
      // findChildViewById searches below rootView and does not match rootView itself.
      TextView kmLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kmLabel == null) {
        // Leaving the labelled block here keeps id set to km_label and skips every later lookup.
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_card_content_layout;
      LinearLayout storeCardContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeCardContentLayout == null) {
        break missingId;
      }

      id = R.id.store_closed;
      TextView storeClosed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeClosed == null) {
        break missingId;
      }

      id = R.id.store_detail_call_button;
      Button storeDetailCallButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailCallButton == null) {
        break missingId;
      }

      id = R.id.store_detail_city;
      TextView storeDetailCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailCity == null) {
        break missingId;
      }

      id = R.id.store_detail_favourite_toggle;
      // FavouriteToggleView is a project class; a view of another class at this id makes the cast
      // throw ClassCastException.
      FavouriteToggleView storeDetailFavouriteToggle =
          (FavouriteToggleView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailFavouriteToggle == null) {
        break missingId;
      }

      id = R.id.store_detail_features;
      TextView storeDetailFeatures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailFeatures == null) {
        break missingId;
      }

      id = R.id.store_detail_map_button;
      Button storeDetailMapButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailMapButton == null) {
        break missingId;
      }

      id = R.id.store_detail_mapview;
      MapView storeDetailMapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailMapView == null) {
        break missingId;
      }

      id = R.id.store_detail_nested_scroll_view;
      NestedScrollView storeDetailNestedScrollView =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailNestedScrollView == null) {
        break missingId;
      }

      id = R.id.store_detail_postal;
      TextView storeDetailPostal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailPostal == null) {
        break missingId;
      }

      id = R.id.store_detail_primary_switch;
      SwitchCompat storeDetailPrimarySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailPrimarySwitch == null) {
        break missingId;
      }

      id = R.id.store_detail_product_button;
      Button storeDetailProductButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailProductButton == null) {
        break missingId;
      }

      id = R.id.store_details_hours_recycler;
      // The RecyclerView for the opening hours. The binding only finds it; no adapter or layout
      // manager is set here.
      RecyclerView storeDetailsHoursRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailsHoursRecycler == null) {
        break missingId;
      }

      id = R.id.store_details_loading_layout;
      FrameLayout storeDetailsLoadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_open_icon;
      ImageView storeOpenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeOpenIcon == null) {
        break missingId;
      }

      id = R.id.store_open_till;
      TextView storeOpenTill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeOpenTill == null) {
        break missingId;
      }

      id = R.id.store_open_time;
      TextView storeOpenTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeOpenTime == null) {
        break missingId;
      }

      id = R.id.vertical_barrier;
      Guideline verticalBarrier = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view. The root cast here throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new StoreDetailBinding((FrameLayout) rootView, kmLabel, storeAddress,
          storeCardContentLayout, storeClosed, storeDetailCallButton, storeDetailCity,
          storeDetailFavouriteToggle, storeDetailFeatures, storeDetailMapButton, storeDetailMapView,
          storeDetailNestedScrollView, storeDetailPostal, storeDetailPrimarySwitch,
          storeDetailProductButton, storeDetailsHoursRecycler, storeDetailsLoadingLayout,
          storeDistance, storeName, storeOpenIcon, storeOpenTill, storeOpenTime, verticalBarrier);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:id/entry
    // form; for example, the message ends in id/store_open_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
