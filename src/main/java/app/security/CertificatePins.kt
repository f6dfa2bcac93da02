/*
 * Holds the expected public-key pins; @JvmField makes the array a plain static field for Java
 * callers.
 */
package app.security

/**
 * Certificate pins (sha256 of the public key, base64) that the card tokenization client requires
 * of its service's host.
 */
object CertificatePins {
    @JvmField
    val BAMBORA_PINS = arrayOf(
        "sha256/J/WvP7eUPhuC5WqAPnwXY/llPsovKgoaMtYEypBdnak=",
        "sha256/yAsSYwA2rOPDKAWXY983sAczgoxvn/bQ9hxLf3rYyhE="
    )
}
