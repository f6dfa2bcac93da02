/*
 * BaseView contract that can switch back to its content or show an error message.
 */
package app.checkout2;

import ui.BaseView;

public interface ErrorView extends BaseView {
    void showContent();
    void showErrorMessage(String message);
}
