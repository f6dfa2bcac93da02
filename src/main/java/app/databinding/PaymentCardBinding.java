/*
 * Gives typed access to a card-entry form with a ConstraintLayout root. It holds four
 * TitledEditTextView fields for number, holder name, expiry and CVV, image views for three card
 * brands and a card-scan image, and two labels. bind is the only way to construct it: it resolves
 * all ten children in alphabetical ID order and throws naming the first one that is absent. The
 * binding stores only view references, not any values entered into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

import androidx.viewbinding.ViewBindings;

public final class PaymentCardBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only after every child lookup succeeds.
     */
    private final ConstraintLayout root;
    public final ImageView amexImage;
    /**
     * The four TitledEditTextView fields are cast without further type checks, so each ID must
     * refer to that custom view in the layout or the cast in bind throws ClassCastException.
     */
    public final TitledEditTextView cardCvvText;
    public final TitledEditTextView cardExpiryText;
    public final TitledEditTextView cardNumberText;
    public final ImageView cardScanImage;
    public final TitledEditTextView cardholderNameText;
    public final TextView fieldsLabelText;
    public final ImageView mastercardImage;
    public final TextView paymentTitleText;
    public final ImageView visaImage;

    private PaymentCardBinding(ConstraintLayout root, ImageView amexImage,
                               TitledEditTextView cardCvvText, TitledEditTextView cardExpiryText,
                               TitledEditTextView cardNumberText, ImageView cardScanImage,
                               TitledEditTextView cardholderNameText, TextView fieldsLabelText,
                               ImageView mastercardImage, TextView paymentTitleText,
                               ImageView visaImage) {
        this.root = root;
        this.amexImage = amexImage;
        this.cardCvvText = cardCvvText;
        this.cardExpiryText = cardExpiryText;
        this.cardNumberText = cardNumberText;
        this.cardScanImage = cardScanImage;
        this.cardholderNameText = cardholderNameText;
        this.fieldsLabelText = fieldsLabelText;
        this.mastercardImage = mastercardImage;
        this.paymentTitleText = paymentTitleText;
        this.visaImage = visaImage;
    }

    /**
     * Each of the ten lookups has its own null check, nested so the constructor call is reached
     * only when all succeed. The id local always holds the ID being checked, and the final throw
     * reports it. Reordering the lookups changes which ID is reported when several are missing.
     */
    public static PaymentCardBinding bind(View view) {
        int id = R.id.amex_image;
        ImageView amexImage = (ImageView) ViewBindings.findChildViewById(view, R.id.amex_image);
        if (amexImage != null) {
            id = R.id.card_cvv_text;
            TitledEditTextView cardCvvText = (TitledEditTextView) ViewBindings.findChildViewById(view, R.id.card_cvv_text);
            if (cardCvvText != null) {
                id = R.id.card_expiry_text;
                TitledEditTextView cardExpiryText = (TitledEditTextView) ViewBindings.findChildViewById(view, R.id.card_expiry_text);
                if (cardExpiryText != null) {
                    id = R.id.card_number_text;
                    TitledEditTextView cardNumberText = (TitledEditTextView) ViewBindings.findChildViewById(view, R.id.card_number_text);
                    if (cardNumberText != null) {
                        id = R.id.card_scan_image;
                        ImageView cardScanImage = (ImageView) ViewBindings.findChildViewById(view, R.id.card_scan_image);
                        if (cardScanImage != null) {
                            id = R.id.cardholder_name_text;
                            TitledEditTextView cardholderNameText = (TitledEditTextView) ViewBindings.findChildViewById(view, R.id.cardholder_name_text);
                            if (cardholderNameText != null) {
                                id = R.id.fields_label_text;
                                TextView fieldsLabelText = (TextView) ViewBindings.findChildViewById(view, R.id.fields_label_text);
                                if (fieldsLabelText != null) {
                                    id = R.id.mastercard_image;
                                    ImageView mastercardImage = (ImageView) ViewBindings.findChildViewById(view, R.id.mastercard_image);
                                    if (mastercardImage != null) {
                                        id = R.id.payment_title_text;
                                        TextView paymentTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.payment_title_text);
                                        if (paymentTitleText != null) {
                                            id = R.id.visa_image;
                                            ImageView visaImage = (ImageView) ViewBindings.findChildViewById(view, R.id.visa_image);
                                            if (visaImage != null) {
                                                // The argument order matches the constructor's
                                                // parameter list, which is alphabetical like the
                                                // lookups. Swapping two arguments of the same type,
                                                // such as cardCvvText and cardExpiryText, would
                                                // still compile but would bind the wrong views.
                                                return new PaymentCardBinding((ConstraintLayout) view, amexImage,
                                                        cardCvvText, cardExpiryText, cardNumberText,
                                                        cardScanImage, cardholderNameText, fieldsLabelText,
                                                        mastercardImage, paymentTitleText, visaImage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if amex_image and card_cvv_text resolve but card_expiry_text does not, id still
        // equals R.id.card_expiry_text, and getResourceName supplies its full name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
