package app.text

/**
 * The card tokenization service's answer: the token that stands for the card in the order.
 */
data class CreditCardToken(val token: String?)
