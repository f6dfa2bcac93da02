/*
 * Binds ContactInfoView's twelve views by id from the given source view into its public fields;
 * unbind sets each of them back to null. These ids match the @BindView annotations declared on
 * ContactInfoView.
 */
package com.dalnotra.lcbo.cart.shipping.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

public class ContactInfoView_ViewBinding implements Unbinder {
    /**
     * Refers to the view only between construction and unbind.
     */
    private ContactInfoView target;

    public ContactInfoView_ViewBinding(ContactInfoView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or its view
        // has a different type, and uses the description string to name the field.
        target.responsiblePersonText = Utils.findRequiredViewAsType(source, R.id.responsible_person_text, "field 'responsiblePersonText'", TextView.class);

        target.pickupFirstName = Utils.findRequiredViewAsType(source, R.id.pickup_agent_view_firstname, "field 'pickupFirstName'", TextInputView.class);
        target.pickupLastName = Utils.findRequiredViewAsType(source, R.id.pickup_agent_view_lastname, "field 'pickupLastName'", TextInputView.class);
        target.pickupEmail = Utils.findRequiredViewAsType(source, R.id.pickup_agent_view_email, "field 'pickupEmail'", TextInputView.class);

        target.userPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhoneNumber'", TextInputView.class);
        target.userFirstName = Utils.findRequiredViewAsType(source, R.id.user_firstname, "field 'userFirstName'", TextInputView.class);
        target.userLastName = Utils.findRequiredViewAsType(source, R.id.user_lastname, "field 'userLastName'", TextInputView.class);
        target.responsibleUserPickUpMessage = Utils.findRequiredViewAsType(source, R.id.responsible_user_pickup_message, "field 'responsibleUserPickUpMessage'", TextView.class);

        target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextInputView.class);

        // ContactInfoView wires its fade listeners to these two checkboxes and the container, so
        // they must be bound before that wiring runs.
        target.pickupAgentCheckbox = Utils.findRequiredViewAsType(source, R.id.pickup_agent_check_box, "field 'pickupAgentCheckbox'", CheckBox.class);
        target.toSendConfirmationCheckbox = Utils.findRequiredViewAsType(source, R.id.pickup_agent_view_to_send_confirmation_check_box, "field 'toSendConfirmationCheckbox'", CheckBox.class);
        target.pickupAgentContainer = Utils.findRequiredViewAsType(source, R.id.pickup_agent_container, "field 'pickupAgentContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContactInfoView contactInfoView = this.target;
        // A second unbind finds the target null and throws.
        if (contactInfoView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped first, then all twelve fields are nulled, leaving
            // the view's bound fields empty until it is bound again.
            this.target = null;

            contactInfoView.responsiblePersonText = null;

            contactInfoView.pickupFirstName = null;
            contactInfoView.pickupLastName = null;
            contactInfoView.pickupEmail = null;

            contactInfoView.userPhoneNumber = null;
            contactInfoView.userFirstName = null;
            contactInfoView.userLastName = null;
            contactInfoView.responsibleUserPickUpMessage = null;

            contactInfoView.userEmail = null;

            contactInfoView.pickupAgentCheckbox = null;
            contactInfoView.toSendConfirmationCheckbox = null;

            contactInfoView.pickupAgentContainer = null;
        }
    }
}
