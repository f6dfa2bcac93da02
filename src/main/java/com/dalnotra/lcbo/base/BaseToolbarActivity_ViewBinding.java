/*
 * Binds toolbar widgets and layouts for toolbar activities on top of the base banner binding.
 * Toolbar, title, content and loading layouts are optional lookups and may stay null, while the
 * three buttons are required and also get debounced click listeners that forward to the activity's
 * handlers. The clicked views are kept in fields so unbind can remove their listeners; unbind
 * clears this level's fields and listeners before the parent clears the banner.
 */
package com.dalnotra.lcbo.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class BaseToolbarActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Named apart from the parent binding's private target; nulling it makes a repeated unbind
     * fail at this level.
     */
    private BaseToolbarActivity target3;

    /**
     * Held only to detach click listeners in unbind, since the target's fields are cast copies
     * that are nulled there.
     */
    private View leftButtonView;
    private View rightButtonView;
    private View rightAlternateButtonView;

    public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View view) {
        super(target, view);
        this.target3 = target;

        target.toolbar = Utils.findOptionalViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findOptionalViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Required lookup: a layout without this id fails here, with the description naming the
        // click method that needs it.
        View view2 = Utils.findRequiredView(view, R.id.left_button, "method 'onLeftButtonClicked'");
        target.leftButton = Utils.castView(view2, R.id.left_button, "field 'leftButton'", ImageView.class);
        this.leftButtonView = view2;
        // The debouncing listener drops clicks that come too soon after another, so rapid double
        // taps do not run the handler twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLeftButtonClicked();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.right_button, "method 'onRightButtonClicked'");
        target.rightButton = Utils.castView(view3, R.id.right_button, "field 'rightButton'", ImageView.class);
        this.rightButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRightButtonClicked();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.right_button_2, "method 'onRightAlternateButtonClicked'");
        target.rightButton2 = Utils.castView(view4, R.id.right_button_2, "field 'rightButton2'", Button.class);
        this.rightAlternateButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRightAlternateButtonClicked();
            }
        });
        // Optional lookups stay null when a layout lacks these ids, so code using them must check
        // for null.
        target.contentLayout = Utils.findOptionalViewAsType(view, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
        target.loadingLayout = Utils.findOptionalViewAsType(view, R.id.view_circular_progress_loading_layout, "field 'loadingLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseToolbarActivity target = this.target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.leftButton = null;
        target.rightButton = null;
        target.rightButton2 = null;
        target.contentLayout = null;
        target.loadingLayout = null;

        // Removing listeners stops the anonymous classes, which capture the target, from calling
        // into an activity that has been unbound.
        this.leftButtonView.setOnClickListener(null);
        this.leftButtonView = null;
        this.rightButtonView.setOnClickListener(null);
        this.rightButtonView = null;
        this.rightAlternateButtonView.setOnClickListener(null);
        this.rightAlternateButtonView = null;

        // Called last, so the parent's banner field is cleared after this level's checks and
        // fields.
        super.unbind();
    }
}
