/*
 * Carries product data for a rating screen, split into a wine type and a non-wine type so callers
 * can branch on the class. Factory.create picks the type from the category code. Each type writes
 * itself to and reads itself from a Parcel using the same field order.
 */
package app.review

import android.os.Parcel
import android.os.Parcelable

import refinement.ProductCategory

sealed class ProductRatingItem : Parcelable {

    companion object Factory {

        /**
         * Returns [ForWine] for the wine category code and [ForNonWine] for anything else.
         */
        fun create(
            productName: String,
            productId: String,
            productImageUrl: String,
            starRating: Float,
            categoryCode: String?
        ): ProductRatingItem {
            // Any code other than the wine code, including null, yields ForNonWine.
            return if (categoryCode != ProductCategory.wine.code) {
                ForNonWine(
                    starRating = starRating,
                    productName = productName,
                    productId = productId,
                    productImageUrl = productImageUrl
                )
            } else {
                ForWine(
                    starRating = starRating,
                    productName = productName,
                    productId = productId,
                    productImageUrl = productImageUrl
                )
            }
        }
    }

    abstract val starRating: Float
    abstract val productName: String

    abstract val productId: String

    abstract val productImageUrl: String

    data class ForWine(
        override val starRating: Float,
        override val productName: String,
        override val productId: String,
        override val productImageUrl: String
    ) : ProductRatingItem() {

        /**
         * No file descriptors are written, so the flags value is 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match createFromParcel: the float first, then name, id and
         * image URL.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(starRating)
            dest.writeString(productName)
            dest.writeString(productId)
            dest.writeString(productImageUrl)
        }

        /**
         * Android finds the Parcelable creator through a static field named CREATOR, which naming
         * the companion this way provides.
         */
        companion object CREATOR : Parcelable.Creator<ForWine> {

            override fun createFromParcel(source: Parcel): ForWine {
                // Reads back in write order; a null string in the parcel makes the non-null
                // assertion throw.
                return ForWine(
                    starRating = source.readFloat(),
                    productName = source.readString()!!,
                    productId = source.readString()!!,
                    productImageUrl = source.readString()!!
                )
            }

            /**
             * Creates an array of the requested size with every slot null.
             */
            override fun newArray(size: Int) = arrayOfNulls<ForWine>(size)
        }
    }

    data class ForNonWine(
        override val starRating: Float,
        override val productName: String,
        override val productId: String,
        override val productImageUrl: String
    ) : ProductRatingItem() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same field order as ForWine; keep it in step with createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(starRating)
            dest.writeString(productName)
            dest.writeString(productId)
            dest.writeString(productImageUrl)
        }

        companion object CREATOR : Parcelable.Creator<ForNonWine> {

            override fun createFromParcel(source: Parcel): ForNonWine {
                // A null string in the parcel makes the non-null assertion throw.
                return ForNonWine(
                    starRating = source.readFloat(),
                    productName = source.readString()!!,
                    productId = source.readString()!!,
                    productImageUrl = source.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ForNonWine>(size)
        }
    }
}
