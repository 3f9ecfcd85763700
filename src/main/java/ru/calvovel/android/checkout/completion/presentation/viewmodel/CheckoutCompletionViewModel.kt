package ru.calvovel.android.checkout.completion.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import ru.calvovel.android.analytics.models.CheckoutCompletionOfferType
import ru.calvovel.android.checkout.completion.domain.usecase.GetCollectionBooksUseCase
import ru.calvovel.android.checkout.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.checkout.completion.presentation.model.LoyaltyProgramUiModel
import ru.calvovel.android.checkout.completion.presentation.model.toUiModel
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

internal class CheckoutCompletionViewModel(
    private val getCollectionBooksUseCase: GetCollectionBooksUseCase,
    private val artSliderItemMapper: ArtSliderItemMapper,
) : ViewModel() {
    /**
     * Returns null on failure after moving the screen to an error state, and the mapped books on
     * success.
     */
    internal suspend fun getSelectGiftBooks(
        collectionId: Long,
        fourthBookOfferUiModel: FourthBookOfferUiModel?,
    ): ImmutableList<ArtSliderBookItemUiModel>? {
        return when (val result = getCollectionBooksUseCase(collectionId)) {
            is Either.Left -> {
                // On failure the screen switches to an error state and no books are returned
                val errorState = when (result.value) {
                    NoConnectionError -> CheckoutCompletionUiState.Error.NoConnection
                    else -> CheckoutCompletionUiState.Error.RequestFailure
                }
                setState(errorState)
                null
            }

            is Either.Right -> result.value
                .map {
                    artSliderItemMapper.map(domain = it)
                }
                .toImmutableList()
        }
    }

    internal fun loadScreen(withLoader: Boolean) {
        viewModelScope.launch {
            // Without the loader, the previous state stays visible until the new Data state is
            // set.
            if (withLoader) setState(CheckoutCompletionUiState.Loading)

            val mibonus =
                if (isLoyaltyProgramActiveUseCase.invoke()) {
                    checkoutArgs.earnedBonuses?.let {
                        // The earned bonuses are converted to Float and then truncated toward
                        // zero, so a fractional amount such as 12.7 becomes 12.
                        LoyaltyProgramUiModel.EarnedBonuses(it.toFloat().toInt())
                    }
                } else {
                    null
                }
            // A missing fourth-book offer ends the load early, so no Data state is set and no
            // analytics event is sent.
            val fourthBook = getFourthBookOfferUseCase(true) ?: return@launch
            fourthBookOffer = fourthBook

            val fourthBookOffer = fourthBook.toUiModel()
            // A missing collection id yields an empty gift list. A failed request returns null,
            // which also becomes an empty list, but the error state set there is then overwritten
            // by the Data state below.
            val selectGift = fourthBook.collectionId
                ?.let { getSelectGiftBooks(it.toLong(), fourthBookOffer) }
                ?: persistentListOf()
            val mrf = getPromoNextBook()

            setState(
                CheckoutCompletionUiState.Data(
                    loyaltyProgramUiModel = mibonus,
                    mrf = mrf,
                    fourthBookOffer = fourthBookOffer,
                    selectGift = selectGift
                )
            )

            analytics.onScreenOpened(
                params = null,
                sourceInternal = checkoutArgs.sourceInternal.nameParam,
                typeOffer = CheckoutCompletionOfferType.SECOND_PURCH_20.takeIf { mrf != null },
                traceId = checkoutArgs.purchaseTraceId
            )
        }
    }

    /**
     * Starts a collector in viewModelScope; it runs until the ViewModel is cleared, and each
     * distinct non-null offer reloads the screen.
     */
    private fun subscribeToFourthBookOfferFlow() {
        viewModelScope.launch {
            getFourthBookOfferFlowUseCase()
                .distinctUntilChanged()
                .filterNotNull()
                .collect(
                    FourthBookOfferCollector(
                        model = this@CheckoutCompletionViewModel
                    )
                )
        }
    }

    class FourthBookOfferCollector(
        private val model: CheckoutCompletionViewModel,
    ) : FlowCollector<FourthBookOfferDomain> {
        /**
         * The emitted value is not used here; loadScreen fetches the offer again itself. The
         * reload runs without the loader so the shown data is not replaced by a loading state.
         */
        override suspend fun emit(value: FourthBookOfferDomain) {
            model.loadScreen(withLoader = false)
        }

    }
}
