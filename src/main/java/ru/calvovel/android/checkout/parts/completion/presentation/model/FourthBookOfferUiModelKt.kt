/*
 * Converts a domain fourth-book offer into its UI state, or null when the offer is inactive.
 */
@file:JvmName("FourthBookOfferUiModelKt")

package ru.calvovel.android.checkout.parts.completion.presentation.model

import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferStatus

fun FourthBookOfferDomain.toUiModel(): FourthBookOfferUiModel? =
    when (this.status) {
        FourthBookOfferStatus.INACTIVE -> null
        FourthBookOfferStatus.BOUGHT_BOOKS -> {
            // Each bought book gives its WebP cover, else its JPG one; books with neither are
            // skipped, so the list may be empty.
            FourthBookOfferUiModel.PreGift(
                boughtArts
                    .mapNotNull { it.coverUrl?.coverUrlWebp ?: it.coverUrl?.coverUrlJpg }
            )
        }

        FourthBookOfferStatus.GIFT_AVAILABLE -> {
            FourthBookOfferUiModel.ChooseGift(this.validTillMillis)
        }
    }
