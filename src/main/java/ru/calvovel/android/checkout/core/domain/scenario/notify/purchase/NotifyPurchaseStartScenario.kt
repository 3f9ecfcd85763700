/*
 * Reports the start of a product purchase. It returns at once and, in a coroutine on the IO
 * dispatcher, first marks each notify id as in progress, then on the UI dispatcher calls
 * onPurchaseStart for each id through the delegates. The product overload takes the notify ids and
 * item type from the checkout item and forwards them.
 */
package ru.calvovel.android.checkout.core.domain.scenario.notify.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.domain.model.notifyIds
import ru.calvovel.android.checkout.core.domain.model.purchaseItemType
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchases.common.domain.usecase.AddBookInProgressUseCase

class NotifyPurchaseStartScenario(
    private val addBookInProgressUseCase: AddBookInProgressUseCase,
    private val notifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val applicationScope: CoroutineScope = GlobalScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    operator fun invoke(checkoutItem: CheckoutItem.Product) {
        invoke(
            notifyIds = checkoutItem.notifyIds,
            purchaseItemType = checkoutItem.purchaseItemType,
        )
    }

    operator fun invoke(
        notifyIds: List<Long>,
        purchaseItemType: PurchaseItemType,
    ) {
        // The work runs on applicationScope, GlobalScope by default, so it is not tied to the
        // caller's lifecycle.
        applicationScope.launch(
            coroutineDispatcherProvider.io(),
        ) {
            val delegates = notifyDelegatesWrapper.delegates
            delegates.removeNulled()

            // Ids are added one at a time, and all are in progress before any delegate hears of
            // the start.
            notifyIds.forEach { notifyId ->
                addBookInProgressUseCase.invoke(notifyId)
            }

            // Callbacks are switched to the UI dispatcher; each notify id triggers a separate
            // onPurchaseStart call.
            withContext(coroutineDispatcherProvider.ui()) {
                notifyIds.forEach { notifyId ->
                    delegates.forAllDo(
                        { delegate -> delegate.onPurchaseStart(notifyId, purchaseItemType) },
                    )
                }
            }
        }
    }
}
