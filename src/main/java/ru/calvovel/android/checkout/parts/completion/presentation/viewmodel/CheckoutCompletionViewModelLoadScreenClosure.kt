/*
 * Builds the completion screen's Data state in a fixed order: loyalty visibility, then the fourth
 * book offer, its collection's gift books and the next-book promo. It then sets the state and
 * reports the screen opening to analytics. The offer is stored on the view model first, and the
 * final state reads its collection id back from that field. If gift loading fails, the method
 * returns early, and the error state set by the loader stays in place.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytics.models.CheckoutCompletionOfferType
import ru.calvovel.android.checkout.parts.completion.presentation.model.LoyaltyProgramUiModel
import ru.calvovel.android.checkout.parts.completion.presentation.model.toUiModel
import ru.calvovel.android.checkout.parts.completion.domain.model.blockName
import ru.calvovel.android.slider.ArtSliderTileItem

class CheckoutCompletionViewModelLoadScreenClosure(
    private val withLoader: Boolean,
    private val viewModel: CheckoutCompletionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With withLoader false, the previous state stays on screen until the new Data state
        // replaces it.
        if (withLoader) viewModel.setState(CheckoutCompletionUiState.Loading)

        val loyaltyProgramVisibility = viewModel.isLoyaltyProgramActiveUseCase.invoke()

        val loyaltyProgram = if (loyaltyProgramVisibility) {
            viewModel.args.earnedBonuses?.let {
                // The conversion goes through Float and truncates toward zero, so 12.7 bonuses
                // become 12.
                LoyaltyProgramUiModel.EarnedBonuses(it.toFloat().toInt())
            }
        } else {
            null
        }

        // Without a fourth book offer the screen is shown with no offer block
        val fourthBookOfferDomain = viewModel.getFourthBookOfferUseCase(forceNetwork = false)
        viewModel.fourthBookOffer = fourthBookOfferDomain

        val fourthBookOffer = fourthBookOfferDomain?.toUiModel()
        // Gift books are fetched only when the offer has a collection id and a UI model; in every
        // other case the list is empty.
        val selectGiftBooks: ImmutableList<ArtSliderTileItem> = fourthBookOfferDomain?.collectionId?.let {
            // A failed gift load has already set an error state, so loading stops here and keeps
            // that error rather than replacing it with the Data state below.
            fourthBookOffer?.let { offer -> viewModel.getSelectGiftBooks(it.toLong(), offer) ?: return } ?: persistentListOf()
        } ?: persistentListOf()

        val promoNextBook = viewModel.getPromoNextBook()

        // The render timer starts only while content has not been shown, so later reloads leave it
        // alone.
        if (!viewModel.contentShown) {
            viewModel.checkoutPerformanceTracker.startCompletionRenderTimeTrack()
        }

        viewModel.setState(
            CheckoutCompletionUiState.Data(
                loyaltyProgram = loyaltyProgram,
                promoNextBook = promoNextBook,
                landingBanner = viewModel.args.landingBanner,
                fourBookOffer = fourthBookOffer,
                selectGift = selectGiftBooks,
                selectGiftCollectionId = viewModel.fourthBookOffer?.collectionId
            )
        )

        // An offer type is reported only when a next-book promo exists; otherwise null is sent.
        viewModel.checkoutCompletionAnalytics.onScreenOpened(
            null,
            cameFromSource = viewModel.args.sourceInternal.nameParam,
            offer = promoNextBook?.let { CheckoutCompletionOfferType.SECOND_PURCH_20 },
            blockName = viewModel.args.landingBanner?.blockName,
            purchaseTraceId = viewModel.args.purchaseTraceId
        )
    }
}
