/*
 * Fills brace placeholders in order of appearance, not by name: "Hi {name}, {n} left" with "Ann"
 * and "3" gives "Hi Ann, 3 left".
 */
package app.ui

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Replace braces ("{foo}") in a string with provided arguments.
 */
fun String.replaceBraces(vararg args: String): String {
    val matcher = Pattern.compile("\\{[A-Z a-z0-9]+\\}").matcher(this)
    val stringBuffer = StringBuffer()
    var currentArgIndex = 0
    while (matcher.find()) {
        // quoteReplacement keeps $ and \ in arguments literal. There must be at least as many args
        // as matches, and extra args are ignored.
        matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(args[currentArgIndex++]))
    }
    matcher.appendTail(stringBuffer)
    return stringBuffer.toString()
}
