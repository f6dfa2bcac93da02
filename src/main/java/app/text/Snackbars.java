/*
 * Static wrappers around CustomSnackBar.make for a view. showSnackbar resolves a string resource
 * through the view's context and hands off to showSnackbarText, and the show* helpers build a
 * snackbar and show it at once with a fixed or caller-supplied message.
 */
package app.text;

import android.view.View;

import com.dalnotra.lcbo.R;

import com.dalnotra.lcbo.common.views.CustomSnackBar;

/**
 *
 * Contains various common snackbar actions
 */

public class Snackbars {
    /**
     * Returns the snackbar without showing it, so the caller can adjust it before calling show().
     */
    public static CustomSnackBar showSnackbar(Integer drawable, int message, View view) {
        String text = view.getContext().getString(message);
        return showSnackbarText(drawable, text, view);
    }

    public static CustomSnackBar showSnackbarText(Integer drawable, String message, View view) {
        // Every snackbar here is built with the same fixed -1 and null trailing arguments; only
        // the icon, text and view vary.
        CustomSnackBar snack =  CustomSnackBar.make(view, drawable, message, -1, null, null, null);
        return snack;
    }

    public static void showCartAddedSnackbar(View view) {
        CustomSnackBar snack = showSnackbar(null,R.string.mcom_added_to_cart_label, view);
        snack.show();
    }

    public static void showGeneralErrorSnackbar(View view) {
        CustomSnackBar snack = showSnackbar(null, R.string.error_general_supporting, view);
        snack.show();
    }

    public static void showSignedInSnackbar(View view) {
        CustomSnackBar snack = showSnackbar(null, R.string.mcomm_signed_in, view);
        snack.show();
    }

    /**
     * The Integer is unboxed for showSnackbar, so a null message throws NullPointerException.
     */
    public static void showSnackbarRes(View view, Integer message) {
        CustomSnackBar snack = showSnackbar(null, message, view);
        snack.show();
    }

    public static void showSnackbarMessage(View view, String message) {
        CustomSnackBar snack = showSnackbarText(null, message, view);
        snack.show();
    }
}
