/*
 * Parcelable value wrapper for an average rating, offering half-step rounding and one-decimal text
 * formatting.
 */
package app.reviews2

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

/**
 * Value object representing the average rating
 */
data class AverageRating(val value: Float) : Parcelable {

    val roundedValue: Float
        get() {
            val baseValue = value.toInt().toFloat()
            // Adds 0.5 only when rounding goes up, so for positive values 3.7 gives 3.5 and 3.2
            // gives 3.0, never above the value.
            return baseValue + if (value.roundToInt() > value) 0.5f else 0f
        }

    fun formatValue(): String {
      // No locale is passed, so the default locale decides the decimal separator.
      return java.lang.String.format("%.1f", value)
    }

    companion object CREATOR : Parcelable.Creator<AverageRating> {
        override fun createFromParcel(parcel: Parcel): AverageRating {
            return AverageRating(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<AverageRating?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(value)
    }

    override fun describeContents(): Int = 0
}
