/*
 * Supplies a Maybe of T on demand through maybe().
 */
package app.rx;

import io.reactivex.Maybe;

public interface MaybeProvider<T> {
    Maybe<T> maybe();
}
