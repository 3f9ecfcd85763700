/*
 * Models the checkout completion screen as exactly one of three states: loading, an error split by
 * cause, or loaded content.
 */
package ru.calvovel.android.checkout.completion.presentation.viewmodel

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.checkout.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.checkout.completion.presentation.model.LoyaltyProgramUiModel
import ru.calvovel.android.core.mvvm.UIState

sealed interface CheckoutCompletionUiState: UIState {
    data object Loading: CheckoutCompletionUiState
    /**
     * Both error cases share this parent, so a when can match any error at once or each cause
     * separately.
     */
    sealed interface Error: CheckoutCompletionUiState {
        data object NoConnection: Error
        data object RequestFailure: Error
    }
    /**
     * Each offer block may be null on its own, while the gift list is never null but may be empty.
     */
    data class Data(
        val loyaltyProgram: LoyaltyProgramUiModel?,
        val promoNextBook: PromoNextBookUiModel?,
        val fourBookOffer: FourthBookOfferUiModel?,
        val selectGift: ImmutableList<ArtSliderTileItem>
    ): CheckoutCompletionUiState
}
