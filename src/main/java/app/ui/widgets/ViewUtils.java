/*
 * Stateless static helpers for view geometry, show and hide animations, locale checks, opening the
 * app's store page and raising the soft keyboard. Each one acts only on the views or context
 * passed in. hideAfterLayout and fadeOutAndHide move a view up by half its height, and
 * fadeInAndShow animates it back to translationY 0.
 */
package app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.core.os.ConfigurationCompat;

import com.dalnotra.lcbo.common.views.TextInputView;

import java.util.Locale;

public class ViewUtils {
    /**
     * Recursively adds each view's left and top offsets up the parent chain until the parent is
     * myView or null. Example: a child at (10,20) inside a parent at (5,5) whose parent is myView
     * yields (15,25).
     */
    public static Point getRelativePosition(View view, View myView) {
        if (view.getParent() == myView || view.getParent() == null) {
            return new Point(view.getLeft(), view.getTop());
        } else {
            View parent = (View) view.getParent();
            Point relativePosition = getRelativePosition(parent, myView);
            return new Point(view.getLeft() + relativePosition.x, view.getTop() + relativePosition.y);
        }
    }

    /**
     * Waits for the next global layout so that getHeight is measured, then hides the view already
     * shifted up, matching the start position fadeInAndShow animates from.
     */
    public static void hideAfterLayout(final View target) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a height of 200 gives translationY -100. Removing the listener next
                // makes this run once only.
                target.setTranslationY(-(target.getHeight() / 2f));
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                target.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fades to transparent while sliding up by half the current height, then sets GONE when the
     * animation ends. A view with zero height only fades.
     */
    public static void fadeOutAndHide(final View view) {
        view
                .animate()
                .alpha(0f)
                .translationY(-(view.getHeight() / 2f)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the first, highest-priority locale is checked. Both constants have the language code
     * "fr", so French in any region matches.
     */
    public static boolean isFrenchLocale(Configuration configuration) {
        String language = ConfigurationCompat.getLocales(configuration).get(0).getLanguage();
        return language.equals(Locale.FRENCH.getLanguage()) || language.equals(Locale.CANADA_FRENCH.getLanguage());
    }

    /**
     * Tries the market: scheme first. If no app handles it, it opens the web listing for the same
     * package instead. A failure of the fallback is not caught here.
     */
    public static void openPlayStore(Context context) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalnotra.lcbo"));
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException exception) {
            Intent marketMeWebIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalnotra.lcbo"));
            context.startActivity(marketMeWebIntent);
        }
    }

    /**
     * Null or empty values leave the field's current text unchanged.
     */
    public static void setTextIfNotEmpty(TextInputView textView, String value) {
        if(!TextUtils.isEmpty(value)){
            textView.setText(value);
        }
    }

    /**
     * SHOW_IMPLICIT makes this a request that the system may decline. If no input method service
     * is returned, nothing happens.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Sets the view visible at alpha 0 before animating, so it fades in from fully transparent,
     * and slides it back to translationY 0 from any offset left by the hide helpers.
     */
    public static void fadeInAndShow(final View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view
                .animate()
                .alpha(1f)
                .translationY(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
    }
}
