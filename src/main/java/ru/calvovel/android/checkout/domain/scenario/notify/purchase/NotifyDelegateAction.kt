package ru.calvovel.android.checkout.domain.scenario.notify.purchase

import ru.calvovel.android.core.helpers.DelegatesHolder
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegate

/**
 * Tells one purchase listener that the item with [purchasedItemId] was bought.
 */
class NotifyDelegateAction(
    val purchasedItemId: Long,
    val purchaseItemType: PurchaseItemType,
) : DelegatesHolder.Action<PurchaseNotifyDelegate> {
    override fun call(delegate: PurchaseNotifyDelegate) {
        delegate.onPurchaseComplete(purchasedItemId, purchaseItemType)
    }
}
