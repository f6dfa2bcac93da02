/*
 * Returns a label string for an integer id.
 */
package app.listeners;

public interface LabelProvider {
    public String getLabel(int id);
}
