/*
 * Supplies a Single of T on demand through single().
 */
package app.rx;

import io.reactivex.Single;

public interface SingleProvider<T> {
    Single<T> single();
}
