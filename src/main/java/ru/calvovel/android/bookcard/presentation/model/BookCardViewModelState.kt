/*
 * Describes the screen states of a book card view model: nothing yet, loading with list items, or
 * loaded data. The Data state holds the adapter items, the book details, an optional download
 * progress and the menu info. It also holds the main, secondary and zero offer action states,
 * which all default to None.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.dravazo.presentation.BookOfferMainActionUiState
import ru.calvovel.android.dravazo.presentation.BookOfferZeroActionUiState
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.UIState

sealed class BookCardViewModelState: UIState {

    object None : BookCardViewModelState()

    data class Loading(
        val content: List<DelegateAdapterItem>
    ) : BookCardViewModelState()

    data class Data(
        val content: List<DelegateAdapterItem>,
        val bookDetails: DetailedBookDomain,

        val downLoadProgress: Int? = null,

        val bookInfoForMenu: BookInfoForMenu,

        val bookOfferMainActionUiState: BookOfferMainActionUiState = BookOfferMainActionUiState.None,
        val bookCardSecondaryActionUiState: BookCardSecondaryActionUiState = BookCardSecondaryActionUiState.None,
        val bookCardZeroActionUiState: BookOfferZeroActionUiState = BookOfferZeroActionUiState.None,
    ): BookCardViewModelState()

}
