/*
 * Loads every section of the checkout completion screen in sequence, publishes them as one data
 * state, then reports the screen opening to analytics. A null offer, null recommendations or null
 * recent books ends the pass early, leaving the previously set state in place, which may be the
 * loader.
 */
package ru.calvovel.android.checkout.completion.presentation.viewmodel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytics.models.CheckoutCompletionOfferType
import ru.calvovel.android.checkout.completion.presentation.model.LoyaltyProgramUiModel
import ru.calvovel.android.checkout.completion.presentation.model.toUiModel

class CheckoutCompletionViewModelLoadScreenClosure(
    private val withLoader: Boolean,
    private val viewModel: CheckoutCompletionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (withLoader) {
            viewModel.setState(CheckoutCompletionUiState.Loading)
        }
        // Bonuses are shown only when the loyalty program is enabled and the screen params carry a
        // value; either missing yields null.
        val earnedBonuses = if (viewModel.isLoyaltyProgramEnabled()) {
            viewModel.screenParams.earnedBonuses
        } else {
            null
        }?.let {
            LoyaltyProgramUiModel.EarnedBonuses(
                it.toInt()
            )
        }
        // Passing true forces an offer reload, and the offer is stored on the view model before
        // any later step can return early.
        val fourthBookOffer = viewModel.getFourthBookOfferNeedReload(true) ?: return
        viewModel.fourthBookOffer = fourthBookOffer
        val fourthBook = fourthBookOffer.toUiModel()
        // Gift books are only looked up when the offer is bound to a collection
        val selectGiftCards = fourthBookOffer.collectionId?.let {
            viewModel.getSelectGiftBooks(
                it.toLong(),
                fourthBook
            )
        } ?: persistentListOf()
        val promoNextBook = viewModel.getPromoNextBook()
        // Recommendations are only loaded when there are no gift books to show
        val recommendations = if (selectGiftCards.isEmpty()) {
            viewModel.getRecommendationsBooks()
        } else {
            persistentListOf()
        } ?: return
        val recentBooks = viewModel.getLastViewedBooks() ?: return
        viewModel.setState(
            CheckoutCompletionUiState.Data(
                earnedBonuses, promoNextBook, fourthBook, selectGiftCards,
                recommendations, recentBooks
            )
        )
        // The offer type is reported only when a promo next book was found, otherwise null is
        // sent.
        viewModel.analytics.onScreenOpened(
            null,
            viewModel.screenParams.sourceInternal.nameParam,
            CheckoutCompletionOfferType.SECOND_PURCH_20.takeIf { promoNextBook != null },
            viewModel.screenParams.purchaseTraceId
        )
    }
}
