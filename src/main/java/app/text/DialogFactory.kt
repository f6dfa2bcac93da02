/*
 * Builds ready-made MaterialDialog instances for sign-in prompts, error and plain messages,
 * confirmations and settings prompts, each from a Context plus string resources or literal text.
 * None of the builders call show(), so callers must show the returned dialog themselves. Each
 * button either only dismisses the dialog or passes it to a callback from the caller, who then
 * decides what happens next. signInRequiredDialog is the only builder that reads outside state or
 * sends anything out: it checks NetworkStateReceiver and may post to the UI bus.
 */
package app.text

import android.content.Context
import androidx.annotation.StringRes
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.holders.DividerRow
import com.dalnotra.lcbo.R
import com.afollestad.materialdialogs.MaterialDialog

object DialogFactory {

    val instance get() = this

    @JvmStatic
    fun signInRequiredDialog(context: Context, @StringRes messageRes: Int): MaterialDialog {
        val dialog = MaterialDialog(context)
            .title(R.string.sign_in_required_alert_header)
            .message(messageRes)
            .positiveButton(R.string.error_favourite_network_sign_in_cta) { dialogInterface ->
                dialogInterface.dismiss()
            }

        if (NetworkStateReceiver.isConnected()) {
            dialog.negativeButton(R.string.sign_in_required_alert_login) { dialogInterface ->
                dialogInterface.dismiss()
                // The click reaches the rest of the app only through this event, so whatever
                // handles it must be listening for DividerRow on the UI bus.
                BusProvider.getUiBus().post(DividerRow())
            }
        }

        return dialog
    }

    /**
     * The null second argument to positiveButton means no literal text is given, so the label
     * comes from the resource id.
     */
    @JvmStatic
    fun generalErrorDialog(context: Context): MaterialDialog = MaterialDialog(context)
        .title(R.string.error_general_header)
        .message(R.string.error_general_supporting)
        .positiveButton(R.string.error_network_popup_cta, null, { dialogInterface ->
            dialogInterface.dismiss()
        })

    /**
     * Has the same shape as generalErrorDialog, with different title and message resources and the
     * same error_network_popup_cta label.
     */
    @JvmStatic
    fun networkErrorDialog(context: Context): MaterialDialog = MaterialDialog(context)
        .title(R.string.error_network_popup_header)
        .message(R.string.error_network_popup_supporting)
        .positiveButton(R.string.error_network_popup_cta, null, { dialogInterface ->
            dialogInterface.dismiss()
        })

    /**
     * Passing null as the resource id and the string as the second argument makes message() show
     * the runtime text instead of a resource.
     */
    @JvmStatic
    fun generalErrorMessageDialog(context: Context, message: String): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.error_general_header)
            .message(null, message)
            .positiveButton(R.string.error_network_popup_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * The proceed callback gets the dialog without this code dismissing it, so the caller decides
     * whether and when it closes, while cancel only dismisses.
     */
    fun deleteAccountDialog(context: Context, proceedButtonCallback: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.delete_account_dialogue_title)
            .message(R.string.delete_account_popup_body)
            .positiveButton(R.string.proceed, null, proceedButtonCallback)
            .negativeButton(R.string.cancel_label, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun errorMessageDialog(context: Context, message: String): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.error_general_header)
            .message(null, message)
            .positiveButton(R.string.error_network_popup_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun moveToFavouritesSignInDialog(context: Context, @StringRes messageRes: Int, callback: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.move_to_favourites_sign_in_modal_header)
            .message(messageRes)
            .positiveButton(R.string.move_to_favourites_sign_in_modal_sign_in_cta) { dialogInterface ->
                dialogInterface.dismiss()
                // The dialog is dismissed before the callback runs, so the callback receives a
                // dialog that is already closed.
                callback(dialogInterface)
            }
            .negativeButton(R.string.move_to_favourites_sign_in_modal_cancel_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * Takes no callback, so the caller is never told when the button is tapped.
     */
    fun surveyNotAvailableDialog(context: Context): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.survey_not_available_error_header)
            .message(R.string.survey_not_available_error_body)
            .positiveButton(R.string.survey_not_available_error_cta) { dialogInterface ->
                dialogInterface.dismiss()
            }

    /**
     * Has no title, and its one button has no click handler of its own; createInvalidBarcodeDialog
     * reuses it after resolving its message string.
     */
    fun messageDialog(context: Context, message: String): MaterialDialog =
        MaterialDialog(context)
            .message(null, message)
            .positiveButton(R.string.error_network_popup_cta)

    /**
     * For a scanned code that is neither a web link nor a product code.
     */
    fun createInvalidBarcodeDialog(context: Context): MaterialDialog =
        messageDialog(context, context.getString(R.string.products_scan_invalid_barcode))

    /**
     * Confirm passes the dialog to the callback without dismissing it, while the negative button
     * only dismisses, so a cancel is never reported to the caller.
     */
    fun logOutConfirmDialog(context: Context, onLogOutConfirmCallback: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.account_logout_popup_header)
            .message(R.string.account_logout_popup_body)
            .positiveButton(R.string.account_logout_popup_positive, null, onLogOutConfirmCallback)
            .negativeButton(R.string.account_logout_popup_negative, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun mergeCartUpdatedDialog(context: Context): MaterialDialog =
        MaterialDialog(context)
            .message(R.string.merge_cart_updated_body)
            .positiveButton(R.string.merge_cart_updated_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * The positive button passes the dialog to the caller's callback, and the message is always
     * the camera permission denial text.
     */
    fun goToSettingsDialog(context: Context, onGoToSettingsButtonClick: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .message(R.string.camera_permission_denied_text)
            .positiveButton(R.string.location_services_searching_stores_settings, null, onGoToSettingsButtonClick)
            .negativeButton(R.string.cancel_label, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * Builds the same dialog as goToSettingsDialog, with the callback under a different parameter
     * name.
     */
    fun openSettingsDialog(context: Context, onOpenSettingsClicked: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .message(R.string.camera_permission_denied_text)
            .positiveButton(R.string.location_services_searching_stores_settings, null, onOpenSettingsClicked)
            .negativeButton(R.string.cancel_label, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * Only the positive button reports back, through onRemoveClick, which receives the dialog
     * while it is still open.
     */
    fun removeItemDialog(context: Context, onRemoveClick: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.mcomm_remove_item_dialog_header)
            .message(R.string.mcomm_remove_item_dialog_body)
            .positiveButton(R.string.mcomm_remove_item_dialog_no, null, onRemoveClick)
            .negativeButton(R.string.checkout_remove_promo_cancel_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * cancelable(false) stops the back button and taps outside the dialog from closing it, so the
     * user must pick a button: yes goes to reorderCartItems, and no only dismisses.
     */
    fun reorderCartDialog(context: Context, reorderCartItems: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .cancelable(false)
            .title(R.string.checkout_reorder_dialog_header)
            .message(R.string.checkout_reorder_dialog_body)
            .positiveButton(R.string.checkout_reorder_dialog_yes, null, reorderCartItems)
            .negativeButton(R.string.checkout_reorder_dialog_no) { dialogInterface ->
                dialogInterface.dismiss()
            }

    /**
     * Unlike reorderCartDialog this one stays cancelable, so it can close without either button
     * being used and without the callback running.
     */
    fun reorderPartialDialog(context: Context, reorderCartItems: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.reorder_partial_confirm_header)
            .message(R.string.reorder_partial_confirm_body)
            .positiveButton(R.string.reorder_partial_confirm_cta_add, null, reorderCartItems)
            .negativeButton(R.string.reorder_partial_confirm_cta_cancel) { dialogInterface ->
                dialogInterface.dismiss()
            }

    fun reportReviewDialog(context: Context, positiveCallback: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.report_review_confirm_header)
            .message(R.string.report_review_confirm_body)
            .positiveButton(R.string.report_review_confirm_cta_yes, null, positiveCallback)
            .negativeButton(R.string.report_review_confirm_cta_no) { dialogInterface ->
                dialogInterface.dismiss()
            }

    fun entryReviewsErrorDialog(context: Context): MaterialDialog =
        MaterialDialog(context)
            .title(R.string.error_entry_reviews_header)
            .message(R.string.error_entry_reviews_body)
            .positiveButton(R.string.error_entry_reviews_cta) { dialogInterface ->
                dialogInterface.dismiss()
            }

    /**
     * The single OK button passes the dialog to dismissButtonCallback, and this code does not
     * dismiss it itself.
     */
    fun dismissibleMessageDialog(context: Context, message: String, dismissButtonCallback: (MaterialDialog) -> Unit): MaterialDialog =
        MaterialDialog(context)
            .message(null, message)
            .positiveButton(R.string.button_ok, null, dismissButtonCallback)

}
