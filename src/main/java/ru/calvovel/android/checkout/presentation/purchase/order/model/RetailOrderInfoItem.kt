/*
 * Wraps one retail order (number, weight, optional pickup point and customer, price) as an adapter
 * list item identified by its order number.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import ru.calvovel.android.checkout.presentation.model.RetailPickupPointOrderItemUiModel
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.requestorder.domain.model.RetailCustomer

data class RetailOrderInfoItem(
    val retailOrderNumber: Long,
    val orderWeight: Float,
    val pickupPointUiModel: RetailPickupPointOrderItemUiModel?,
    val customer: RetailCustomer?,
    val price: Float,
) : DelegateAdapterItem {
    /**
     * Two items built for the same retail order number report the same id.
     */
    override fun id(): Long {
        return retailOrderNumber
    }

    /**
     * Returning the data class itself means content comparison covers all five constructor fields.
     */
    override fun content(): Any {
        return this
    }

}
