/*
 * Defines the screen operations a login/register presenter drives: loading and progress state,
 * register versus login mode, field enablement, per-field and server errors, toasts and navigation
 * after success. The nested helper lets callers omit the resource id when reporting an email
 * error.
 */
package com.dalnotra.lcbo.account.login;

import app.account.AccountSection;
import ui.BaseView;

public interface AccountLoginView extends BaseView {

    void setLoading(boolean isLoading);

    void setTabSelected(boolean left, int color);

    void setRegisterMode(boolean isRegister);

    void setEmailEnabled(boolean enabled);

    /**
     * The flag is named hide, but implementations decide what true means; check them before
     * changing callers.
     */
    void setPasswordVisible(boolean hide);

    void setSubmitEnabled(boolean enabled);

    void setProgressVisible(boolean loading);

    void showFirstNameError(String errorMsg);

    void showLastNameError(String errorMsg);

    /**
     * resId may be null, for example when the default-argument helper below has bit 2 of its mask
     * set.
     */
    void showEmailError(boolean error, Integer resId);

    void showPasswordError(String errorMsg);

    void showServerError(String errorMsg);

    void showToast(String toast);

    void navigateToHome();

    void showProgress();

    void hideProgress();

    void onLoginSuccess();

    void showError(AccountSection accountSection);

    final class DefaultImpls {
        // Calls showEmailError, using null for resId when bit 2 of mask is set.
        public static void showEmailError$default(AccountLoginView view, boolean error, Integer resId, int mask, Object handler) {
            // A non-null handler means a super call with default arguments, which this helper
            // rejects instead of dispatching.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmailError");
            }
            view.showEmailError(error, (mask & 2) != 0 ? null : resId);
        }
    }
}
