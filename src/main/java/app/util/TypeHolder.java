/*
 * Abstract generic class with no members beyond its type parameter T.
 */
package app.util;

public abstract class TypeHolder<T> {
}
