/*
 * Keeps a cart-level loyalty id in SharedPreferences and falls back to the signed-in account's id.
 * getIndex reads the stored int, and matches writes it. A stored -1 keeps the account id from
 * showing through after it was cleared.
 */
package app.cart

import android.content.SharedPreferences
import app.checkout.StoreSession

class LoyaltyIdStore(private val preferences: SharedPreferences) : SelectionState {
    override fun isValid(): Boolean {
            val editor = preferences.edit()
            // Removes the key and returns whether commit succeeded.
            return editor.remove("com.dalnotra.lcbo.preference.cart.loyalty_id").commit()
        }

    // -10 means nothing is stored, -1 means the id was cleared on purpose
    override fun getIndex(): Int? {
            // For example, a stored 42 returns 42, a missing key returns the account's loyaltyId
            // (or null), and a stored -1 returns null.
            val number = preferences.getInt("com.dalnotra.lcbo.preference.cart.loyalty_id", -10)
            return when {
                number == -10 -> {
                    StoreSession.getAccount()?.loyaltyId
                }

                number != -1 -> {
                    number
                }

                else -> {
                    null
                }
            }
        }

    override fun matches(index: Int?): Boolean {
        val loyaltyId = StoreSession.getAccount()?.loyaltyId
        return when {
            // Clearing while the account has an id stores -1 rather than removing the key, so
            // getIndex returns null and not the account id.
            loyaltyId != null && index == null -> {
                preferences.edit().putInt("com.dalnotra.lcbo.preference.cart.loyalty_id", -1).commit()
            }

            // With no account id, removing the key gives the same null result.
            index == null -> {
                preferences.edit().remove("com.dalnotra.lcbo.preference.cart.loyalty_id").commit()
            }

            else -> {
                preferences.edit().putInt("com.dalnotra.lcbo.preference.cart.loyalty_id", index).commit()
            }
        }
    }
}
