/*
 * Reports a cancelled or failed product purchase. It returns at once and does the work in a
 * coroutine on the IO dispatcher: log the outcome, send analytics, close the progress dialog,
 * clear the in-progress state for the notify ids, then hand a PurchaseFailCallback per id to the
 * delegates on the UI dispatcher. The product overload takes the item id, notify ids and item type
 * from the checkout item and forwards them to the id-based overload.
 */
package ru.calvovel.android.checkout.core.domain.scenario.notify.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.domain.model.desiredProduct
import ru.calvovel.android.checkout.core.domain.model.notifyIds
import ru.calvovel.android.checkout.core.domain.model.purchaseItemType
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchases.common.domain.usecase.RemoveItemInProgressUseCase

class NotifyPurchaseFailedScenario(
    private val analytics: AppAnalytics,
    private val purchaseUiManager: PurchaseUiManager,
    private val removeItemInProgressUseCase: RemoveItemInProgressUseCase,
    private val notifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val commonDependencyProvider: CommonDependencyProvider,
    private val logger: Logger,
    private val applicationScope: CoroutineScope = GlobalScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    operator fun invoke(
        checkoutItem: CheckoutItem.Product,
        cancelEitherError: Either<Unit, Int>,
    ) {
        invoke(
            itemId = checkoutItem.desiredProduct.itemId(),
            notifyIds = checkoutItem.notifyIds,
            purchaseItemType = checkoutItem.purchaseItemType,
            cancelEitherError = cancelEitherError,
        )
    }

    /**
     * When no notify ids are passed, only the item itself is notified: itemId 7 gives notifyIds
     * [7].
     */
    operator fun invoke(
        itemId: Long,
        notifyIds: List<Long> = listOf(itemId),
        purchaseItemType: PurchaseItemType,
        cancelEitherError: Either<Unit, Int>,
    ) {
        // Launching on applicationScope, which defaults to GlobalScope, keeps the work running
        // after the caller's own scope ends.
        applicationScope.launch(
            coroutineDispatcherProvider.io(),
        ) {
            val delegates = notifyDelegatesWrapper.delegates
            // The delegates are read and removeNulled is called once here, before any other step,
            // and that same collection is used for the callbacks below.
            delegates.removeNulled()

            // Left carries no payload and means cancellation; Right carries an Int error code,
            // logged with the item id.
            when (cancelEitherError) {
                is Either.Left -> logger.d("Notify Purchase cancel.")
                is Either.Right -> logger.d("Notify Purchase fail ${cancelEitherError.value}. Item id - $itemId")
            }
            analytics.onPaymentFailed(itemId, cancelEitherError, true, purchaseItemType)

            purchaseUiManager.closeProgressDialog()
            // In-progress entries are removed before delegates are called, so listeners already
            // see the items as no longer in progress.
            removeItemInProgressUseCase.invoke(notifyIds)

            // Delegate callbacks run on the UI dispatcher; once they finish, execution returns to
            // the IO dispatcher for the last step.
            withContext(coroutineDispatcherProvider.ui()) {
                notifyIds.forEach { notifyId ->
                    delegates.forAllDo(
                        PurchaseFailCallback(notifyId, purchaseItemType),
                    )
                }
            }
            // Only a cancellation resets the block-dialog flag to false; a failure with an error
            // code leaves it unchanged.
            if (cancelEitherError is Either.Left) commonDependencyProvider.provideExtendedUi().setBlockDialogManager(false)
        }
    }
}
