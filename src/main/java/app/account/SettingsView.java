/*
 * Declares the callbacks a settings screen implements: enabling it, toggling progress, a switch
 * and a banner, and showing title, subtitle, messages, loading, empty, retry and network-error
 * states.
 */
package app.account;

import ui.BaseView;

public interface SettingsView extends BaseView {
    void refresh();

    void setEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void setSwitchChecked(boolean checked);

    void hideBanner();

    void showNetworkError();

    void setBannerVisible(boolean visible);

    void showEmpty();

    void showLoading();

    void showMessage(String msg);

    void showRetry();

    void showSubtitle(String subtitle);

    void showTitle(String title);
}
