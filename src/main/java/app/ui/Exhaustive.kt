package app.ui

/**
 * Gives the receiver back. Written after a `when` used as a statement, it makes the compiler
 * require that every case is covered.
 */
val <T> T.exhaustive: T
    get() = this
