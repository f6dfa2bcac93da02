/*
 * Wraps a review count that can be formatted into a localized label and sent through a Parcel.
 */
package app.reviews2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.replaceBraces
import com.dalnotra.lcbo.R

data class TotalReviews(val value: Int) : Parcelable {
    fun formatCountLabel(context: Context): String =
        context.getString(R.string.review_count).replaceBraces(value.toString())

    /**
     * Writes only the Int, which createFromParcel reads back with readInt.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TotalReviews> {
            override fun createFromParcel(parcel: Parcel) = TotalReviews(parcel.readInt())
            // Elements start as null; the caller fills the array.
            override fun newArray(size: Int) = arrayOfNulls<TotalReviews>(size)
        }
    }
}
