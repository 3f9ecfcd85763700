/*
 * Models the events the subscription landing screen can emit as a sealed set, so an exhaustive
 * when over LandingAction must cover every case; data objects carry no payload, data classes carry
 * the item's fields.
 */
package ru.calvovel.android.subscription.presentation.model

import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType

sealed interface LandingAction {

    data class BookClick(
        val bookId: Long,
        val isAudio: Boolean,
        val isAnyPodcast: Boolean,
        val isAdultContent: Boolean,
    ) : LandingAction

    data class AllBooksClick(val url: String, val title: String) : LandingAction

    data object OpenProfileClick : LandingAction

    data class BenefitDetailsClick(val type: LitresSubscriptionBenefitType) : LandingAction

    data class FaqClick(val bookMaxPrice: Int) : LandingAction

    /**
     * Reports the formats banner being seen, separate from the click case below.
     */
    data object FormatsBannerView : LandingAction

    data object FormatsBannerClick : LandingAction
}
