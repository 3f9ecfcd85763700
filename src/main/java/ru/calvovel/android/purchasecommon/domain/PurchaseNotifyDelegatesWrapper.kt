/*
 * Keeps a DelegatesHolder of purchase callbacks that, from construction on, includes one
 * forwarding each event to the global PurchaseObserver. Other listeners are added and removed
 * through addDelegate and removeDelegate, and the holder itself is exposed through the delegates
 * property.
 */
package ru.calvovel.android.purchasecommon.domain

import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseObserver

class PurchaseNotifyDelegatesWrapper {
    private val delegatesHolder = DelegatesHolder<PurchaseNotifyDelegate>()

    val delegates: DelegatesHolder<PurchaseNotifyDelegate>
        get() = delegatesHolder

    /**
     * Adapter that maps each callback one-to-one onto the matching PurchaseObserver notify method.
     */
    private val purchaseObserver = object : PurchaseNotifyDelegate {
        private val observer = PurchaseObserver

        override fun onPurchaseComplete(
            itemId: Long,
            type: PurchaseItemType,
        ) {
            observer.notifyPurchaseComplete(itemId, type)
        }

        override fun onPurchaseFail(
            itemId: Long,
            type: PurchaseItemType,
        ) {
            observer.notifyPurchaseFailed(itemId, type)
        }

        override fun onPurchaseStart(
            itemId: Long,
            type: PurchaseItemType,
        ) {
            observer.notifyPurchaseStart(itemId, type)
        }
    }

    /**
     * Registering here means a new wrapper already reports to PurchaseObserver before any caller
     * adds a delegate.
     */
    init {
        addDelegate(purchaseObserver)
    }

    fun addDelegate(delegate: PurchaseNotifyDelegate) {
        delegatesHolder.add(delegate)
    }

    fun removeDelegate(delegate: PurchaseNotifyDelegate) {
        delegatesHolder.remove(delegate)
    }
}
