/*
 * Carries the product and rating summary shown at the top of the all-reviews list, and is
 * Parcelable so it can cross Android component boundaries. writeToParcel and createFromParcel must
 * use the same field order: four strings, three nested parcelables, two ints, then the sort.
 */
package app.reviews3

import android.os.Parcel
import android.os.Parcelable
import app.reviews2.AverageRating
import app.reviews2.RatingDistribution as RatingDistribution2
import app.reviews2.ReviewSort
import app.reviews2.TotalReviews

data class AllReviewsHeaderData(
        val productId: String,
        val productImageUrl: String,
        val productName: String,
        val liquorTypeId: String,
        val averageRating: AverageRating,
        val totalReviews: TotalReviews,
        val ratingDistribution: RatingDistribution2,
        val recommendedCount : Int,
        val notRecommendedCount : Int,
        val sortOrder: ReviewSort) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(productImageUrl)
        out.writeString(productName)
        out.writeString(liquorTypeId)
        averageRating.writeToParcel(out, flags)
        totalReviews.writeToParcel(out, flags)
        ratingDistribution.writeToParcel(out, flags)
        out.writeInt(recommendedCount)
        out.writeInt(notRecommendedCount)
        // The sort is written by its enum constant name. On read, valueOf throws if that name no
        // longer matches a constant.
        out.writeString(sortOrder.name)
    }

    class AllReviewsHeaderDataCreator : Parcelable.Creator<AllReviewsHeaderData> {

        /**
         * Reads fields in exactly the order they were written. Each !! throws if that string was
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel) = AllReviewsHeaderData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AverageRating.CREATOR.createFromParcel(parcel),
            TotalReviews.CREATOR.createFromParcel(parcel),
            RatingDistribution2.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            ReviewSort.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<AllReviewsHeaderData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllReviewsHeaderData> = AllReviewsHeaderDataCreator()
    }
}
