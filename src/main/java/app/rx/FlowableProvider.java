/*
 * Supplies a Flowable of T on demand through flowable().
 */
package app.rx;

import io.reactivex.Flowable;

public interface FlowableProvider<T> {
    Flowable<T> flowable();
}
