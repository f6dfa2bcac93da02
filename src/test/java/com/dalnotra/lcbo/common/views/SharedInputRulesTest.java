/*
 * Tests the quantity stepper and the loyalty number input under Robolectric by clicking their own
 * buttons and setting their text, then reading the values back. Each test builds a fresh view on
 * the application context. The cart test starts the buses before building its stepper and records
 * the stepper's changes through a TestObserver. The loyalty test reads the grouped text, the
 * parsed id, the error flag and the save button's state after each input.
 */
package com.dalnotra.lcbo.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.checkout.BusProvider;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputEditText;
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView;
import io.reactivex.observers.TestObserver;

/**
 * Rules of the shared inputs that the cart and product screens rest on: the quantity stepper's
 * unit steps and limits, and the loyalty number's grouping and check digit.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedInputRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Finds the child by id and clicks it, so each step runs through the same click handlers a
     * user's tap would.
     */
    private static void tap(CustomNumberStepper stepper, int id) {
        stepper.findViewById(id).performClick();
    }

    @Test
    public void stepperMovesByTheUnitWithinItsLimits() {
        // A null attribute set builds the stepper with none of its layout attributes.
        CustomNumberStepper stepper = new CustomNumberStepper(context, null);
        // With a unit of 6 and limits of 6 and 20, only 6, 12 and 18 are reachable: two taps go 6
        // → 12 → 18, and the third is refused.
        stepper.setUom(6);
        stepper.setMinValue(6);
        stepper.setMaxValue(20);
        stepper.setValue(6);

        tap(stepper, R.id.plus_button);
        tap(stepper, R.id.plus_button);
        assertEquals(18, stepper.getValue());
        // 24 would pass the maximum of 20.
        tap(stepper, R.id.plus_button);
        assertEquals(18, stepper.getValue());
        // The amount label shows the same 18, so a refused step leaves the text unchanged as well.
        assertEquals("18", ((TextView) stepper.findViewById(R.id.stepperAmount)).getText().toString());

        tap(stepper, R.id.minus_button);
        tap(stepper, R.id.minus_button);
        // A decrease never reaches zero.
        tap(stepper, R.id.minus_button);
        // Three decreases from 18 go 12 → 6 and then stop, because 6 is both the unit and the
        // minimum.
        assertEquals(6, stepper.getValue());
    }

    @Test
    public void cartStepperStopsAtStockAndReportsEachChange() {
        BusProvider.INSTANCE.initBuses();
        // The stepperCallOnClick flag is passed in an attribute set, the way a layout would
        // declare it.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.stepperCallOnClick, "true")
                .build();
        CustomNumberStepper stepper = new CustomNumberStepper(context, attrs);
        stepper.setMaxValue(100);
        stepper.setCart(true);
        // The stock cap of 3 is lower than the maximum of 100, so it is the limit this test
        // reaches.
        stepper.setMaxAllowed(3);
        stepper.setValue(1);
        // The observer is attached only after the starting value is set, so the expected values
        // come only from the taps.
        TestObserver<Integer> changes = stepper.getObservable().test();

        tap(stepper, R.id.plus_button);
        tap(stepper, R.id.plus_button);
        tap(stepper, R.id.plus_button);
        tap(stepper, R.id.minus_button);

        // Traced: 1 → 2 → 3, the third plus is refused at the cap of 3 and emits nothing, then the
        // minus gives 2.
        changes.assertValues(2, 3, 2);
    }

    @Test
    public void loyaltyNumberIsGroupedAndCheckedByItsLastDigit() {
        LoyaltyInputView view = new LoyaltyInputView(context);
        LoyaltyInputEditText input = view.findViewById(R.id.loyalty_input_edit_text);
        Button save = view.findViewById(R.id.save_button);

        // The dash and the space are dropped, and the digits are grouped in threes.
        input.setText("12-34 5");
        assertEquals("123 45", input.getText());

        // Only nine digits are kept, so the trailing 0 of the ten typed is lost.
        input.setText("1234567820");
        assertEquals("123 456 782", input.getText());
        assertEquals(Integer.valueOf(123456782), view.getLoyaltyId());
        assertFalse(view.hasValidationError());
        assertTrue(save.isEnabled());

        input.setText("123456789");
        // A nine-digit number whose check digit fails gives -1, not null. The error flag is then
        // raised and saving is disabled.
        assertEquals(Integer.valueOf(-1), view.getLoyaltyId());
        assertTrue(view.hasValidationError());
        assertFalse(save.isEnabled());

        // The stored number needs no saving.
        view.setServerStoredLoyaltyId(123456782);
        // The stored id is shown in the same three-digit grouping as typed input.
        assertEquals("123 456 782", input.getText());
        assertFalse(save.isEnabled());

        input.setText("");
        // Empty input gives null, which is kept apart from the -1 of an invalid number.
        assertNull(view.getLoyaltyId());
    }
}
