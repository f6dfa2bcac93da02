/*
 * Event holding a position, a QuantityAction and an optional label, all private.
 */
package app.holders

import app.model.ApiError
import com.dalnotra.lcbo.common.views.QuantityAction

class ViewTypeEvent(private val position: Int, private val viewType: QuantityAction, private val label: String?) : ApiError()
