/*
 * Wraps a card number string and tells whether it begins with 34 or 37.
 */
package app.text

data class CreditCardNumber (private val number: String) {

    /**
     * Only the first two characters count, so a number with leading spaces gives false.
     */
    fun isAmex(): Boolean {
        return number.startsWith("34") || number.startsWith("37")
    }

    companion object

}
