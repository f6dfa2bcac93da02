/*
 * Holds one string value, readable through a final getter.
 */
package app.products.adapters;

public class TextHolder {
    private String text;

    public final String getText() {
        return this.text;
    }
}
