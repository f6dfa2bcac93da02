/*
 * Binds a store card holder's views by id, where every lookup is optional: a view missing from the
 * inflated layout leaves its field null instead of failing, so the same holder can serve layouts
 * that include only some of these views. unbind nulls every field again and may run once.
 */
package com.dalnotra.lcbo.common.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public final class StoreViewHolder_ViewBinding implements Unbinder {
    private StoreViewHolder target;

    public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
        this.target = target;

        View view = source;
        // findOptionalViewAsType still throws if a view with this id exists but is not a TextView;
        // only absence yields null.
        target.storeName = Utils.findOptionalViewAsType(view, R.id.store_name, "field 'storeName'", TextView.class);
        target.storeAddress = Utils.findOptionalViewAsType(view, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.storeAddressLine2 = Utils.findOptionalViewAsType(view, R.id.store_address_line_2, "field 'storeAddressLine2'", TextView.class);
        target.storeDistance = Utils.findOptionalViewAsType(view, R.id.store_distance, "field 'storeDistance'", TextView.class);
        target.kmLabel = Utils.findOptionalViewAsType(view, R.id.km_label, "field 'kmLabel'", TextView.class);
        target.storeOpenIcon = Utils.findOptionalViewAsType(view, R.id.store_open_icon, "field 'storeOpenIcon'", ImageView.class);
        target.storeOpenTill = Utils.findOptionalViewAsType(view, R.id.store_open_till, "field 'storeOpenTill'", TextView.class);
        target.storeOpenTime = Utils.findOptionalViewAsType(view, R.id.store_open_time, "field 'storeOpenTime'", TextView.class);
        target.storeClosed = Utils.findOptionalViewAsType(view, R.id.store_closed, "field 'storeClosed'", TextView.class);
        // Plain findViewById gives null when the id is absent, like the optional lookups around
        // it.
        target.contentLayout = view.findViewById(R.id.store_card_content_layout);
        target.storeDetails = Utils.findOptionalViewAsType(view, R.id.store_details, "field 'storeDetails'", TextView.class);
        target.clickCollectAvailability = Utils.findOptionalViewAsType(view, R.id.click_collect_availability_text, "field 'clickCollectAvailability'", TextView.class);
        target.selectionIcon = Utils.findOptionalViewAsType(view, R.id.selection_icon, "field 'selectionIcon'", ImageView.class);
        target.sdpIcon = Utils.findOptionalViewAsType(view, R.id.sdp_icon, "field 'sdpIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoreViewHolder target = this.target;
        // A null target marks an already-unbound binder, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the holder drops its view references; callers must check them for
        // null anyway, since any may have been absent from the layout.
        target.storeName = null;
        target.storeAddress = null;
        target.storeAddressLine2 = null;
        target.storeDistance = null;
        target.kmLabel = null;
        target.storeOpenIcon = null;
        target.storeOpenTill = null;
        target.storeOpenTime = null;
        target.storeClosed = null;
        target.contentLayout = null;
        target.storeDetails = null;
        target.clickCollectAvailability = null;
        target.selectionIcon = null;
        target.sdpIcon = null;
    }
}
