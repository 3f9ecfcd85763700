/*
 * Adapts purchase listener callbacks into purchase events on the holder. Each callback wraps its
 * item id and type in the matching event and sends it through sendPurchaseEvent, with no filtering
 * and no state of its own.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseListener

class GlobalListenersHolderImplPurchaseDelegateClosure2x1(private val impl: GlobalListenersHolderImpl): PurchaseListener {

    /**
     * Start, complete and failed map one to one onto the events of the same name.
     */
    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
        impl.sendPurchaseEvent(
            PurchaseObserverEvent.OnPurchaseStart(
                itemId = itemId,
                type = type
            )
        )
    }

    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        impl.sendPurchaseEvent(
            PurchaseObserverEvent.OnPurchaseComplete(
                itemId = itemId,
                type = type
            )
        )
    }

    override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {
        impl.sendPurchaseEvent(
            PurchaseObserverEvent.OnPurchaseFailed(
                itemId = itemId,
                type = type
            )
        )
    }
}
