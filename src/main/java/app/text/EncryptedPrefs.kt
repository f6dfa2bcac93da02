/*
 * Wraps one EncryptedSharedPreferences file with typed read and write helpers. init must run
 * first, because every other method uses the lateinit sharedPreferences and would throw
 * UninitializedPropertyAccessException before it is set. Writes use commit(), which blocks until
 * the value is stored and returns whether that succeeded.
 */
package app.text

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object EncryptedPrefs {
    private lateinit var sharedPreferences: SharedPreferences
    fun getBoolean2(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun getInt2(key: String, default: Int): Int {
        return sharedPreferences.getInt(key, default)
    }

    fun getString3(key: String): String {
        val str = sharedPreferences.getString(key, "")!!

        return str
    }

    // Opens the encrypted preferences file, using a master key that is created on first use.
    fun init(context: Context) {

            val key =
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            // Key names use the deterministic AES256_SIV scheme so lookups by name still work, and
            // values use AES256_GCM; calling init again replaces the instance.
            sharedPreferences = EncryptedSharedPreferences.create(
                "lcbo_preferences",
                key,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
    }

    /**
     * A null value deletes the key, so a later getInt2 returns the caller's default.
     */
    fun putIntOrRemove(key: String, intValue: Int?): Boolean {
        return if (intValue != null) {
            sharedPreferences.edit().putInt(key, intValue).commit()
        } else {
            sharedPreferences.edit().remove(key).commit()
        }
    }

    fun putString2(key: String, stringValue: String): Boolean {

        return sharedPreferences.edit().putString(key, stringValue).commit()
    }
    fun putBoolean2(key: String, booleanValue: Boolean): Boolean {

        return sharedPreferences.edit().putBoolean(key, booleanValue).commit()
    }

}
