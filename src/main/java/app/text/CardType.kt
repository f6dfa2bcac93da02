/*
 * Guesses a card brand from a number string by testing prefixes in order: Amex first, then Visa,
 * then Mastercard.
 */
package app.text

/**
 * The card brands that payment takes, told apart by the leading digits of the number.
 */
enum class CardType {
    VISA, MASTER_CARD, AMEX, UNKNOWN;

    companion object {
        /**
         * Visa starts with 4, Mastercard with 51 to 55 or 2221 to 2720, Amex with 34 or 37; any
         * other number is UNKNOWN.
         */
        @JvmStatic
        fun detect(number: String): CardType = when {
            CreditCardNumber(number).isAmex() -> AMEX
            number.startsWith("4") -> VISA
            isMasterCard(number) -> MASTER_CARD
            else -> UNKNOWN
        }

        private fun isMasterCard(number: String): Boolean {
            // A non-numeric prefix gives false. For "2221…", the first two digits, 22, fail, but
            // the first four, 2221, pass. For "5", the value 5 is below 51, so it fails.
            val firstTwo = number.take(2).toIntOrNull() ?: return false
            val firstFour = number.take(4).toIntOrNull() ?: return false
            return firstTwo in 51..55 || firstFour in 2221..2720
        }
    }
}
