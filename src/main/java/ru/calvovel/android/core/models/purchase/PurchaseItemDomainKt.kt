/*
 * Extension helpers that map each PurchaseItemDomain variant to identifiers used elsewhere: an
 * analytics product id string, an optional art id, a bulk id, a numeric product id and a
 * PurchaseItemType. Each getter is a `when` expression with no else branch, so every variant must
 * be matched and adding a variant means updating every mapping here.
 */
package ru.calvovel.android.core.models.purchase

/**
 * Safe cast that yields null for any non-Product item, such as TopUp.
 */
fun PurchaseItemDomain.asProduct(): PurchaseItemDomain.Product? = this as? PurchaseItemDomain.Product

/**
 * Art and Bulk share "ppd", while renewables embed their tariff, so a Subscription with tariffId 7
 * gives "subscription_7".
 */
val PurchaseItemDomain.appMetricaProductId: String
    get() = when (this) {
        is PurchaseItemDomain.Product.OneTime.Art,
        is PurchaseItemDomain.Product.OneTime.Bulk,
        -> "ppd"

        is PurchaseItemDomain.TopUp -> "account_topup"
        is PurchaseItemDomain.Product.Renewable.Subscription -> "subscription_${tariffId}"
        is PurchaseItemDomain.Product.OneTime.BriviTo -> "ppd_with_subscription"
        is PurchaseItemDomain.Product.Renewable.Belverex -> "belverex_${tariffId}"
    }

/**
 * Only Art and BriviTo carry a single art id; renewables, bulk purchases and top-ups
 * yield null.
 */
val PurchaseItemDomain.artIdOrNull: Long?
    get() = when (this) {
        is PurchaseItemDomain.Product.Renewable -> null
        is PurchaseItemDomain.Product.OneTime.Art -> artId
        is PurchaseItemDomain.Product.OneTime.Bulk -> null
        is PurchaseItemDomain.TopUp -> null
        is PurchaseItemDomain.Product.OneTime.BriviTo -> artId
    }

/**
 * Picks the collection id or the series id depending on which Bulk subtype this is.
 */
val PurchaseItemDomain.Product.OneTime.Bulk.bulkId: Long
    get() = when (this) {
        is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> podcastCollectionId
        is PurchaseItemDomain.Product.OneTime.Bulk.Series -> seriesId
    }


/**
 * Renewables convert tariffId with toLong, and Art and BriviTo both return artId, so the same
 * number can identify different product kinds.
 */
val PurchaseItemDomain.Product.productId: Long
    get() = when (this) {
        is PurchaseItemDomain.Product.OneTime.Art -> artId
        is PurchaseItemDomain.Product.OneTime.Bulk.Series -> seriesId
        is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> podcastCollectionId
        is PurchaseItemDomain.Product.Renewable -> tariffId.toLong()
        is PurchaseItemDomain.Product.OneTime.BriviTo -> artId
    }

/**
 * TtsGift maps to TTS_AUDIO_BOOK and BriviTo to PPD_WITH_SUBSCRIPTION; MOVE_FULL_DRAFT,
 * SEVERAL_BOOKS and PAPER_BOOK are never produced here.
 */
val PurchaseItemDomain.Product.purchaseItemType: PurchaseItemType
    get() = when (this) {
        is PurchaseItemDomain.Product.OneTime.Art.Book -> PurchaseItemType.BOOK
        is PurchaseItemDomain.Product.OneTime.Art.TtsGift -> PurchaseItemType.TTS_AUDIO_BOOK
        is PurchaseItemDomain.Product.OneTime.Art.Webtoon -> PurchaseItemType.WEBTOON
        is PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter -> PurchaseItemType.WEBTOON_CHAPTER
        is PurchaseItemDomain.Product.OneTime.BriviTo -> PurchaseItemType.PPD_WITH_SUBSCRIPTION
        is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> PurchaseItemType.PODCAST
        is PurchaseItemDomain.Product.OneTime.Bulk.Series -> PurchaseItemType.SEQUENCE


        is PurchaseItemDomain.Product.Renewable.Subscription -> PurchaseItemType.SUBSCRIPTION
        is PurchaseItemDomain.Product.Renewable.Belverex -> PurchaseItemType.BELVEREX
    }
