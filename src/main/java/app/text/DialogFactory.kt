package app.text

import android.content.Context
import androidx.annotation.StringRes
import app.checkout.BusProvider
import app.checkout.NetworkStateReceiver
import app.holders.DividerRow
import com.dalnotra.lcbo.R
import dialog.c_2

object DialogFactory {

    @JvmStatic
    fun signInRequiredDialog(context: Context, @StringRes messageRes: Int): c_2 {
        val dialog = c_2(context)
            .q(R.string.sign_in_required_alert_header)
            .i(messageRes)
            .n(R.string.error_favourite_network_sign_in_cta) { dialogInterface ->
                dialogInterface.dismiss()
            }

        // The sign_in_required_alert_login entry is added only when
        // NetworkStateReceiver.isConnected() is true at build time. A dialog built offline never
        // gains it, even if the connection returns before the user acts.
        if (NetworkStateReceiver.isConnected()) {
            dialog.k(R.string.sign_in_required_alert_login) { dialogInterface ->
                dialogInterface.dismiss()
                // Dismissal comes first, so whatever handles the posted DividerRow runs with this
                // dialog already closed.
                BusProvider.uiBus.post(DividerRow())
            }
        }

        return dialog
    }

    @JvmStatic
    fun generalErrorDialog(context: Context): c_2 = c_2(context)
        .q(R.string.error_general_header)
        .i(R.string.error_general_supporting)
        .n(R.string.error_network_popup_cta, null, { dialogInterface ->
            dialogInterface.dismiss()
        })

    @JvmStatic
    fun networkErrorDialog(context: Context): c_2 = c_2(context)
        .q(R.string.error_network_popup_header)
        .i(R.string.error_network_popup_supporting)
        .n(R.string.error_network_popup_cta, null, { dialogInterface ->
            dialogInterface.dismiss()
        })

    @JvmStatic
    fun generalErrorMessageDialog(context: Context, message: String): c_2 =
        c_2(context)
            .q(R.string.error_general_header)
            .i(null, message)
            .n(R.string.error_network_popup_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * proceedButtonCallback is passed through with no dismiss around it, so the caller decides
     * whether the dialog closes.
     */
    fun deleteAccountDialog(context: Context, proceedButtonCallback: (c_2) -> Unit): c_2 =
        c_2(context)
            .q(R.string.delete_account_dialogue_title)
            .i(R.string.delete_account_popup_body)
            .n(R.string.proceed, null, proceedButtonCallback)
            .k(R.string.cancel_label, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun errorMessageDialog(context: Context, message: String): c_2 =
        c_2(context)
            .q(R.string.error_general_header)
            .i(null, message)
            .n(R.string.error_network_popup_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun moveToFavouritesSignInDialog(context: Context, @StringRes messageRes: Int, callback: (c_2) -> Unit): c_2 =
        c_2(context)
            .q(R.string.move_to_favourites_sign_in_modal_header)
            .i(messageRes)
            .n(R.string.move_to_favourites_sign_in_modal_sign_in_cta) { dialogInterface ->
                dialogInterface.dismiss()
                // The callback receives an instance that has already been dismissed.
                callback(dialogInterface)
            }
            .k(R.string.move_to_favourites_sign_in_modal_cancel_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun surveyNotAvailableDialog(context: Context): c_2 =
        c_2(context)
            .q(R.string.survey_not_available_error_header)
            .i(R.string.survey_not_available_error_body)
            .n(R.string.survey_not_available_error_cta) { dialogInterface ->
                dialogInterface.dismiss()
            }

    fun messageDialog(context: Context, message: String): c_2 =
        c_2(context)
            .i(null, message)
            .n(R.string.error_network_popup_cta)

    /**
     * As with the other callback builders, closing the dialog after confirmation is left to
     * onLogOutConfirmCallback.
     */
    fun logOutConfirmDialog(context: Context, onLogOutConfirmCallback: (c_2) -> Unit): c_2 =
        c_2(context)
            .q(R.string.account_logout_popup_header)
            .i(R.string.account_logout_popup_body)
            .n(R.string.account_logout_popup_positive, null, onLogOutConfirmCallback)
            .k(R.string.account_logout_popup_negative, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun mergeCartUpdatedDialog(context: Context): c_2 =
        c_2(context)
            .i(R.string.merge_cart_updated_body)
            .n(R.string.merge_cart_updated_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun goToSettingsDialog(context: Context, onGoToSettingsButtonClick: (c_2) -> Unit): c_2 =
        c_2(context)
            .i(R.string.camera_permission_denied_text)
            .n(R.string.location_services_searching_stores_settings, null, onGoToSettingsButtonClick)
            .k(R.string.cancel_label, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * Builds the same chain as goToSettingsDialog, including the camera permission text.
     */
    fun openSettingsDialog(context: Context, onOpenSettingsClicked: (c_2) -> Unit): c_2 =
        c_2(context)
            .i(R.string.camera_permission_denied_text)
            .n(R.string.location_services_searching_stores_settings, null, onOpenSettingsClicked)
            .k(R.string.cancel_label, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    /**
     * onRemoveClick is wired to the mcomm_remove_item_dialog_no label and receives the dialog
     * undismissed.
     */
    fun removeItemDialog(context: Context, onRemoveClick: (c_2) -> Unit): c_2 =
        c_2(context)
            .q(R.string.mcomm_remove_item_dialog_header)
            .i(R.string.mcomm_remove_item_dialog_body)
            .n(R.string.mcomm_remove_item_dialog_no, null, onRemoveClick)
            .k(R.string.checkout_remove_promo_cancel_cta, null, { dialogInterface ->
                dialogInterface.dismiss()
            })

    fun reorderCartDialog(context: Context, reorderCartItems: (c_2) -> Unit): c_2 =
        c_2(context)
            .a(false)
            .q(R.string.checkout_reorder_dialog_header)
            .i(R.string.checkout_reorder_dialog_body)
            .n(R.string.checkout_reorder_dialog_yes, null, reorderCartItems)
            .k(R.string.checkout_reorder_dialog_no) { dialogInterface ->
                dialogInterface.dismiss()
            }

    fun reorderPartialDialog(context: Context, reorderCartItems: (c_2) -> Unit): c_2 =
        c_2(context)
            .q(R.string.reorder_partial_confirm_header)
            .i(R.string.reorder_partial_confirm_body)
            .n(R.string.reorder_partial_confirm_cta_add, null, reorderCartItems)
            .k(R.string.reorder_partial_confirm_cta_cancel) { dialogInterface ->
                dialogInterface.dismiss()
            }

    fun reportReviewDialog(context: Context, positiveCallback: (c_2) -> Unit): c_2 =
        c_2(context)
            .q(R.string.report_review_confirm_header)
            .i(R.string.report_review_confirm_body)
            .n(R.string.report_review_confirm_cta_yes, null, positiveCallback)
            .k(R.string.report_review_confirm_cta_no) { dialogInterface ->
                dialogInterface.dismiss()
            }

    fun entryReviewsErrorDialog(context: Context): c_2 =
        c_2(context)
            .q(R.string.error_entry_reviews_header)
            .i(R.string.error_entry_reviews_body)
            .n(R.string.error_entry_reviews_cta) { dialogInterface ->
                dialogInterface.dismiss()
            }

    /**
     * Unlike messageDialog, the single label here calls back to the caller, and nothing here
     * dismisses the dialog on that path.
     */
    fun dismissibleMessageDialog(context: Context, message: String, dismissButtonCallback: (c_2) -> Unit): c_2 =
        c_2(context)
            .i(null, message)
            .n(R.string.button_ok, null, dismissButtonCallback)

}
