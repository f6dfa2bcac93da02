/*
 * Shows saved addresses inside AddressInfoView, lets the user pick or edit one, and can collect a
 * second recipient's first and last name. onViewCreated reads options from the arguments, attaches
 * the presenter, and hands AddressInfoView the control group stored in adapter. Field validity and
 * the view's selection state flow into presenter.updateSaveButton. The action button submits
 * through the presenter, and onAddressConfirmed passes the address and recipient to the host
 * activity, which onAttach requires to implement AddressResultListener.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.cart.shipping.common.AddressInfoView;
import com.dalnotra.lcbo.common.views.TextInputView;

import java.io.Serializable;

import address.list.AddressListPresenter;
import address.list.AddressListView;
import app.control.ControlGroup;
import ui.BaseFragment;
import app.validation.fields.RequiredValidator;
import watcher.TextValidationWatcher;

public class AddressListFragment extends BaseFragment implements AddressListView, AddressInfoView.AddressInfoViewHost {

    /**
     * Attached in onViewCreated and detached only in onDestroy.
     */
    private final AddressListPresenter presenter = new AddressListPresenter();

    /**
     * Stays SHIPPING unless the arguments hold an AddressType under address_type.
     */
    private AddressType addressType = AddressType.SHIPPING;

    /**
     * This field holds the validation control group; applyState combines field validity with
     * AddressInfoView's selection and the selected address's validity. Because it reads
     * addressInfoView, state must not be applied before the views are bound.
     */
    private ControlGroup adapter = new ControlGroup(true) {
        @Override
        public void applyState(boolean valid) {
            presenter.updateSaveButton(valid, addressInfoView.hasSelection(),
                    addressInfoView.getSelectedAddressValidity());
        }
    };

    /**
     * Address to preselect, taken from the address_result argument; it stays null when none was
     * passed or the value is not an AddressResult.
     */
    private AddressResult addressResult = null;

    @BindView(R.id.address_info_view)
    AddressInfoView addressInfoView;

    @BindView(R.id.no_network_space)
    View noNetworkSpace;

    @BindView(R.id.action_button)
    Button actionButton;

    @BindView(R.id.secondary_reception_container)
    View secondaryReceptionContainer;

    @BindView(R.id.secondary_reception_checkbox)
    CheckBox secondaryReceptionCheckbox;

    @BindView(R.id.secondary_reception_first_name)
    TextInputView secondaryReceptionFirstNameTextView;

    @BindView(R.id.secondary_reception_last_name)
    TextInputView secondaryReceptionLastNameTextView;

    /**
     * Set in onAttach and cleared in onDetach, so a confirmation raised while detached reaches no
     * host.
     */
    private AddressResultListener listener;

    public static AddressListFragment newInstance(Bundle options) {
        AddressListFragment addressListFragment = new AddressListFragment();
        addressListFragment.setArguments(options);
        return addressListFragment;
    }

    interface AddressResultListener {
        void onResultSelected(AddressResult address, Pair<String, String> recipient);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive results.
        if (!(context instanceof AddressResultListener)) {
            throw new IllegalStateException(context.toString() + " must implement FragmentListener");
        }
        this.listener = (AddressResultListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public ControlGroup getValidation2() {
        // The same control group AddressInfoView receives through onValidationReady in
        // onViewCreated.
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void showAddress(AddressResult address, AddressType addressType) {
        this.addressInfoView.saveAddress(address, addressType);
    }

    @Override
    public void setNetworkAvailable(boolean isAvailable) {
        // The no-network spacer is visible only while the network is unavailable.
        noNetworkSpace.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAddressFailed() {
        getBaseActivity().handleLoadFailure();
    }

    private void setupSecondaryReception(boolean shouldShow, String firstName, String lastName) {
        // The listener is installed before the box may be checked, so prefilling an unchecked box
        // runs onSecondaryReceptionToggled, which shows the name fields and adds their validators.
        secondaryReceptionContainer.setVisibility(shouldShow ?
                View.VISIBLE : View.GONE);
        secondaryReceptionCheckbox.setOnCheckedChangeListener(this::onSecondaryReceptionToggled);
        // Prefills only when the section is shown and both names are non-empty; for example, a
        // first name "A" with an empty last name leaves the box unchecked and the fields blank.
        if (shouldShow && !(TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName))) {
            secondaryReceptionCheckbox.setChecked(true);
            secondaryReceptionFirstNameTextView.setText(firstName);
            secondaryReceptionLastNameTextView.setText(lastName);
        }
    }

    private void onSecondaryReceptionToggled(CompoundButton button, boolean isChecked) {
        secondaryReceptionFirstNameTextView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        secondaryReceptionLastNameTextView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Checking adds a new required validator for each name field, and unchecking removes both
        // by their views, so only a checked box makes the names mandatory.
        if (isChecked) {
            adapter.addItem(new TextValidationWatcher(secondaryReceptionFirstNameTextView, new RequiredValidator()));
            adapter.addItem(new TextValidationWatcher(secondaryReceptionLastNameTextView, new RequiredValidator()));
        } else {
            adapter.removeItem(secondaryReceptionFirstNameTextView);
            adapter.removeItem(secondaryReceptionLastNameTextView);
        }
        // Re-applies validation at once, so the save button reflects the fields that were just
        // added or removed.
        adapter.applyState(adapter.allItemsValid());
    }

    private Pair<String, String> getSecondaryRecipient() {
        // Returns null when the box is unchecked, which tells the activity to leave out the
        // recipient extras.
        return secondaryReceptionCheckbox.isChecked() ?
                new Pair<>(secondaryReceptionFirstNameTextView.getTextString(), secondaryReceptionLastNameTextView.getTextString()) : null;
    }

    @Override
    public void onAddressConfirmed(AddressResult address) {
        // The recipient is read at confirmation time, so it reflects the checkbox and name fields
        // as they are then.
        if (listener != null) listener.onResultSelected(address, getSecondaryRecipient());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();

        // Without arguments nothing is configured: no progress indicator, no presenter attachment,
        // and no address loading.
        if (bundle == null) return;
        final boolean isSelectable = bundle.getBoolean("address_selectable");
        final boolean shouldShowSecondaryReception = bundle.getBoolean("secondary_reception");
        final boolean removable = bundle.getBoolean("address_removable");
        // The instanceof checks keep the defaults when a key is missing or holds some other type.
        Serializable rawType = bundle.getSerializable("address_type");
        if (rawType instanceof AddressType) {
            this.addressType = (AddressType) rawType;
        }
        Serializable rawAddress = bundle.getSerializable("address_result");
        if (rawAddress instanceof AddressResult) {
            this.addressResult = (AddressResult) rawAddress;
        }

        // Progress is shown before the presenter and address view start work; it is hidden only by
        // a later setProgressVisible(false).
        setProgressVisible(true);
        FragmentActivity activity = getActivity();

        this.presenter.attachViewWithMode(this, isSelectable);

        //Setup fields to display
        setupSecondaryReception(shouldShowSecondaryReception,
                bundle.getString("address_secondary_recipient_first_name"),
                bundle.getString("address_secondary_recipient_last_name"));

        //Configure the address info view and hand it the control group
        addressInfoView.setSelectedAddress(addressResult);
        addressInfoView.setSelectable(isSelectable);
        addressInfoView.setRemovable(removable);
        addressInfoView.setAddressType(addressType);
        addressInfoView.attachHost(this, activity);
        addressInfoView.setShowTitle(false);
        addressInfoView.onValidationReady(adapter);
        addressInfoView.resetAddresses();
    }

    @Override
    public void startActivityForResult2(Intent intent, int request) {
        // Launching through the fragment makes results return to this fragment's onActivityResult.
        startActivityForResult(intent, request);
    }

    @OnClick
    public void onActionButtonClicked() {
        // Focus is cleared first so any focus-change handling in the address view runs before its
        // address is read.
        addressInfoView.clearFocus();
        presenter.submitAddress(addressInfoView.getAddressResult(), addressInfoView.hasSelection(), addressType);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        getBaseActivity().setLoading(isVisible);
    }

    @Override
    public void setActionButtonEnabled(boolean enabled) {
        // Returning early when nothing changes keeps the scroll offset below from being applied
        // twice for the same state.
        if (actionButton.isEnabled() == enabled) return;
        actionButton.setEnabled(enabled);
        actionButton.setVisibility(enabled ? View.VISIBLE : View.GONE);

        // If the dimension were 48 px, the content would scroll by +48 when the button appears and
        // by -48 when it hides, so the two offsets cancel out.
        final int actionButtonHeight = getResources().getDimensionPixelSize(R.dimen.cart_actionable_button_height);
        addressInfoView.scrollContentBy(0, actionButtonHeight * (enabled ? 1 : -1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 125 with RESULT_OK is passed on to AddressInfoView; cancelled results and
        // other request codes stop here.
        if (requestCode == 125 && resultCode == Activity.RESULT_OK) {
            addressInfoView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
