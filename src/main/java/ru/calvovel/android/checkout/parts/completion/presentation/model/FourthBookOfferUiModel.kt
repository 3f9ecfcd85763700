/*
 * Two offer states: preview covers before a gift, or gift choice with an expiry time.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.model

sealed interface FourthBookOfferUiModel {
    data class PreGift(val covers: List<String>) : FourthBookOfferUiModel

    data class ChooseGift(val validTillMillis: Long) : FourthBookOfferUiModel
}
