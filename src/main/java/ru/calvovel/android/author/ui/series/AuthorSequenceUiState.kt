/*
 * Screen state is either Loading, with no payload, or Data, which carries the list of wrapped
 * sequences.
 */
package ru.calvovel.android.author.ui.series

import ru.calvovel.android.core.mvvm.UIState

sealed interface AuthorSequenceUiState : UIState {

    data object Loading : AuthorSequenceUiState

    data class Data(
        val sequences: List<AuthorSeriesFlowViewModel.SequenceUiWrapper>
    ) : AuthorSequenceUiState
}
