/*
 * Models what a checkout completion screen can show: loading, loaded content, or one of two error
 * kinds. Because the hierarchy is sealed, an exhaustive `when` over it must handle every case.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.checkout.parts.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.checkout.parts.completion.presentation.model.LoyaltyProgramUiModel
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.slider.ArtSliderTileItem

sealed interface CheckoutCompletionUiState : UIState {

    data object Loading : CheckoutCompletionUiState

    /**
     * Each content section is nullable, so any one can be absent, while the gift list is required
     * and immutable; selectGiftCollectionId defaults to null.
     */
    data class Data(
        val loyaltyProgram: LoyaltyProgramUiModel?,
        val promoNextBook: PromoNextBookUiModel?,
        val landingBanner: CheckoutCompletionLandingBanner?,
        val fourBookOffer: FourthBookOfferUiModel?,
        val selectGift: ImmutableList<ArtSliderTileItem>,
        val selectGiftCollectionId: Long? = null
    ) : CheckoutCompletionUiState

    /**
     * Separates lost connectivity from a failed request so each can be handled on its own.
     */
    sealed interface Error : CheckoutCompletionUiState {
        data object NoConnection : Error
        data object RequestFailure : Error
    }
}
