/*
 * Marks a purchase as started. A coroutine is launched on the application scope with the IO
 * dispatcher, so invoke returns before the work finishes. It adds each notify id to the
 * in-progress set, then calls onPurchaseStart for each id on every delegate, on the UI dispatcher.
 * The product overload takes the ids and item type from the checkout item.
 */
package ru.calvovel.android.checkout.domain.scenario.notify.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getNotifyIds
import ru.calvovel.android.checkout.domain.model.getPurchaseItemType
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchasecommon.domain.usecase.AddBookInProgressUseCase

class NotifyPurchaseStartScenario(
    private val addBookInProgressUseCase: AddBookInProgressUseCase,
    private val delegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val applicationScope: CoroutineScope = GlobalScope,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {

    operator fun invoke(
        checkoutItem: CheckoutItem.Product,
    ) = invoke(
        notifyIds = checkoutItem.getNotifyIds(),
        purchaseItemType = checkoutItem.getPurchaseItemType(),
    )

    operator fun invoke(
        notifyIds: List<Long>,
        purchaseItemType: PurchaseItemType,
    ) {
        applicationScope.launch(dispatcherProvider.io()) {
            val purchaseNotifyDelegatesHolder = delegatesWrapper.delegates.apply {
                removeNulled()
            }
            // All ids are added before any delegate hears of the start, so a delegate that checks
            // progress already finds them there.
            notifyIds.forEach { addBookInProgressUseCase(it) }
            withContext(dispatcherProvider.ui()) {
                // With an empty notifyIds list, nothing is added and no delegate is called.
                notifyIds.forEach { id ->
                    purchaseNotifyDelegatesHolder.forAllDo { delegate ->
                        delegate.onPurchaseStart(id, purchaseItemType)
                    }
                }
            }
        }
    }
}
