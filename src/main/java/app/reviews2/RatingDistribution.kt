/*
 * Parcelable holder for the count of ratings at each star level from one to five.
 */
package app.reviews2

import android.os.Parcel
import android.os.Parcelable

/**
 * Value object representing the distribution of ratings
 */
data class RatingDistribution(
    val oneStarCount: Int,
    val twoStarsCount: Int,
    val threeStarsCount: Int,
    val fourStarsCount: Int,
    val fiveStarsCount: Int
) : Parcelable {

    /**
     * Counts are written in one-to-five order and createFromParcel reads them back in that same
     * order, so reordering either side would scramble them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(oneStarCount)
        out.writeInt(twoStarsCount)
        out.writeInt(threeStarsCount)
        out.writeInt(fourStarsCount)
        out.writeInt(fiveStarsCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RatingDistribution> {
        /**
         * Named arguments still evaluate in the listed order, which is what keeps each read
         * matched to writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = RatingDistribution(
            oneStarCount = parcel.readInt(),
            twoStarsCount = parcel.readInt(),
            threeStarsCount = parcel.readInt(),
            fourStarsCount = parcel.readInt(),
            fiveStarsCount = parcel.readInt()
        )

        override fun newArray(size: Int): Array<RatingDistribution?> = arrayOfNulls(size)
    }
}
