package app.rx;

/**
 * A source of values of type T; IndexedSource adds lookup by column.
 */
public interface ValueSource<T> {
}
