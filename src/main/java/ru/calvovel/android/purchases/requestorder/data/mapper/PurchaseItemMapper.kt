/*
 * Builds the offer DTO that createOrder places in its request, choosing the offer by the item's
 * subtype.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.network.foundation.models.purchase.OfferDto

/**
 * Webtoon has its own offer, while Book, WebtoonChapter and TtsGift share OneArt with their artId.
 * TopUp maps to an offer that carries no id. A Series sends "audio" or "text" depending on whether
 * it is Audio or Text, and BriviTo sends both artId and tariffId.
 */
internal fun PurchaseItemDomain.toOfferDto(): OfferDto = when (this) {
    is PurchaseItemDomain.TopUp -> OfferDto.PutMoneyIntoAccountPurchaseOffer

    is PurchaseItemDomain.Product.OneTime.Art.Webtoon -> OfferDto.WebtoonPurchaseOffer(artId)

    is PurchaseItemDomain.Product.OneTime.Art.Book,
    is PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter,
    is PurchaseItemDomain.Product.OneTime.Art.TtsGift -> OfferDto.OneArt(artId)

    is PurchaseItemDomain.Product.Renewable -> OfferDto.SubscriptionProduct(tariffId)

    is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> OfferDto.PodcastCollection(
        podcastCollectionId
    )

    is PurchaseItemDomain.Product.OneTime.Bulk.Series -> OfferDto.Series(
        seriesId = seriesId,
        mediaType = when (this) {
            is PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio -> "audio"
            is PurchaseItemDomain.Product.OneTime.Bulk.Series.Text -> "text"
        }
    )

    is PurchaseItemDomain.Product.OneTime.BriviTo -> OfferDto.BriviToPurchaseOffer(
        artId,
        tariffId
    )
}
