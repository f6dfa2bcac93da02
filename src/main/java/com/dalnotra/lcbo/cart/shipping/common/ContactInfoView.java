/*
 * A LinearLayout contact form holding the user's name, email and phone plus an optional pickup
 * agent section. Each of two checkboxes fades a view in or out: the pickup agent checkbox controls
 * the agent container, and the confirmation checkbox controls the agent email field.
 * getContactInfoFormData copies field text and checkbox states into a new ContactFormData, and
 * setContactInfoFormData writes one back into the views.
 */
package com.dalnotra.lcbo.cart.shipping.common;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.cart.models.ContactFormData;
import com.dalnotra.lcbo.common.views.TextInputView;

import app.ui.widgets.ViewUtils;

public class ContactInfoView extends LinearLayout {

    @BindView(R.id.responsible_person_text)
    public TextView responsiblePersonText;

    @BindView(R.id.pickup_agent_view_firstname)
    public TextInputView pickupFirstName;

    @BindView(R.id.pickup_agent_view_lastname)
    public TextInputView pickupLastName;

    @BindView(R.id.pickup_agent_view_email)
    public TextInputView pickupEmail;

    @BindView(R.id.user_phone)
    public TextInputView userPhoneNumber;

    @BindView(R.id.user_firstname)
    public TextInputView userFirstName;

    @BindView(R.id.user_lastname)
    public TextInputView userLastName;

    @BindView(R.id.responsible_user_pickup_message)
    public TextView responsibleUserPickUpMessage;

    @BindView(R.id.user_email)
    public TextInputView userEmail;

    @BindView(R.id.pickup_agent_check_box)
    public CheckBox pickupAgentCheckbox;

    @BindView(R.id.pickup_agent_view_to_send_confirmation_check_box)
    public CheckBox toSendConfirmationCheckbox;

    @BindView(R.id.pickup_agent_container)
    public LinearLayout pickupAgentContainer;

    public ContactInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactInfoView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        inflate(getContext(), R.layout.view_contact_info, this);
        ButterKnife.bind(this, this);
        // Both dependent views are hidden once laid out, so they appear only after their checkbox
        // becomes checked.
        ViewUtils.hideAfterLayout(pickupAgentContainer);
        ViewUtils.hideAfterLayout(pickupEmail);
        // setFilters replaces any existing filters on the phone's edit text and caps input at 11
        // characters; the other fields get no length limit here.
        this.userPhoneNumber.getTextEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
        // Listeners are attached only after binding, since they need the bound checkboxes and
        // views.
        bindCheckboxToView(pickupAgentCheckbox, pickupAgentContainer);
        bindCheckboxToView(toSendConfirmationCheckbox, pickupEmail);
    }

    private void bindCheckboxToView(CheckBox checkBox, View viewToFade) {
        checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onCheckChanged(viewToFade, compoundButton, checked));
    }

    /**
     * Checked fades the view in and unchecked fades it out. Then the onCheckboxChanged hook runs;
     * it is empty here, but the class and method are open to overriding.
     */
    private void onCheckChanged(View view, CompoundButton compoundButton, boolean checked) {
        if (checked) {
            ViewUtils.fadeInAndShow(view);
        } else {
            ViewUtils.fadeOutAndHide(view);
        }
        onCheckboxChanged();
    }

    public void onCheckboxChanged() {
    }

    /**
     * Empty hook, called from setContactInfoViewListener.
     */
    public void notifyListener() {
    }

    /**
     * Every field is read whether or not its section is visible, so the pickup agent values are
     * included even when the agent box is unchecked.
     */
    public ContactFormData getContactInfoFormData() {
        ContactFormData contactFormData = new ContactFormData();

        contactFormData.userFirstName = this.userFirstName.getTextString();
        contactFormData.userLastName = this.userLastName.getTextString();
        contactFormData.userEmail = this.userEmail.getTextString();
        contactFormData.userPhoneNumber = this.userPhoneNumber.getTextString();

        contactFormData.pickupFirstName = this.pickupFirstName.getTextString();
        contactFormData.pickupLastName = this.pickupLastName.getTextString();
        contactFormData.pickupEmail = this.pickupEmail.getTextString();
        contactFormData.sendConfirmationToPickUpAgent = this.toSendConfirmationCheckbox.isChecked();
        contactFormData.pickUpAgent = this.pickupAgentCheckbox.isChecked();

        return contactFormData;
    }

    public void setContactInfoFormData(ContactFormData contactFormData) {
        // Text goes through ViewUtils.setTextIfNotEmpty field by field, and the checkbox states
        // are applied last.
        ViewUtils.setTextIfNotEmpty(this.userFirstName, contactFormData.userFirstName);
        ViewUtils.setTextIfNotEmpty(this.userLastName, contactFormData.userLastName);
        ViewUtils.setTextIfNotEmpty(this.userEmail, contactFormData.userEmail);
        ViewUtils.setTextIfNotEmpty(this.pickupFirstName, contactFormData.pickupFirstName);
        ViewUtils.setTextIfNotEmpty(this.pickupLastName, contactFormData.pickupLastName);
        ViewUtils.setTextIfNotEmpty(this.pickupEmail, contactFormData.pickupEmail);
        ViewUtils.setTextIfNotEmpty(this.userPhoneNumber, contactFormData.userPhoneNumber);

        // setChecked fires the fade listener only when the state actually changes, so restoring
        // data can show or hide the agent views.
        this.toSendConfirmationCheckbox.setChecked(contactFormData.sendConfirmationToPickUpAgent);
        this.pickupAgentCheckbox.setChecked(contactFormData.pickUpAgent);
    }

    public void setContactInfoViewListener(ContactInfoViewListener listener) {
        notifyListener();
    }

    public interface ContactInfoViewListener {
    }

}
