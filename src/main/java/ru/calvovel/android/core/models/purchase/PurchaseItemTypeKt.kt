/*
 * Maps a PurchaseItemType to a campaign id, giving subscription-related types their campaign's id
 * and every other type 0.
 */
package ru.calvovel.android.core.models.purchase

import ru.calvovel.android.core.models.Campaign

fun PurchaseItemType.asCampaignId(): Long {
    return when (this) {
        // PPD_WITH_SUBSCRIPTION shares the subscription campaign rather than having its own.
        PurchaseItemType.PPD_WITH_SUBSCRIPTION,
        PurchaseItemType.SUBSCRIPTION -> {
            Campaign.LitresSubscription.id
        }

        PurchaseItemType.BELVEREX -> {
            Campaign.Belverex.id
        }

        PurchaseItemType.BOOK,
        PurchaseItemType.SEQUENCE,
        PurchaseItemType.PODCAST,
        PurchaseItemType.TTS_AUDIO_BOOK,
        PurchaseItemType.WEBTOON,
        PurchaseItemType.MOVE_FULL_DRAFT,
        PurchaseItemType.SEVERAL_BOOKS,
        PurchaseItemType.PAPER_BOOK,
        PurchaseItemType.WEBTOON_CHAPTER -> {
            // Every one-time or non-subscription type gets 0L.
            0L
        }
    }

}
