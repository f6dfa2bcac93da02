package app.rx;

import io.reactivex.h_2;

public interface SingleProvider<T> {
    /**
     * Implementers return their h_2 instance from single(), for callers.
     */
    h_2<T> single();
}
