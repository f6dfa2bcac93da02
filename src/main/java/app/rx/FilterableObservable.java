package app.rx;

import io.reactivex.g_2;

/**
 * Implementers decide in filter whether a given value is accepted.
 */
public interface FilterableObservable<T> extends g_2<T> {
    boolean filter(T value);
}
