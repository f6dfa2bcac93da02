package app.rx;

import io.reactivex.f_2;

public interface FlowableProvider<T> {
    /**
     * Implementers return their f_2 instance from flowable(), for callers.
     */
    f_2<T> flowable();
}
