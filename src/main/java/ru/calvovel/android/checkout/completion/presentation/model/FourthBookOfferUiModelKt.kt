/*
 * Maps the domain offer to its UI model by status, and returns null when nothing should be shown.
 */
@file:JvmName("FourthBookOfferUiModelKt")

package ru.calvovel.android.checkout.completion.presentation.model

import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferStatus

fun FourthBookOfferDomain.toUiModel(): FourthBookOfferUiModel? {
    return when (status) {
        // An inactive offer gives null, so callers must handle the case with no offer block.
        FourthBookOfferStatus.INACTIVE -> null
        FourthBookOfferStatus.BOUGHT_BOOKS -> {
            // Each cover prefers the WebP URL and falls back to JPG. Arts with neither are
            // dropped, so the list can be shorter than boughtArts.
            FourthBookOfferUiModel.PreGift(
                covers = boughtArts.mapNotNull { art -> art.coverUrl?.coverUrlWebp ?: art.coverUrl?.coverUrlJpg }
            )
        }
        FourthBookOfferStatus.GIFT_AVAILABLE -> {
            FourthBookOfferUiModel.ChooseGift(
                validTillMillis = validTillMillis
            )
        }
    }
}
