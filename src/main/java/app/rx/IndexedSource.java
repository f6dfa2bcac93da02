/*
 * ValueSource that also maps a column number to an index.
 */
package app.rx;

public interface IndexedSource<T> extends ValueSource<T> {
    int index(int column);
}
