/*
 * Book card screen state: None, Loading with list items, or Data with list items, book details and
 * menu info.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.bookcard.presentation.model.BookCardMainActionUiState
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiState
import ru.calvovel.android.bookcard.presentation.model.BookInfoForMenu
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.UIState

sealed class BookCardViewModelState : UIState {

    object None: BookCardViewModelState()

    /**
     * Holds content so a list can still be shown while loading.
     */
    data class Loading(
        val content: List<DelegateAdapterItem>
    ) : BookCardViewModelState()

    /**
     * Progress defaults to null and both action states to None, so Data needs only content,
     * details and menu info.
     */
    data class Data(
        val content: List<DelegateAdapterItem>,
        val bookDetails: DetailedBookDomain,
        val downLoadProgress: Int? = null,
        val bookInfoForMenu: BookInfoForMenu,
        val bookCardMainActionUiState: BookCardMainActionUiState = BookCardMainActionUiState.None,
        val bookCardSecondaryActionUiState: BookCardSecondaryActionUiState = BookCardSecondaryActionUiState.None,
    ) : BookCardViewModelState()
}
