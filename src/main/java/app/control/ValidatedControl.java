/*
 * Wraps an input control with an ordered list of validators, each of which returns an int code
 * where 0 means pass. isValid reads the value once through readValue and runs the validators in
 * the order they were added, stopping at the first nonzero code. reset detaches the listener and
 * drops the control.
 */
package app.control;

import java.util.ArrayList;
import java.util.List;

public abstract class ValidatedControl<InputControl, DataType> implements ControlItem {


    private List<Validator<DataType>> validators = new ArrayList<>();
    private InputControl control;

    @SafeVarargs
    protected ValidatedControl(InputControl inputControl,
                            Validator<DataType>... initValidators){
        control = inputControl;
        for (Validator<DataType> validator : initValidators) {
            addValidator(validator);
        }
    }

    public void reset(){
        this.attach(null);
        control = null;
    }

    public Object getControl(){
        return control;
    }

    public boolean isValid() {
        return runValidators() == 0;
    }

    public void addValidator(Validator<DataType> validator){
        validators.add(validator);
    }

    protected InputControl getInputControl(){
        return control;
    }

    protected abstract DataType readValue();

    /**
     * Returns 0 when no validators are registered, so a control with no validators is always
     * valid.
     */
    protected final int runValidators() {
        int result = 0;
        DataType value = readValue();
        for (Validator<DataType> validator : validators) {
            result = validator.check(value);
            if(result != 0) break;
        }
        return result;
    }

}
