/*
 * Binds an order type code into a split cart row. The code picks a FulfillmentOption, whose
 * description and label resource fill the row. Tapping the change-all button passes that same code
 * back to the constructor's callback.
 */
package app.cart2

import adapter.ItemAdapter as ViewTypeBinder
import android.view.View
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.lcbo.R
import app.listeners.LabelProvider
import killswitch.KillSwitchManager

class OrderTypeAdapter(private val stringProvider: LabelProvider, private val onChangeAllOrderTypeClickedListener: (OrderTypeCode) -> Unit) :
    ViewTypeBinder<OrderTypeCode, OrderTypeViewHolder>(OrderTypeCode::class.java) {
    override fun getLayoutId(): Int {
        return R.layout.item_split_cart_sla
    }

    override fun bind(orderTypeCode: OrderTypeCode, viewHolder: OrderTypeViewHolder) {
        val fulfillmentOption = when (orderTypeCode)  {
            OrderTypeCode.SAME_DAY_PICKUP -> FulfillmentOption.SAME_DAY_PICKUP
            OrderTypeCode.SHIP_TO_STORE -> FulfillmentOption.SHIP_TO_STORE
            OrderTypeCode.SHIP_TO_HOME -> FulfillmentOption.SHIP_TO_HOME
        }

        // description is a mutable field on a shared enum constant, so this shows whatever was
        // last assigned to it, or empty text while it is null.
        viewHolder.setDescription(fulfillmentOption.description)

       // With the click-collect kill switch on, only the home-shipping row hides its button, since
       // that is the one offering store pickup; the else branch also makes the button visible
       // again on a reused holder.
       if (KillSwitchManager.isClickCollectKillSwitchOn() && fulfillmentOption.labelResId == R.string.change_to_store_pickup_cta) {
           viewHolder.hideChangeAllButton()
       } else {
           viewHolder.setChangeAllButtonText(stringProvider.getLabel(fulfillmentOption.labelResId))
       }

        // The listener is attached even when the button is hidden, and the lambda captures this
        // row's code.
        viewHolder.setChangeAllClickListener(View.OnClickListener {
            onChangeAllOrderTypeClickedListener(orderTypeCode)
        })
    }

    override fun createViewHolder(view: View): OrderTypeViewHolder {
        return OrderTypeViewHolder(view)
    }
}
