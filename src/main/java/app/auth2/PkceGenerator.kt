/*
 * Produces a one-time verifier and its derived challenge. generateChallenge replaces the stored
 * verifier with a new one from 32 secure random bytes, base64url-encoded without padding (43
 * characters). It then returns the SHA-256 of that verifier's ASCII bytes in the same encoding.
 * Read verifier after calling generateChallenge; each later call overwrites it.
 */
package app.auth2

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

object PkceGenerator {
    /**
     * Shared across the process, and only replaced by generateChallenge.
     */
    var verifier: String = ""
        private set

    fun generateChallenge(): String {
        verifier = generateVerifier()
        return computeChallenge(verifier)
    }

    private fun computeChallenge(verifier: String): String {
        val bytes = verifier.toByteArray(Charset.forName("US-ASCII"))
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        val digest = messageDigest.digest()
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }

    private fun generateVerifier(): String {
        val secureRandom = SecureRandom()
        val bytes = ByteArray(32)
        secureRandom.nextBytes(bytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

}
