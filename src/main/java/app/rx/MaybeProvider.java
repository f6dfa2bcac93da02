package app.rx;

import io.reactivex.l_2;

public interface MaybeProvider<T> {
    /**
     * Implementers return their l_2 instance from maybe(), for callers.
     */
    l_2<T> maybe();
}
