/*
 * Fills the indicator view's storeTimeIndicatorTextView from its layout. The lookup is optional,
 * so the field is left null when the layout lacks that id. unbind clears the field and throws if
 * it is called a second time.
 */
package com.dalnotra.lcbo.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public final class TopBarStoreTimeIndicatorView_ViewBinding implements Unbinder {
    private TopBarStoreTimeIndicatorView target;

    public TopBarStoreTimeIndicatorView_ViewBinding(TopBarStoreTimeIndicatorView target, View source) {
        this.target = target;

        target.storeTimeIndicatorTextView = Utils.findOptionalViewAsType(source, R.id.store_time_indicator_text_view, "field 'storeTimeIndicatorTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TopBarStoreTimeIndicatorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its field, so a repeated call fails at the check above.
        this.target = null;

        target.storeTimeIndicatorTextView = null;
    }
}
