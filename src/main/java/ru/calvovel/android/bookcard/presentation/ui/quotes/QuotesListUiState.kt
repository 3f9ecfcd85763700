/*
 * Lists the three screens for the quotes list: loading, error, or data holding adapter items and
 * an optional chosen quote position.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

sealed class QuotesListUiState : UIState {
    data class Data(
        val content: List<DelegateAdapterItem>,
        val chosenQuotePosition: Int? = null
    ) : QuotesListUiState()

    data object Error : QuotesListUiState()
    data object Loading : QuotesListUiState()
}
