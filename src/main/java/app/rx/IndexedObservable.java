/*
 * Combines IndexedSource with ih.c_2 and adds no members.
 */
package app.rx;

import ih.c_2;

public interface IndexedObservable<T> extends IndexedSource<T>, c_2 {
}
