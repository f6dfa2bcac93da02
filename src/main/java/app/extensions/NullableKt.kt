/*
 * Null-guard helpers that run a callback only when the values are present; applyIfNotNull returns
 * the receiver so calls can be chained.
 */
package app.extensions

inline fun <T, V : Any> T.applyIfNotNull(value: V?, callback: (T, V) -> Unit): T {
    value?.let { callback(this, it) }
    return this
}

inline fun <T1, T2> applyIfBothNotNull(param1: T1?, param2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (param1 != null && param2 != null) {
        return bothNotNull(param1, param2)
    }
}
