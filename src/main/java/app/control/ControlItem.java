/*
 * Contract for an input wrapper that a ControlGroup tracks and validates.
 */
package app.control;

public interface ControlItem {

    void reset();
    Object getControl();
    boolean isValid();
    void attach(ControlListener listener);

}
