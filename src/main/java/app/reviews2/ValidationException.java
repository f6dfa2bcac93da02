/*
 * Checked exception that carries only a message string.
 */
package app.reviews2;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
