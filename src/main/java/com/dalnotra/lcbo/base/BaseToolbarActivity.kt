/*
 * Base for screens that sit under a shared toolbar layout. Each subclass supplies contentLayoutId,
 * and onCreate inflates that layout into contentLayout after installing the toolbar as the action
 * bar. The class also gives overridable hooks for the left and right toolbar buttons and the
 * title. The keyboard is hidden on navigation and pause, and loading is cleared on pause.
 */
package com.dalnotra.lcbo.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.OnClick
import app.ui.hideKeyboard
import com.dalnotra.lcbo.R
import ui.BaseView
import ui.ToolbarDelegate

abstract class BaseToolbarActivity : BaseActivity(), BaseView {
    @BindView(R.id.content_layout)
    @JvmField
    var contentLayout: ViewGroup? = null

    @BindView(R.id.left_button)
    @JvmField
    var leftButton: ImageView? = null

    @BindView(R.id.right_button)
    @JvmField
    var rightButton: ImageView? = null

    @BindView(R.id.right_button_2)
    @JvmField
    var rightButton2: Button? = null

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.toolbar_title)
    @JvmField
    var toolbarTitle: TextView? = null

    @BindView(R.id.view_circular_progress_loading_layout)
    @JvmField
    var loadingLayout: FrameLayout? = null
    override fun getLoadingView(): View? = loadingLayout

    private var toolbarDelegate = ToolbarDelegate()

    override fun getLayoutResourceId(): Int = R.layout.activity_base_toolbar

    /**
     * Return 0 to skip inflation, for subclasses that add their own content view.
     */
    protected abstract val contentLayoutId: Int

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        // Copies the activity's title into the custom title view rather than relying on the action
        // bar's own title.
        toolbarTitle?.setText(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        toolbarDelegate.bind(this)

        val layoutId = contentLayoutId
        if (layoutId != 0) {
            val inflater = LayoutInflater.from(this)
            // attachToRoot is true, so the subclass layout becomes a child of contentLayout rather
            // than replacing the screen.
            inflater.inflate(layoutId, contentLayout, true)
        }
    }

    /**
     * The framework home id and the app's R.id.home both hide the keyboard and go back. The item
     * is then still passed to super, and super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                this.hideKeyboard()
                onBackPressed()
            }
            R.id.home -> {
                this.hideKeyboard()
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        this.hideKeyboard()
        // Clears any spinner left on screen when the activity leaves the foreground mid-request.
        setLoading(false)
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Removes the default gap between the navigation icon and the title.
        toolbar?.setContentInsetStartWithNavigation(0)
    }

    @OnClick
    open fun onLeftButtonClicked() {
        // Default left-button action closes the screen; subclasses override it for other
        // behaviour.
        finish()
    }

    open fun setLeftButtonIcon(@DrawableRes resId: Int) {
        leftButton?.setImageResource(resId)
    }

    open fun setLeftButtonDrawable(drawable: Drawable?) {
        leftButton?.setImageDrawable(drawable)
    }

    open fun setLeftButtonTint(@ColorRes color: Int) {
        // Resolves the colour resource into a ColorStateList so the tint applies in every view
        // state.
        leftButton?.imageTintList = ContextCompat.getColorStateList(this, color)
    }

    @OnClick
    open fun onRightButtonClicked() {}

    @OnClick
    open fun onRightAlternateButtonClicked() {}

    open fun setToolbarTitle(@StringRes resId: Int) {
        val text = getString(resId)
        toolbarTitle?.text = text
    }

    open fun setToolbarTitle(title: String?) {
        toolbarTitle?.text = title
    }

    open fun setToolbarTitleColor(@ColorRes resId: Int) {
        // Checks the view before resolving the colour, so nothing happens when the title view is
        // not bound.
        if (toolbarTitle != null) {
            toolbarTitle?.setTextColor(ContextCompat.getColor(this, resId))
        }
    }
}
