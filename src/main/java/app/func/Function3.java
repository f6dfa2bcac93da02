/*
 * Three-parameter function type extending Kotlin's Function, declaring no method.
 */
package app.func;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {

}
