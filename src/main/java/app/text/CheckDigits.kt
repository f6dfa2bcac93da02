/*
 * Validates nine-entry number lists with a Luhn-style check digit, and offers small formatting and
 * parsing helpers for numbers and digit strings. It also reads the "custom:ffp" claim from an
 * OAuth token's ID token.
 */
package app.text

import app.extensions.toDigits
import net.openid.appauth.TokenResponse
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.Base64

object CheckDigits {
    private fun List<Int>.isValidCheckDigit(): Boolean {
        val input = this

        // Anything other than exactly nine entries fails before any sum is taken.
        if (input.size != 9) return false
        return (input.size - 1).let { last ->
            // The last entry is the check digit and is left out of the sum
            var checkSum = input.filterIndexed { idx, _ -> idx < last && idx % 2 == 0 }.sumOf { it.toDigits().sum() }
            // Odd positions are doubled before their toDigits values are summed, while even
            // positions are summed undoubled.
            checkSum += input.filterIndexed { idx, _ -> idx < last && idx % 2 != 0 }.sumOf { (it * 2).toDigits().sum() }

            // The outer % 10 maps a sum ending in 0 to 0: a checkSum of 38 gives (10 - 8) % 10 =
            // 2, and 40 gives 0 rather than 10.
            val lastPassedCheck = (10 - checkSum % 10) % 10

            lastPassedCheck == input.last()
        }
    }

    fun sum(u1: Int, u2: Int): String {
        return (u1 + u2).toString()
    }

    /**
     * Loyalty points with thousands separators: 12345 gives "12,345"; no points give "0".
     */
    fun formatPoints(points: Int?): String = "%,d".format(points ?: 0)

    fun Int?.toStringOrEmpty() = this?.toString() ?: ""

    /**
     * All whitespace is removed first, so "1 234" parses as 1234; non-digits or values beyond Int
     * range give null.
     */
    fun parseIntOrNull(text: String): Int? {
        val stripped = text.stripWhitespace()
        return try {
            stripped.toInt()
        } catch (e: NumberFormatException) {
            null
        }
    }

    private fun String.stripWhitespace() = replace("\\s".toRegex(), "")

    fun Int.formatGrouped() = "$this".chunked(3).joinToString(" ")

    fun Int.isValidNumber(): Boolean {
        if (this <= 0) return false

        // Zero and negative numbers are rejected before their digits are checked.
        return toDigits().isValidCheckDigit()
    }

    // Only allows digits and spaces
    fun isValidDigitString(raw: String): Boolean = mutableListOf<Int>().let {
        // The return inside this inline forEach leaves isValidDigitString itself, so any character
        // other than a digit or space rejects the whole string.
        raw.forEach { c ->
            when {
                c.isDigit() -> it += c.digitToInt()
                c == ' ' -> { }//continue
                else -> return false
            }
        }

        // The collected digits must then number exactly nine and pass the check digit.
        it.toList().isValidCheckDigit()
    }

    fun extractCustomField(resp: TokenResponse): String {
        val idToken = resp.idToken
        val base64EncodedBody = idToken?.split(".")?.get(1)
        // Reads the second dot-separated segment of the ID token, which is base64url.
        val body = Base64.getUrlDecoder().decode(base64EncodedBody)

        val stringBody = String(body!!, Charset.forName("UTF-8"))
        val jsonResponse = JSONObject(stringBody)
        // JSONObject.get throws JSONException when the claim is absent; a present claim is
        // returned as its string form.
        return jsonResponse["custom:ffp"].toString()
    }
}
