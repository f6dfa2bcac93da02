/*
 * Decides whether a given list position is accepted.
 */
package app.productlist;

public interface PositionFilter {
    boolean accept(int position);
}
