/*
 * Common abstract base for refinement rows; it adds nothing beyond RecyclerView.ViewHolder.
 */
package app.refinements

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
