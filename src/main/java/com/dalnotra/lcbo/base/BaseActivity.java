/*
 * Base for the app's activities: it restarts at the splash screen after process death, binds
 * views, shows network and outage banners, shows a one-at-a-time error dialog and toggles an
 * optional loading overlay. Banner work runs only when isBannerEnabled is true, which decides both
 * the banner logic and registration with ApiHolder.settings (registered in onPostCreate,
 * unregistered in onDestroy). The UI bus is registered in onResume and unregistered in onPause, so
 * its events arrive only while the activity is in the foreground. Subclasses must supply a layout
 * and, to use setLoading or isLoading, override getLoadingView.
 */
package com.dalnotra.lcbo.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.splash.SplashActivity;

import app.api.ApiHolder;
import app.api.FlagResult;
import app.checkout.BusProvider;
import app.checkout.NetworkStateReceiver;
import app.listing.Banner;
import app.listing.BannerType;
import app.nav.BannerViewHolder;
import app.ui.ActivityKeyboardKt;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import killswitch.KillSwitchManager;

import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.events.FeedbackSubmittedEvent;

public abstract class BaseActivity extends DaggerAppCompatActivity {
    /**
     * Filled in by the generated view binding during ButterKnife.bind in onCreate, so it is null
     * before that point.
     */
    @BindView(R.id.view_banner) View bannerView;

    /**
     * Guards against stacking dialogs: it is set when the dialog opens and cleared only by its
     * positive button.
     */
    private boolean errorDialogShown = false;

    /**
     * True only when banners are enabled and KillSwitchManager reports available; every caller
     * uses true to show the outage banner.
     */
    private boolean hasConnection() {
        return isBannerEnabled() && KillSwitchManager.isAvailable();
    }

    private void showOutageBanner() {
        // Clicking this banner hides it and resets KillSwitchManager via onBannerClicked.
        new BannerViewHolder(bannerView).bind(Banner.Companion.serviceOutageBanner(getString(BannerType.SERVICE_OUTAGE.getStringRes())), BaseActivity.this::onBannerClicked);
    }

    private void showErrorDialog() {
        errorDialogShown = true;
        // Not cancelable, so the only way out is the positive button, which is also the only place
        // errorDialogShown is reset.
        new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .title(R.string.error_general_header, null)
                .message(R.string.error_general_supporting, null, null)
                .positiveButton(R.string.error_network_popup_cta, null, v -> onErrorDialogDismissed(v))
                .show();
    }

    private Unit onErrorDialogDismissed(MaterialDialog dialog) {
        dialog.dismiss();
        errorDialogShown = false;
        return null;
    }

    /**
     * onSaveInstanceState stores the current pid; a saved bundle carrying a different pid (or
     * none, which reads as -1) means the process was recreated. A fresh launch has a null bundle
     * and never counts as a restart.
     */
    private boolean isProcessRestarted(Bundle savedInstanceState) {
        return ((savedInstanceState != null)
                && (savedInstanceState.getInt("process_id", -1) != Process.myPid()));
    }

    private void onBannerClicked(View v) {
        bannerView.setVisibility(View.GONE);
        KillSwitchManager.reset();
    }

    private static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Not connected shows the network banner with no click handler. When connected, the outage
     * banner is shown if hasConnection is true; otherwise the banner is hidden.
     */
    public void updateNetworkBanner(boolean isConnected) {
        if (isConnected) {
            if (hasConnection()) {
                showOutageBanner();
            } else {
                bannerView.setVisibility(View.GONE);
            }
        } else {
            new BannerViewHolder(bannerView).bind(Banner.Companion.networkConnectionBanner(getString(BannerType.NETWORK_CONNECTION.getStringRes())), null);
        }
    }

    /**
     * Returns at once if the error dialog is already up, so repeated failures produce a single
     * dialog.
     */
    public void handleLoadFailure() {
        if (errorDialogShown) return;

        // Checked first because setLoading throws when no loading view is provided.
        if (getLoadingView() != null) {
            setLoading(false);
        }
        ActivityKeyboardKt.hideKeyboard(this);
        showErrorDialog();
    }

    protected abstract int getLayoutResourceId();

    protected View getLoadingView() {
        return null;
    }

    public boolean isBannerEnabled() {
        return true;
    }

    /**
     * Reports the overlay's current visibility, which may lag behind a setLoading call whose post
     * has not yet run.
     */
    public boolean isLoading() {
        View loadingView = getLoadingView();
        if (loadingView == null) throw new UnsupportedOperationException("Override getLoadingView()");
        return (loadingView.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the task and starting the splash screen throws away the restored back stack;
        // the zero transitions make the switch invisible.
        if (isProcessRestarted(savedInstanceState)) {
            Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            BaseActivity.this.overridePendingTransition(0, 0);
            finish();
        }

        // The layout must be set before binding, because the generated binding looks up view ids
        // in it.
        setContentView(getLayoutResourceId());
        ButterKnife.bind(this);

        // Uses NetworkStateReceiver's current state so the correct banner appears before any
        // change event arrives.
        if (isBannerEnabled()) {
            if (!NetworkStateReceiver.isConnected()) {
                updateNetworkBanner(false);
            } else if (hasConnection()) {
                showOutageBanner();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBannerEnabled()) {
            ApiHolder.settings.unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFeedbackSubmitted(FeedbackSubmittedEvent event) {
        // Removing the sticky event stops it from being delivered again to the next subscriber
        // that registers.
        BusProvider.getUiBus().removeStickyEvent(event);
    }

    @Subscribe
    public void onNetworkChangedEvent(FlagResult event) {
        // The event's flag is passed as the connected state.
        updateNetworkBanner(event.getFlag());
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getUiBus().unregister(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isBannerEnabled()) {
            ApiHolder.settings.register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getUiBus().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by isProcessRestarted when the activity is recreated.
        outState.putInt("process_id", Process.myPid());
    }


    /**
     * Throws when no loading view exists. Hides the keyboard right away, but the visibility change
     * is posted to the view's queue, so it takes effect later.
     */
    public void setLoading(boolean loading) {
        View loadingView = getLoadingView();
        if (loadingView == null) throw new UnsupportedOperationException("Override getLoadingView()");

        ActivityKeyboardKt.hideKeyboard(this);
        if (loading) {
            loadingView.post(() -> showView(loadingView));
        } else {
            loadingView.post(() -> hideView(loadingView));
        }
    }
}
