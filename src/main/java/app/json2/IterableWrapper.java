package app.json2;

import java.util.Iterator;

/**
 * Wraps an {@link #iterable}, delegating iteration, equality and string form to it
 */
public final class IterableWrapper<T> implements Iterable<T> {

    private final Iterable<T> iterable;

    /**
     * @param iterable An iterable to be wrapped. Cannot be null
     * @param <T>      The type of elements the iterable will contain
     * @return An iterable implementation wrapping the given {@code iterable} argument. Cannot return null
     */
    public static <T> IterableWrapper<T> of(final Iterable<T> iterable) {
        // Null is rejected here, so iterator and toString always have a delegate. The null
        // branches in equals and hashCode never trigger.
        if (null == iterable) {
            throw new NullPointerException("The iterable parameter cannot be null");
        }
        return new IterableWrapper<T>(iterable);
    }

    private IterableWrapper(final Iterable<T> iterable) {
        this.iterable = iterable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only to another IterableWrapper with an equal wrapped iterable, never to a bare
        // iterable.
        if (null == o || getClass() != o.getClass()) return false;

        IterableWrapper wrapper = (IterableWrapper) o;

        return (null != iterable) ? iterable.equals(wrapper.iterable) : (null == wrapper.iterable);
    }

    @Override
    public int hashCode() {
        // Uses the wrapped iterable's hash, consistent with equals.
        return (null != iterable) ? iterable.hashCode() : 0;
    }

    @Override
    public Iterator<T> iterator() {
        return iterable.iterator();
    }

    @Override
    public String toString() {
        return iterable.toString();
    }
}
