/*
 * Supplies an error message for a failed Aeroplan points balance lookup, plus a four-value
 * AlcoholCategory enum.
 */
package app.message

import app.extensions.isFrench
import java.util.Locale

object AeroplanMessages {

    enum class AlcoholCategory {
        BEER,
        WINE,
        SPIRITS,
        COOLERS,
    }

    /**
     * Picks French when the default locale at call time counts as French, else English; both texts
     * hold an HTML link.
     */
    fun getBalanceErrorMessage(): String {
        val language = Locale.getDefault()
        return when {
            language.isFrench() -> "Désolé, nous n'avons pas pu récupérer votre solde de points Aéroplan. " +
                "Vous pouvez <a href='#'>réessayer</a>."
            else -> "Sorry, we were unable to retrieve your Aeroplan points balance. You may <a href='#'>try again</a>."
        }
    }
}
