/*
 * Gives typed access to the rows of an order totals panel rooted in a LinearLayout: subtotal,
 * shipping and shipping tax, savings and promo code containers, payment tender rows for card, gift
 * card and redemption, the grand total, and blocks of explanatory copy. Only bind is offered, so
 * the layout must already have been inflated when it is called. bind looks up each required id
 * beneath the root, in alphabetical order of the id names, passes all results to the private
 * constructor, and throws on the first absent one. The root reference is kept in a private field
 * with no accessor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;
import androidx.viewbinding.ViewBindings;

public final class CheckoutTotalsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Tender amounts come as a label view and a value view, for example creditOrDebitText beside
   * creditOrDebitValue; the two are separate TextViews and each must be updated on its own.
   */
  @NonNull
  public final TextView aeroplanRedemptionText;

  @NonNull
  public final TextView aeroplanRedemptionValue;

  @NonNull
  public final TextView creditOrDebitText;

  @NonNull
  public final TextView creditOrDebitValue;

  @NonNull
  public final TextView giftCardRedemptionText;

  @NonNull
  public final TextView giftCardRedemptionValue;

  /**
   * Typed as LinearLayout rather than TextView, so code that fills this container works with child
   * views rather than a single string; the same holds for the other LinearLayout fields.
   */
  @NonNull
  public final LinearLayout giftCardsContainer;

  /**
   * giftCardsDivider, shippingDivider, viewGenericCopy and viewPreAuthCopy are typed as plain
   * View, so only View methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View giftCardsDivider;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final LinearLayout layoutAeroplanRedemption;

  @NonNull
  public final LinearLayout layoutCreditOrDebit;

  @NonNull
  public final LinearLayout layoutGiftCard;

  @NonNull
  public final LinearLayout layoutPaymentTenders;

  @NonNull
  public final LinearLayout layoutShippingContainer;

  @NonNull
  public final LinearLayout layoutTotalIncludes;

  @NonNull
  public final LinearLayout promoCodesContainer;

  @NonNull
  public final LinearLayout savingsContainer;

  @NonNull
  public final TextView savingsHeader;

  @NonNull
  public final View shippingDivider;

  @NonNull
  public final TextView shippingNumber;

  @NonNull
  public final LinearLayout shippingTaxContainer;

  @NonNull
  public final TextView shippingTaxNumber;

  @NonNull
  public final TextView shippingTaxText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final LinearLayout subtotalContainer;

  @NonNull
  public final TextView subtotalNumber;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView totalSavingsNumber;

  /**
   * The field name is shorter than the id that bind looks up, so searching layout files for the
   * field name will not find this view; use the id from the lookup below.
   */
  @NonNull
  public final TextView txtGenericCopyContact;

  @NonNull
  public final TextView txtPreAuthCopy;

  @NonNull
  public final TextView txtTotalIncludesCopy;

  @NonNull
  public final View viewGenericCopy;

  @NonNull
  public final View viewPreAuthCopy;

  /**
   * Private and reached only from bind, which passes the arguments in the same order as the
   * parameters. Many of them share the TextView or LinearLayout type, so swapping two in the call
   * would compile and wire the wrong view to a field with no error at runtime.
   */
  private CheckoutTotalsBinding(@NonNull LinearLayout rootView, @NonNull TextView aeroplanRedemptionText,
      @NonNull TextView aeroplanRedemptionValue, @NonNull TextView creditOrDebitText,
      @NonNull TextView creditOrDebitValue, @NonNull TextView giftCardRedemptionText,
      @NonNull TextView giftCardRedemptionValue, @NonNull LinearLayout giftCardsContainer,
      @NonNull View giftCardsDivider, @NonNull TextView grandTotal,
      @NonNull LinearLayout layoutAeroplanRedemption, @NonNull LinearLayout layoutCreditOrDebit,
      @NonNull LinearLayout layoutGiftCard, @NonNull LinearLayout layoutPaymentTenders,
      @NonNull LinearLayout layoutShippingContainer, @NonNull LinearLayout layoutTotalIncludes,
      @NonNull LinearLayout promoCodesContainer, @NonNull LinearLayout savingsContainer,
      @NonNull TextView savingsHeader, @NonNull View shippingDivider, @NonNull TextView shippingNumber,
      @NonNull LinearLayout shippingTaxContainer, @NonNull TextView shippingTaxNumber,
      @NonNull TextView shippingTaxText, @NonNull TextView shippingText,
      @NonNull LinearLayout subtotalContainer, @NonNull TextView subtotalNumber,
      @NonNull TextView subtotalText, @NonNull TextView totalSavingsNumber,
      @NonNull TextView txtGenericCopyContact, @NonNull TextView txtPreAuthCopy,
      @NonNull TextView txtTotalIncludesCopy, @NonNull View viewGenericCopy,
      @NonNull View viewPreAuthCopy) {
    this.rootView = rootView;
    this.aeroplanRedemptionText = aeroplanRedemptionText;
    this.aeroplanRedemptionValue = aeroplanRedemptionValue;
    this.creditOrDebitText = creditOrDebitText;
    this.creditOrDebitValue = creditOrDebitValue;
    this.giftCardRedemptionText = giftCardRedemptionText;
    this.giftCardRedemptionValue = giftCardRedemptionValue;
    this.giftCardsContainer = giftCardsContainer;
    this.giftCardsDivider = giftCardsDivider;
    this.grandTotal = grandTotal;
    this.layoutAeroplanRedemption = layoutAeroplanRedemption;
    this.layoutCreditOrDebit = layoutCreditOrDebit;
    this.layoutGiftCard = layoutGiftCard;
    this.layoutPaymentTenders = layoutPaymentTenders;
    this.layoutShippingContainer = layoutShippingContainer;
    this.layoutTotalIncludes = layoutTotalIncludes;
    this.promoCodesContainer = promoCodesContainer;
    this.savingsContainer = savingsContainer;
    this.savingsHeader = savingsHeader;
    this.shippingDivider = shippingDivider;
    this.shippingNumber = shippingNumber;
    this.shippingTaxContainer = shippingTaxContainer;
    this.shippingTaxNumber = shippingTaxNumber;
    this.shippingTaxText = shippingTaxText;
    this.shippingText = shippingText;
    this.subtotalContainer = subtotalContainer;
    this.subtotalNumber = subtotalNumber;
    this.subtotalText = subtotalText;
    this.totalSavingsNumber = totalSavingsNumber;
    this.txtGenericCopyContact = txtGenericCopyContact;
    this.txtPreAuthCopy = txtPreAuthCopy;
    this.txtTotalIncludesCopy = txtTotalIncludesCopy;
    this.viewGenericCopy = viewGenericCopy;
    this.viewPreAuthCopy = viewPreAuthCopy;
  }

  @NonNull
  public static CheckoutTotalsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that a break leaves the absent view's id for the
    // message. With 33 lookups in sequence, the first missing one ends the search and the later
    // ones are never checked, so a layout lacking several views reports them one at a time.
    int id;
    missingId: {
      id = R.id.aeroplan_redemption_text;
      // findChildViewById returns whatever view it finds under the id; if that view is of a
      // different class than the local variable, the assignment throws ClassCastException instead
      // of taking the missing-id path.
      TextView aeroplanRedemptionText = ViewBindings.findChildViewById(rootView, R.id.aeroplan_redemption_text);
      if (aeroplanRedemptionText == null) {
        break missingId;
      }

      id = R.id.aeroplan_redemption_value;
      TextView aeroplanRedemptionValue = ViewBindings.findChildViewById(rootView, R.id.aeroplan_redemption_value);
      if (aeroplanRedemptionValue == null) {
        break missingId;
      }

      id = R.id.credit_or_debit_text;
      TextView creditOrDebitText = ViewBindings.findChildViewById(rootView, R.id.credit_or_debit_text);
      if (creditOrDebitText == null) {
        break missingId;
      }

      id = R.id.credit_or_debit_value;
      TextView creditOrDebitValue = ViewBindings.findChildViewById(rootView, R.id.credit_or_debit_value);
      if (creditOrDebitValue == null) {
        break missingId;
      }

      id = R.id.gift_card_redemption_text;
      TextView giftCardRedemptionText = ViewBindings.findChildViewById(rootView, R.id.gift_card_redemption_text);
      if (giftCardRedemptionText == null) {
        break missingId;
      }

      id = R.id.gift_card_redemption_value;
      TextView giftCardRedemptionValue = ViewBindings.findChildViewById(rootView, R.id.gift_card_redemption_value);
      if (giftCardRedemptionValue == null) {
        break missingId;
      }

      id = R.id.gift_cards_container;
      LinearLayout giftCardsContainer = ViewBindings.findChildViewById(rootView, R.id.gift_cards_container);
      if (giftCardsContainer == null) {
        break missingId;
      }

      id = R.id.gift_cards_divider;
      View giftCardsDivider = ViewBindings.findChildViewById(rootView, R.id.gift_cards_divider);
      if (giftCardsDivider == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, R.id.grand_total);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.layout_aeroplan_redemption;
      LinearLayout layoutAeroplanRedemption = ViewBindings.findChildViewById(rootView, R.id.layout_aeroplan_redemption);
      if (layoutAeroplanRedemption == null) {
        break missingId;
      }

      id = R.id.layout_credit_or_debit;
      LinearLayout layoutCreditOrDebit = ViewBindings.findChildViewById(rootView, R.id.layout_credit_or_debit);
      if (layoutCreditOrDebit == null) {
        break missingId;
      }

      id = R.id.layout_gift_card;
      LinearLayout layoutGiftCard = ViewBindings.findChildViewById(rootView, R.id.layout_gift_card);
      if (layoutGiftCard == null) {
        break missingId;
      }

      id = R.id.layout_payment_tenders;
      LinearLayout layoutPaymentTenders = ViewBindings.findChildViewById(rootView, R.id.layout_payment_tenders);
      if (layoutPaymentTenders == null) {
        break missingId;
      }

      id = R.id.layout_shipping_container;
      LinearLayout layoutShippingContainer = ViewBindings.findChildViewById(rootView, R.id.layout_shipping_container);
      if (layoutShippingContainer == null) {
        break missingId;
      }

      id = R.id.layout_total_includes;
      LinearLayout layoutTotalIncludes = ViewBindings.findChildViewById(rootView, R.id.layout_total_includes);
      if (layoutTotalIncludes == null) {
        break missingId;
      }

      id = R.id.promo_codes_container;
      LinearLayout promoCodesContainer = ViewBindings.findChildViewById(rootView, R.id.promo_codes_container);
      if (promoCodesContainer == null) {
        break missingId;
      }

      id = R.id.savings_container;
      LinearLayout savingsContainer = ViewBindings.findChildViewById(rootView, R.id.savings_container);
      if (savingsContainer == null) {
        break missingId;
      }

      id = R.id.savings_header;
      TextView savingsHeader = ViewBindings.findChildViewById(rootView, R.id.savings_header);
      if (savingsHeader == null) {
        break missingId;
      }

      id = R.id.shipping_divider;
      View shippingDivider = ViewBindings.findChildViewById(rootView, R.id.shipping_divider);
      if (shippingDivider == null) {
        break missingId;
      }

      // shipping_number, the shipping tax ids, shipping_text and the subtotal ids share names with
      // ids in the cart cost summary block; the search is limited to rootView's subtree, so it
      // returns this panel's views.
      id = R.id.shipping_number;
      TextView shippingNumber = ViewBindings.findChildViewById(rootView, R.id.shipping_number);
      if (shippingNumber == null) {
        break missingId;
      }

      id = R.id.shipping_tax_container;
      LinearLayout shippingTaxContainer = ViewBindings.findChildViewById(rootView, R.id.shipping_tax_container);
      if (shippingTaxContainer == null) {
        break missingId;
      }

      id = R.id.shipping_tax_number;
      TextView shippingTaxNumber = ViewBindings.findChildViewById(rootView, R.id.shipping_tax_number);
      if (shippingTaxNumber == null) {
        break missingId;
      }

      id = R.id.shipping_tax_text;
      TextView shippingTaxText = ViewBindings.findChildViewById(rootView, R.id.shipping_tax_text);
      if (shippingTaxText == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = ViewBindings.findChildViewById(rootView, R.id.shipping_text);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.subtotal_container;
      LinearLayout subtotalContainer = ViewBindings.findChildViewById(rootView, R.id.subtotal_container);
      if (subtotalContainer == null) {
        break missingId;
      }

      id = R.id.subtotal_number;
      TextView subtotalNumber = ViewBindings.findChildViewById(rootView, R.id.subtotal_number);
      if (subtotalNumber == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, R.id.subtotal_text);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.total_savings_number;
      TextView totalSavingsNumber = ViewBindings.findChildViewById(rootView, R.id.total_savings_number);
      if (totalSavingsNumber == null) {
        break missingId;
      }

      // The field drops part of this id's name, so renaming either the field or the id has to be
      // done with that mismatch in mind.
      id = R.id.txt_generic_copy_contact_hello_lcbo;
      TextView txtGenericCopyContact = ViewBindings.findChildViewById(rootView, R.id.txt_generic_copy_contact_hello_lcbo);
      if (txtGenericCopyContact == null) {
        break missingId;
      }

      id = R.id.txt_pre_auth_copy;
      TextView txtPreAuthCopy = ViewBindings.findChildViewById(rootView, R.id.txt_pre_auth_copy);
      if (txtPreAuthCopy == null) {
        break missingId;
      }

      id = R.id.txt_total_includes_copy;
      TextView txtTotalIncludesCopy = ViewBindings.findChildViewById(rootView, R.id.txt_total_includes_copy);
      if (txtTotalIncludesCopy == null) {
        break missingId;
      }

      id = R.id.view_generic_copy;
      View viewGenericCopy = ViewBindings.findChildViewById(rootView, R.id.view_generic_copy);
      if (viewGenericCopy == null) {
        break missingId;
      }

      id = R.id.view_pre_auth_copy;
      View viewPreAuthCopy = ViewBindings.findChildViewById(rootView, R.id.view_pre_auth_copy);
      if (viewPreAuthCopy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; no missing-id
      // message is produced in that case, even though every child was found.
      return new CheckoutTotalsBinding((LinearLayout) rootView, aeroplanRedemptionText,
          aeroplanRedemptionValue, creditOrDebitText, creditOrDebitValue, giftCardRedemptionText,
          giftCardRedemptionValue, giftCardsContainer, giftCardsDivider, grandTotal,
          layoutAeroplanRedemption, layoutCreditOrDebit, layoutGiftCard, layoutPaymentTenders,
          layoutShippingContainer, layoutTotalIncludes, promoCodesContainer, savingsContainer,
          savingsHeader, shippingDivider, shippingNumber, shippingTaxContainer, shippingTaxNumber,
          shippingTaxText, shippingText, subtotalContainer, subtotalNumber, subtotalText,
          totalSavingsNumber, txtGenericCopyContact, txtPreAuthCopy,
          txtTotalIncludesCopy, viewGenericCopy, viewPreAuthCopy);
    }
    // Reached only through a break: if view_pre_auth_copy alone is absent, every earlier lookup
    // succeeds and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
