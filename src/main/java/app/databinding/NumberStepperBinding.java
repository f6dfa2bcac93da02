/*
 * Gives typed access to a stepper control: delete, minus and plus containers, the minus and plus
 * icons, and the text that shows the amount. inflate builds the view from
 * R.layout.custom_number_stepper_view and passes it to bind. bind looks up all six children and
 * returns a binding only when each one is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class NumberStepperBinding {
    private final LinearLayout root;
    /**
     * The three controls are FrameLayout containers rather than Button widgets, and the minus and
     * plus icons are bound separately as ImageViews.
     */
    public final FrameLayout deleteButton;
    public final FrameLayout minusButton;
    public final ImageView minusIcon;
    public final FrameLayout plusButton;
    public final ImageView plusIcon;
    public final TextView stepperAmount;

    private NumberStepperBinding(LinearLayout root, FrameLayout deleteButton,
                                 FrameLayout minusButton, ImageView minusIcon, FrameLayout plusButton,
                                 ImageView plusIcon, TextView stepperAmount) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.minusButton = minusButton;
        this.minusIcon = minusIcon;
        this.plusButton = plusButton;
        this.plusIcon = plusIcon;
        this.stepperAmount = stepperAmount;
    }

    /**
     * Lookups follow field order, with the delete button first and the amount text last. id is
     * updated before each lookup, so a failure reports the first missing ID; for example, it
     * reports R.id.plusIcon when everything before it resolved.
     */
    public static NumberStepperBinding bind(View view) {
        int id = R.id.delete_button;
        FrameLayout deleteButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.delete_button);
        if (deleteButton != null) {
            id = R.id.minus_button;
            FrameLayout minusButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.minus_button);
            if (minusButton != null) {
                id = R.id.minusIcon;
                ImageView minusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.minusIcon);
                if (minusIcon != null) {
                    id = R.id.plus_button;
                    FrameLayout plusButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.plus_button);
                    if (plusButton != null) {
                        id = R.id.plusIcon;
                        ImageView plusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.plusIcon);
                        if (plusIcon != null) {
                            id = R.id.stepperAmount;
                            TextView stepperAmount = (TextView) ViewBindings.findChildViewById(view, R.id.stepperAmount);
                            if (stepperAmount != null) {
                                return new NumberStepperBinding((LinearLayout) view, deleteButton, minusButton,
                                        minusIcon, plusButton, plusIcon, stepperAmount);
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed null check. getResourceName turns the integer ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates against parent without attaching, so parent supplies the layout parameters, then
     * attaches only when asked. Passing attachToParent true with a null parent fails at addView.
     */
    public static NumberStepperBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.custom_number_stepper_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
