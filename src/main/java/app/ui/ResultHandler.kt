/*
 * Both methods return their argument; handle and consume differ only by name.
 */
package app.ui

/**
 * Takes the value of a `when` used as an expression, so that the compiler holds the `when` to
 * cover every case; the value is handed back unchanged.
 */
object ResultHandler {

    @JvmStatic
    fun <T> handle(result: T): T = result

    @JvmStatic
    fun <T> consume(result: T): T = result
}
