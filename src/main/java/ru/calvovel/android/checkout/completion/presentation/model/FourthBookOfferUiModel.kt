/*
 * Lists the two fourth-book offer states shown on completion: purchased book covers, or a gift
 * choice with an expiry time.
 */
package ru.calvovel.android.checkout.completion.presentation.model

sealed interface FourthBookOfferUiModel {

    data class PreGift(val covers: List<String>) : FourthBookOfferUiModel

    data class ChooseGift(val validTillMillis: Long) : FourthBookOfferUiModel
}
