/*
 * Holder for the loading row; it keeps no view references.
 */
package app.reviews3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AllReviewsLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
