/*
 * Builds a typed holder for the loyalty input panel, covering its collapsed title, expanded number
 * entry, error display, join prompt, points breakdown and progress overlay. inflate creates the
 * view tree and hands it to bind, which runs 28 ID lookups in a fixed order and casts each result
 * to its expected widget class. The first lookup that returns null stops the sequence, and the
 * code after the labeled block throws a NullPointerException naming that ID. Only after all
 * lookups pass is the 30-argument constructor called, so callers never see a partly filled holder.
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

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Use the static functions to create the view.
 */
@SuppressWarnings("ALL")
public final class LoyaltyInputBinding {
  /**
   * Private handle on the root; bind passes the same cast root for this field and for
   * loyaltyInputView, so both refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor; the holder does not change which
   * views it points to after bind returns.
   */
  @NonNull
  public final ImageView alertImageView;

  @NonNull
  public final ImageView chevronImageView;

  /**
   * chevronImageViewDefault and chevronImageViewError are separate views found under their own
   * IDs, not states of chevronImageView.
   */
  @NonNull
  public final ImageView chevronImageViewDefault;

  @NonNull
  public final ImageView chevronImageViewError;

  @NonNull
  public final LinearLayout collapsedTitleView;

  @NonNull
  public final LinearLayout errorDisplayView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout expandedGroupView;

  @NonNull
  public final ImageView joinLoyaltyImageView;

  @NonNull
  public final TextView joinLoyaltyTextView;

  @NonNull
  public final LinearLayout joinLoyaltyView;

  @NonNull
  public final LinearLayout layoutBasePoints;

  @NonNull
  public final LinearLayout layoutBonusPoints;

  @NonNull
  public final LinearLayout layoutErrorInfo;

  @NonNull
  public final LinearLayout layoutTotalPoints;

  /**
   * Declared as the custom LoyaltyInputEditText type; if the view under loyalty_input_edit_text
   * has any other class, the cast in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LoyaltyInputEditText loyaltyInputEditText;

  // The root layout itself
  @NonNull
  public final LinearLayout loyaltyInputView;

  @NonNull
  public final LinearLayout numberInputView;

  @NonNull
  public final FrameLayout progressBarGroupView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView serverLoyaltyIdTextView;

  @NonNull
  public final TextView txtBasePoints;

  @NonNull
  public final TextView txtBasePointsValue;

  @NonNull
  public final TextView txtBonusPoints;

  @NonNull
  public final TextView txtBonusPointsValue;

  @NonNull
  public final TextView txtLoyaltyErrorMsg;

  @NonNull
  public final TextView txtPointsInfo;

  @NonNull
  public final TextView txtPointsYouCouldEarn;

  @NonNull
  public final TextView txtTotalPointsValue;

  /**
   * Arguments are positional and most share a type, such as the twelve TextViews, so swapping two
   * of them still compiles but wires fields to the wrong widgets; the order here must match the
   * call at the end of bind.
   */
  private LoyaltyInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertImageView,
      @NonNull ImageView chevronImageView, @NonNull ImageView chevronImageViewDefault,
      @NonNull ImageView chevronImageViewError, @NonNull LinearLayout collapsedTitleView,
      @NonNull LinearLayout errorDisplayView, @NonNull TextView errorTextView,
      @NonNull LinearLayout expandedGroupView, @NonNull ImageView joinLoyaltyImageView,
      @NonNull TextView joinLoyaltyTextView, @NonNull LinearLayout joinLoyaltyView,
      @NonNull LinearLayout layoutBasePoints, @NonNull LinearLayout layoutBonusPoints,
      @NonNull LinearLayout layoutErrorInfo, @NonNull LinearLayout layoutTotalPoints,
      @NonNull LoyaltyInputEditText loyaltyInputEditText, @NonNull LinearLayout loyaltyInputView,
      @NonNull LinearLayout numberInputView,
      @NonNull FrameLayout progressBarGroupView, @NonNull Button saveButton,
      @NonNull TextView serverLoyaltyIdTextView, @NonNull TextView txtBasePoints,
      @NonNull TextView txtBasePointsValue, @NonNull TextView txtBonusPoints,
      @NonNull TextView txtBonusPointsValue, @NonNull TextView txtLoyaltyErrorMsg,
      @NonNull TextView txtPointsInfo, @NonNull TextView txtPointsYouCouldEarn,
      @NonNull TextView txtTotalPointsValue) {
    this.rootView = rootView;
    this.alertImageView = alertImageView;
    this.chevronImageView = chevronImageView;
    this.chevronImageViewDefault = chevronImageViewDefault;
    this.chevronImageViewError = chevronImageViewError;
    this.collapsedTitleView = collapsedTitleView;
    this.errorDisplayView = errorDisplayView;
    this.errorTextView = errorTextView;
    this.expandedGroupView = expandedGroupView;
    this.joinLoyaltyImageView = joinLoyaltyImageView;
    this.joinLoyaltyTextView = joinLoyaltyTextView;
    this.joinLoyaltyView = joinLoyaltyView;
    this.layoutBasePoints = layoutBasePoints;
    this.layoutBonusPoints = layoutBonusPoints;
    this.layoutErrorInfo = layoutErrorInfo;
    this.layoutTotalPoints = layoutTotalPoints;
    this.loyaltyInputEditText = loyaltyInputEditText;
    this.loyaltyInputView = loyaltyInputView;
    this.numberInputView = numberInputView;
    this.progressBarGroupView = progressBarGroupView;
    this.saveButton = saveButton;
    this.serverLoyaltyIdTextView = serverLoyaltyIdTextView;
    this.txtBasePoints = txtBasePoints;
    this.txtBasePointsValue = txtBasePointsValue;
    this.txtBonusPoints = txtBonusPoints;
    this.txtBonusPointsValue = txtBonusPointsValue;
    this.txtLoyaltyErrorMsg = txtLoyaltyErrorMsg;
    this.txtPointsInfo = txtPointsInfo;
    this.txtPointsYouCouldEarn = txtPointsYouCouldEarn;
    this.txtTotalPointsValue = txtTotalPointsValue;
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static LoyaltyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view; attaching happens below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_loyalty_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the view was attached, since bind only searches
    // inside root.
    return bind(root);
  }

  @NonNull
  public static LoyaltyInputBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a break leaves the block, it holds exactly
    // the ID that was not found. For example, if chevron_image_view is absent, the alert view
    // found first is discarded and the message names chevron_image_view.
    missingId: {
      id = R.id.alert_image_view;
      // Each lookup uses rootView as the search root; a null result means the layout lacks that
      // ID, and the cast checks its class.
      ImageView alertImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.chevron_image_view;
      ImageView chevronImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.chevron_image_view_default;
      ImageView chevronImageViewDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImageViewDefault == null) {
        break missingId;
      }

      id = R.id.chevron_image_view_error;
      ImageView chevronImageViewError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImageViewError == null) {
        break missingId;
      }

      id = R.id.collapsed_title_view;
      LinearLayout collapsedTitleView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitleView == null) {
        break missingId;
      }

      id = R.id.error_display_view;
      LinearLayout errorDisplayView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorDisplayView == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.expanded_group_view;
      LinearLayout expandedGroupView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedGroupView == null) {
        break missingId;
      }

      id = R.id.join_loyalty_image_view;
      ImageView joinLoyaltyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (joinLoyaltyImageView == null) {
        break missingId;
      }

      id = R.id.join_loyalty_text_view;
      TextView joinLoyaltyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinLoyaltyTextView == null) {
        break missingId;
      }

      id = R.id.join_loyalty_view;
      LinearLayout joinLoyaltyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (joinLoyaltyView == null) {
        break missingId;
      }

      id = R.id.layout_base_points;
      LinearLayout layoutBasePoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBasePoints == null) {
        break missingId;
      }

      id = R.id.layout_bonus_points;
      LinearLayout layoutBonusPoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusPoints == null) {
        break missingId;
      }

      id = R.id.layout_error_info;
      LinearLayout layoutErrorInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorInfo == null) {
        break missingId;
      }

      id = R.id.layout_total_points;
      LinearLayout layoutTotalPoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPoints == null) {
        break missingId;
      }

      id = R.id.loyalty_input_edit_text;
      // The cast to the custom class happens here, before the null check, so a wrong class
      // surfaces as ClassCastException even though a view with the ID exists.
      LoyaltyInputEditText loyaltyInputEditText =
          (LoyaltyInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInputEditText == null) {
        break missingId;
      }

      // The root has no ID lookup; it is cast directly, and id is not updated, so a failed cast
      // throws ClassCastException rather than reaching the missing-view message.
      LinearLayout loyaltyInputView = (LinearLayout) rootView;

      id = R.id.number_input_view;
      LinearLayout numberInputView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberInputView == null) {
        break missingId;
      }

      id = R.id.progress_bar_group_view;
      FrameLayout progressBarGroupView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarGroupView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The resource name mixes case (server_loyaltyId_text_view); the constant must match it
      // exactly as written.
      id = R.id.server_loyaltyId_text_view;
      TextView serverLoyaltyIdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serverLoyaltyIdTextView == null) {
        break missingId;
      }

      id = R.id.txt_base_points;
      TextView txtBasePoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBasePoints == null) {
        break missingId;
      }

      id = R.id.txt_base_points_value;
      TextView txtBasePointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBasePointsValue == null) {
        break missingId;
      }

      id = R.id.txt_bonus_points;
      TextView txtBonusPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBonusPoints == null) {
        break missingId;
      }

      id = R.id.txt_bonus_points_value;
      TextView txtBonusPointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBonusPointsValue == null) {
        break missingId;
      }

      id = R.id.txt_loyalty_error_msg;
      TextView txtLoyaltyErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_points_info;
      TextView txtPointsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPointsInfo == null) {
        break missingId;
      }

      id = R.id.txt_points_you_could_earn;
      TextView txtPointsYouCouldEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPointsYouCouldEarn == null) {
        break missingId;
      }

      id = R.id.txt_total_points_value;
      TextView txtTotalPointsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPointsValue == null) {
        break missingId;
      }

      // loyaltyInputView appears twice, first as the private root and again as the public field,
      // so both name the same view.
      return new LoyaltyInputBinding(loyaltyInputView, alertImageView, chevronImageView,
          chevronImageViewDefault, chevronImageViewError, collapsedTitleView, errorDisplayView,
          errorTextView, expandedGroupView, joinLoyaltyImageView, joinLoyaltyTextView,
          joinLoyaltyView, layoutBasePoints, layoutBonusPoints, layoutErrorInfo, layoutTotalPoints,
          loyaltyInputEditText, loyaltyInputView, numberInputView, progressBarGroupView, saveButton,
          serverLoyaltyIdTextView, txtBasePoints, txtBasePointsValue, txtBonusPoints,
          txtBonusPointsValue, txtLoyaltyErrorMsg, txtPointsInfo, txtPointsYouCouldEarn,
          txtTotalPointsValue);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, such as one
    // ending in id/save_button when that lookup failed; this call needs the ID to exist in the
    // resources, which holds because it came from the R constants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
