/*
 * Declares a selection that reports its validity, its index, and whether a given index matches.
 */
package app.cart;

public interface SelectionState {
    boolean isValid();

    boolean matches(Integer index);

    Integer getIndex();
}
