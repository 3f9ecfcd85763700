/*
 * Converts a one-time checkout product into the purchase set type that RequestPurchaseSetUseCase
 * sends to its repository. Purchased ids and sequence, podcast or webtoon ids are narrowed from
 * Long to Int, and product kinds with no mapping yield null.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getAllPurchasedIds
import ru.calvovel.android.checkout.purchaseset.PurchaseSetTypeDomain

internal fun toPurchaseSetType(time: CheckoutItem.Product.OneTime): PurchaseSetTypeDomain? {
    // Branches are tried top to bottom, so the Webtoon case is matched before the general Art
    // branch. PaperBook and BriviTo give null, which the use case turns into a Timeout failure.
    return when(time) {
        is CheckoutItem.Product.OneTime.Bulk.Sequence -> PurchaseSetTypeDomain.Series(
            artList = time.getAllPurchasedIds().map(Long::toInt),
            sequenceId = time.sequenceId.toInt(),
            artType = time.aType
        )
        is CheckoutItem.Product.OneTime.Bulk.Podcast -> PurchaseSetTypeDomain.Podcast(
            artList = time.getAllPurchasedIds().map(Long::toInt),
            podcastId = time.podcastId.toInt()
        )
        is CheckoutItem.Product.OneTime.Art.Webtoon -> PurchaseSetTypeDomain.Webtoon(
            webtoonId = time.artId.toInt()
        )
        is CheckoutItem.Product.OneTime.Art -> PurchaseSetTypeDomain.ArtList(
            artList = time.getAllPurchasedIds().map(Long::toInt)
        )
        is CheckoutItem.Product.OneTime.PaperBook -> null
        is CheckoutItem.Product.OneTime.BriviTo -> null
    }
}
