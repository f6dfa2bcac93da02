/*
 * Abstract holder whose only work is ButterKnife binding of the subclass's annotated fields to
 * itemView during construction.
 */
package listing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * Base of the product card rows: binds the row's views (its _ViewBinding) as it is built, so the
 * subclasses can use them in their own initialisers.
 */
abstract class CreateCollectionView(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
    }
}
