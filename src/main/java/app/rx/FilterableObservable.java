/*
 * Observable source that can also test each value with filter.
 */
package app.rx;

import io.reactivex.ObservableSource;

public interface FilterableObservable<T> extends ObservableSource<T> {
    boolean filter(T value);
}
