/*
 * Frame layout that inflates a shared container holding loading, empty, error and content frames,
 * then fills the first three with layouts chosen by subclasses. Children added after that, such as
 * those nested inside it in XML, go into the content frame instead of this layout.
 */
package com.dalnotra.lcbo.common.views.contentloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnotra.lcbo.R;

public abstract class ContentLoadingBase extends FrameLayout {

    private FrameLayout loadingFrame;
    private FrameLayout emptyFrame;
    private FrameLayout errorFrame;
    private FrameLayout contentFrame;

    protected ContentLoadingBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected ContentLoadingBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called from the constructor, so subclass overrides of the layout-id getters run before
        // any subclass field is initialised; they must not depend on subclass state.
        inflateChildLayouts(context);
    }

    protected abstract int getLoadingLayoutId();
    protected abstract int getEmptyLayoutId();
    protected abstract int getErrorLayoutId();

    private void inflateChildLayouts(Context context) {
        final View view = inflate(context, R.layout.view_content_loading_container, this);

        loadingFrame = view.findViewById(R.id.loading);
        emptyFrame = view.findViewById(R.id.empty);
        errorFrame = view.findViewById(R.id.error);
        contentFrame = view.findViewById(R.id.content);

        inflate(context, getLoadingLayoutId(), loadingFrame);

        inflate(context, getEmptyLayoutId(), emptyFrame);

        inflate(context, getErrorLayoutId(), errorFrame);
    }

    /**
     * While contentFrame is still null, which includes the inflation of the container itself,
     * children are added here directly; after that, each child goes into the content frame.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (contentFrame == null) {
            super.addView(child, index, params);
        } else {
            contentFrame.addView(child, index, params);
        }
    }

}
