/*
 * Asks the purchase set repository for a purchase set id that covers the items of a one-time
 * product checkout. All purchased ids are collected and converted to Int. The checkout kind then
 * picks which repository request runs and which extra id it gets, and the result or failure is
 * returned unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getAllPurchasedIds
import ru.calvovel.android.checkout.parts.payments.websitelitres.purchaseset.PurchaseSetFailure
import ru.calvovel.android.checkout.parts.payments.websitelitres.purchaseset.PurchaseSetRepository
import ru.calvovel.android.core.utils.Either

class RequestPurchaseSetUseCase(
    private val paymentRepository: PurchaseSetRepository
) {
    suspend operator fun invoke(checkoutItem: CheckoutItem.Product.OneTime): Either<PurchaseSetFailure, Int> {
        // Every branch receives this same list, so the ids are converted once, before dispatch.
        val allPurchasedIds = checkoutItem.getAllPurchasedIds().map { it.toInt() }
        // With no else branch, this returned when must match every OneTime subtype. Art sends only
        // the list, a podcast adds its podcastId, and a sequence sends sequenceId as firstClassId
        // along with its aType.
        return when (checkoutItem) {
            is CheckoutItem.Product.OneTime.Art -> paymentRepository.requestArtListPurchaseSetId(
                allPurchasedItemsIds = allPurchasedIds,
            )

            is CheckoutItem.Product.OneTime.Bulk.Podcast -> paymentRepository.requestPodcastPurchaseSetId(
                allPurchasedItemsIds = allPurchasedIds,
                podcastId = checkoutItem.podcastId.toInt()
            )

            is CheckoutItem.Product.OneTime.Bulk.Sequence -> paymentRepository.requestSeriesPurchaseSetId(
                allPurchasedItemsIds = allPurchasedIds,
                firstClassId = checkoutItem.sequenceId.toInt(),
                audioType = checkoutItem.aType
            )
        }
    }
}
