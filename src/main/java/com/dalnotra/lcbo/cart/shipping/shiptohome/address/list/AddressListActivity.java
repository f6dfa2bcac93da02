/*
 * Options travel as intent extras. createIntentWithOptions packs them, createFragment passes all
 * the extras to AddressListFragment as its arguments, and the fragment calls back through
 * onResultSelected. That sets RESULT_OK with the address and, if present, the second recipient's
 * names, then closes the screen.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.lcbo.R;

import ui.BaseFragment;
import ui.ToolbarFragmentActivity;

/**
 * Hosts the address list screen and returns the chosen address as its result.
 */
public class AddressListActivity extends ToolbarFragmentActivity implements AddressListFragment.AddressResultListener {

    /**
     * Passes a null title and no address to edit, so the toolbar shows the default
     * manage-addresses label and nothing is preselected.
     */
    public static Intent createIntent(Context context, AddressType addressType, boolean selectable, boolean secondaryRecipient, boolean removable) {
        return createIntentWithOptions(context, addressType, selectable, secondaryRecipient, removable, null, null);
    }

    public static Intent createIntentWithOptions(Context context, AddressType addressType, boolean selectable, boolean secondaryRecipient,
                                                 boolean removable, String toolbarTitle, AddressResult addressResultToEdit) {
        Intent intent = new Intent(context, AddressListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("address_selectable", selectable);
        bundle.putString("address_toolbar_title", toolbarTitle);
        bundle.putSerializable("address_type", addressType);
        bundle.putBoolean("secondary_reception", secondaryRecipient);
        bundle.putBoolean("address_removable", removable);
        // The address goes onto the intent directly while the other options go in the bundle;
        // putExtras merges them, so getExtras in createFragment also carries address_result, which
        // the fragment reads from its arguments.
        intent.putExtra("address_result", addressResultToEdit);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected BaseFragment createFragment() {
        // If the intent has no extras the fragment gets null arguments, and its onViewCreated then
        // returns before configuring anything.
        return AddressListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // This inflater hook runs for each view the activity inflates, so the title is set on
        // every call; a missing or empty title extra, including the null from createIntent, falls
        // back to the manage-addresses string.
        Intent baseIntent = getIntent();
        // Toolbar Title
        if(baseIntent != null && !TextUtils.isEmpty(baseIntent.getStringExtra("address_toolbar_title"))) {
            setTitle(baseIntent.getStringExtra("address_toolbar_title"));
        } else {
            setTitle(getResources().getString(R.string.mcomm_manage_addresses));
        }

        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onResultSelected(AddressResult address, Pair<String, String> recipient) {
        Intent data = new Intent();
        data.putExtra("address_result", address);

        // Names are added only when the fragment's secondary-reception box was checked, which is
        // when it passes a non-null pair.
        if (recipient != null) {
            data.putExtra("address_secondary_recipient_first_name", recipient.first);
            data.putExtra("address_secondary_recipient_last_name", recipient.second);
        }
        // The result is set before finish so the caller receives the address in its activity
        // result.
        setResult(RESULT_OK, data);
        finish();
    }
}
