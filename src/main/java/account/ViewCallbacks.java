/*
 * Declares view callbacks, on top of BaseView, for loading state, messages, error codes,
 * visibility, titles, item selection and retry or cancel actions.
 */
package account;

import ui.BaseView;

public interface ViewCallbacks extends BaseView {
    void onInit();

    void setLoading(boolean isLoading);

    void showMessage(String message);

    void showErrorCode(int code);

    void setVisible(boolean isVisible);

    void showTitle(String title);

    void onSelected(int pos);

    void onRetry();

    void onCancel();
}
