/*
 * Maps each kind of purchase item to the network offer that describes it when an order is placed.
 * The when is used as a value, so every item subtype must have a branch here, and a new subtype
 * will not compile until one is added.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.network.foundation.models.purchase.OfferDto
import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType

/**
 * Book, webtoon chapter and TTS gift art share one single-art offer keyed by artId, while a whole
 * Webtoon gets its own offer type. Every Renewable item maps to a subscription offer by tariffId,
 * whatever its subtype. A PaperBook becomes a retail order holding exactly one item, whose type is
 * null for a paper book and PAPER_ART for paper art. A Series reports "text" or "audio" as its
 * topical type, chosen by its subclass.
 */
internal fun PurchaseItemDomain.toOfferDto(): OfferDto = when (this) {
    is PurchaseItemDomain.Product.OneTime.Art.Book,
    is PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter,
    is PurchaseItemDomain.Product.OneTime.Art.TtsGift,
        -> OfferDto.OneArt(artId = artId)

    is PurchaseItemDomain.Product.OneTime.Art.Webtoon -> OfferDto.WebtoonPurchaseOffer(
        webtoonArtId = artId,
    )

    is PurchaseItemDomain.Product.Renewable -> OfferDto.SubscriptionProduct(tariffId = tariffId)

    is PurchaseItemDomain.TopUp -> OfferDto.PutMoneyIntoAccountPurchaseOffer

    is PurchaseItemDomain.Product.OneTime.PaperBook ->
        OfferDto.Retail(
            listOf(
                OfferDto.Retail.OrderItem(
                    id = purchaseType.itemId,
                    type = when (purchaseType) {
                        is PurchasePaperType.Book -> null
                        is PurchasePaperType.Art -> OfferDto.Retail.OrderItem.Type.PAPER_ART
                    },
                ),
            ),
        )

    is PurchaseItemDomain.Product.OneTime.Bulk.Series ->
        OfferDto.Series(
            mediaId = seriesId,
            mediaTopicalType = when (this) {
                is PurchaseItemDomain.Product.OneTime.Bulk.Series.Text -> "text"
                is PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio -> "audio"
            },
        )

    is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection ->
        OfferDto.PodcastCollection(id = podcastCollectionId)

    is PurchaseItemDomain.Product.OneTime.BriviTo ->
        OfferDto.BriviToPurchaseOffer(
            bookId = artId,
            tariffId = tariffId
        )
}
