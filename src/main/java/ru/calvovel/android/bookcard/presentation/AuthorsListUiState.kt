/*
 * The states of the authors list screen: it is either loading, or holding the adapter items to
 * show.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

sealed class AuthorsListUiState : UIState {
    object Loading : AuthorsListUiState()
    data class Data(val content: List<DelegateAdapterItem>) : AuthorsListUiState()
}
