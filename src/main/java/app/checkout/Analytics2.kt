/*
 * Provides static event-logging hooks; both method bodies are empty, so calls have no effect.
 */
package app.checkout

object Analytics2 {

    @JvmStatic
    fun logEvent(eventName: String) {}

    @JvmStatic
    fun logEventEnd(eventName: String) {}
}
