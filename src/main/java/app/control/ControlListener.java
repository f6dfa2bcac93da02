/*
 * It has one abstract method, so a Java or Kotlin lambda can serve as the listener.
 */
package app.control;

/**
 * Told, each time a control changes, whether that control now holds a valid value.
 */
public interface ControlListener {

    void onUpdate(boolean isValid);
}
