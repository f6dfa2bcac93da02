/*
 * Builds a main-thread dispatcher from an asynchronous main-looper Handler, obtained through a
 * reflective call to Handler.createAsync; with async false, createHandler instead returns a plain
 * Handler.
 */
@file:JvmName("ChoreographerHolder")

package app.choreo

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

// Null when no handler can be created for the main looper
@JvmField
val dispatcher: HandlerDispatcher? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        // createAsync is static, so invoke gets null as its receiver.
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    } else {
        Handler(looper)
    }
}
