/*
 * Checks a value and returns an int code; ValidatedControl treats 0 as passing.
 */
package app.control;

public interface Validator<DataType> {

    int check(DataType value);
}
