/*
 * Maps a four-book offer to the UI state for the checkout completion screen. Fewer than three arts
 * gives a cover preview, and anything more gives a gift choice with its expiry time.
 */
package ru.calvovel.android.checkout.completion.presentation.model

import ru.calvovel.android.core.models.FourBookOffer

sealed interface FourBookOfferUiModel {
    data class PreGift(val covers: List<String?>) : FourBookOfferUiModel
    data class ChooseGift(val validTillMillis: Long) : FourBookOfferUiModel
}

fun FourBookOffer.toUiModel(covers: List<String?>): FourBookOfferUiModel {
    // For example, 2 arts gives PreGift, while 3 or 4 give ChooseGift, which drops the covers
    // argument.
    return if (arts.size < 3) {
        FourBookOfferUiModel.PreGift(covers)
    } else {
        FourBookOfferUiModel.ChooseGift(validTillMillis)
    }
}
