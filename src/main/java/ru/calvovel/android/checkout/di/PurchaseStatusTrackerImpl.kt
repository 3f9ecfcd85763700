/*
 * Implements PurchaseStatusTracker by forwarding each tracker call to exactly one of three
 * purchase-notification scenarios, reshaping the arguments on the way. The class keeps no state of
 * its own, so its methods carry no ordering requirement between them.
 */
package ru.calvovel.android.checkout.di

import ru.calvovel.android.checkout.data.worker.PurchaseCompleteAnalyticsWorker
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseCompleteScenario
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseFailedScenario
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseStartScenario
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.interaction.dependency.PurchaseStatusTracker

class PurchaseStatusTrackerImpl(
    private val notifyPurchaseStartScenario: NotifyPurchaseStartScenario,
    private val notifyPurchaseFailedScenario: NotifyPurchaseFailedScenario,
    private val notifyPurchaseCompleteScenario: NotifyPurchaseCompleteScenario,
) : PurchaseStatusTracker {

    override fun notifyPurchaseStart(itemId: Long, type: PurchaseItemType) {
        // The start scenario takes a list of ids, so the single id is wrapped: 42 becomes [42].
        notifyPurchaseStartScenario(listOf(itemId), type)
    }

    override fun notifyPurchaseFailed(itemId: Long, type: PurchaseItemType, cancelEitherError: Either<Unit, Int>) {
        // The type and the cancel-or-error value are passed through unchanged as named arguments.
        notifyPurchaseFailedScenario(itemId, purchaseItemType = type, cancelEitherError = cancelEitherError)
    }

    override fun notifyPurchaseComplete(itemId: Long, userId: Long, type: PurchaseItemType) {
        // This path has no order ids or extra analytics info to report, so it always passes an
        // empty map and the None variant.
        notifyPurchaseCompleteScenario(
            itemId = itemId,
            userId = userId,
            orderIds = emptyMap(),
            purchaseItemType = type,
            analyticAdditionalInfo = PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None)
    }
}
