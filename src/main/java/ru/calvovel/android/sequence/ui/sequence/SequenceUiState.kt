package ru.calvovel.android.sequence.ui.sequence

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState

/**
 * Screen state for the sequence page: loading, error, or loaded header and pager data together
 * with whether the app bar is expanded, which defaults to true.
 */
sealed interface SequenceUiState : UIState {
    data object Loading : SequenceUiState
    data object Error : SequenceUiState
    data class SequenceData(
        val sequenceHeaderUiState: SequenceHeaderUiState,
        val sequencePagerUiState: SequencePagerUiState,
        val isAppBarExpanded: Boolean = true
    ) : SequenceUiState
}
