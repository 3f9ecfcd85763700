/*
 * Reports a cancelled or failed purchase. The work runs in a coroutine launched on the application
 * scope with the IO dispatcher, so invoke returns before any of it is done. That coroutine logs
 * the outcome, records a payment-failed analytics event, closes the progress dialog and clears the
 * notify ids from the in-progress set. It then switches to the UI dispatcher to tell the delegates
 * about each id. A Left value means cancellation and a Right value carries an error code.
 */
package ru.calvovel.android.checkout.domain.scenario.notify.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getDesiredProduct
import ru.calvovel.android.checkout.domain.model.getNotifyIds
import ru.calvovel.android.checkout.domain.model.getPurchaseItemType
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchasecommon.domain.usecase.RemoveItemInProgressUseCase

class NotifyPurchaseFailedScenario(
    private val analytics: AppAnalytics,
    private val purchaseUiManager: PurchaseUiManager,
    private val removeItemInProgressUseCase: RemoveItemInProgressUseCase,
    private val delegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val commonDependencyProvider: CommonDependencyProvider,
    private val logger: Logger,
    private val applicationScope: CoroutineScope = GlobalScope,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {

    /**
     * Takes the item id, notify ids and item type from the checkout product, then hands off to the
     * id-based overload.
     */
    operator fun invoke(
        checkoutItem: CheckoutItem.Product,
        cancelEitherError: Either<Unit, Int>,
    ) = invoke(
        itemId = checkoutItem.getDesiredProduct().itemId(),
        notifyIds = checkoutItem.getNotifyIds(),
        purchaseItemType = checkoutItem.getPurchaseItemType(),
        cancelEitherError = cancelEitherError
    )

    /**
     * Unless notifyIds is given, only the item's own id is cleared and reported to the delegates.
     */
    operator fun invoke(
        itemId: Long,
        notifyIds: List<Long> = listOf(itemId),
        purchaseItemType: PurchaseItemType,
        cancelEitherError: Either<Unit, Int>,
    ) {
        applicationScope.launch(dispatcherProvider.io()) {
            // removeNulled is called on the holder before anything else, so the later forAllDo
            // works on the pruned set.
            val purchaseNotifyDelegatesHolder = delegatesWrapper.delegates.apply {
                removeNulled()
            }
            when (cancelEitherError) {
                is Either.Left -> logger.d("Notify Purchase cancel.")
                is Either.Right -> logger.d("Notify Purchase fail ${cancelEitherError.value}. Item id - $itemId")
            }
            analytics.onPaymentFailed(
                itemId,
                cancelEitherError,
                true,
                purchaseItemType,
            )
            purchaseUiManager.closeProgressDialog()
            // The ids leave the in-progress set before any delegate is told, so a delegate that
            // checks progress during onPurchaseFail no longer finds them.
            removeItemInProgressUseCase(notifyIds)
            withContext(dispatcherProvider.ui()) {
                // Every id goes to every delegate, so two notify ids and three delegates make six
                // onPurchaseFail calls.
                notifyIds.forEach { id ->
                    purchaseNotifyDelegatesHolder.forAllDo { delegate -> delegate.onPurchaseFail(id, purchaseItemType) }
                }
            }
            // Only a cancellation turns the block-dialog flag off on the extended UI; after an
            // error with a code, the flag is left unchanged.
            if (cancelEitherError is Either.Left) {
                commonDependencyProvider.provideExtendedUi().setBlockDialogManager(false)
            }
        }
    }
}
