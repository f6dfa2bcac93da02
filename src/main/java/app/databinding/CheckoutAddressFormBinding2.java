/*
 * Collects the nine text-entry views of the checkout address layout into one object, so callers
 * can reach them without their own id lookups. inflate builds the layout from
 * R.layout.view_checkout_address_form, adds it to the parent if asked, and hands the root to bind.
 * bind finds each child by id in a fixed order. It either returns an instance with every view
 * filled in or throws on the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TitledEditTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once an instance exists, because the private
 * constructor is reached only after bind has found all nine views.
 */
public final class CheckoutAddressFormBinding2 {
    private final ConstraintLayout root;
    public final TitledEditTextView cityField;
    public final TitledEditTextView countryField;
    public final TitledEditTextView firstNameTextField;
    public final TitledEditTextView lastNameTextField;
    public final TitledEditTextView phoneNumberTextField;
    public final TitledEditTextView postalCodeField;
    public final TitledEditTextView provinceField;
    public final TitledEditTextView streetAddressField;
    public final TitledEditTextView unitNumberField;

    private CheckoutAddressFormBinding2(
        ConstraintLayout root,
        TitledEditTextView cityField,
        TitledEditTextView countryField,
        TitledEditTextView firstNameTextField,
        TitledEditTextView lastNameTextField,
        TitledEditTextView phoneNumberTextField,
        TitledEditTextView postalCodeField,
        TitledEditTextView provinceField,
        TitledEditTextView streetAddressField,
        TitledEditTextView unitNumberField
    ) {
        this.root = root;
        this.cityField = cityField;
        this.countryField = countryField;
        this.firstNameTextField = firstNameTextField;
        this.lastNameTextField = lastNameTextField;
        this.phoneNumberTextField = phoneNumberTextField;
        this.postalCodeField = postalCodeField;
        this.provinceField = provinceField;
        this.streetAddressField = streetAddressField;
        this.unitNumberField = unitNumberField;
    }

    public static CheckoutAddressFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and then calling addView lets bind work on the inflated root
        // itself, while parent is still used to build the root's layout parameters. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.view_checkout_address_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, because each child is searched for beneath it. It
     * is also cast to ConstraintLayout at the end, so a root of another type fails with
     * ClassCastException, but only after all nine lookups succeed.
     */
    public static CheckoutAddressFormBinding2 bind(View rootView) {
        // id always names the lookup in progress, so after a failed check it holds the first
        // missing view's id. For example, if city_field is found but country_field is not, id ends
        // as R.id.country_field.
        int id = R.id.city_field;
        TitledEditTextView cityField;
        cityField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.city_field);
        if (cityField != null) {
            id = R.id.country_field;
            TitledEditTextView countryField;
            countryField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.country_field);
            if (countryField != null) {
                id = R.id.first_name_text_field;
                TitledEditTextView firstNameTextField;
                firstNameTextField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.first_name_text_field);
                if (firstNameTextField != null) {
                    id = R.id.last_name_text_field;
                    TitledEditTextView lastNameTextField;
                    lastNameTextField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.last_name_text_field);
                    if (lastNameTextField != null) {
                        id = R.id.phone_number_text_field;
                        TitledEditTextView phoneNumberTextField;
                        phoneNumberTextField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.phone_number_text_field);
                        if (phoneNumberTextField != null) {
                            id = R.id.postal_code_field;
                            TitledEditTextView postalCodeField;
                            postalCodeField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.postal_code_field);
                            if (postalCodeField != null) {
                                id = R.id.province_field;
                                TitledEditTextView provinceField;
                                provinceField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.province_field);
                                if (provinceField != null) {
                                    id = R.id.street_address_field;
                                    TitledEditTextView streetAddressField;
                                    streetAddressField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.street_address_field);
                                    if (streetAddressField != null) {
                                        id = R.id.unit_number_field;
                                        TitledEditTextView unitNumberField;
                                        unitNumberField = (TitledEditTextView) ViewBindings.findChildViewById(rootView, R.id.unit_number_field);
                                        if (unitNumberField != null) {
                                            // Arguments are matched by position and all nine
                                            // children share one type, so swapping two of them
                                            // compiles but wires a field to the wrong view.
                                            return new CheckoutAddressFormBinding2((ConstraintLayout) rootView, cityField, countryField, firstNameTextField, lastNameTextField, phoneNumberTextField, postalCodeField, provinceField, streetAddressField, unitNumberField);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name, such as one ending in
        // id/country_field, makes the error readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
