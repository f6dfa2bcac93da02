/*
 * Two-argument function type returning R, extending Kotlin's Function.
 */
package app.func;

import kotlin.Function;

public interface Function2<P1, P2, R> extends Function<R> {

    R apply(P1 p1, P2 p2);

}
