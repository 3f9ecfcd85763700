/*
 * Holds one sequence's pager state: its id, its ordered tabs, and a description and sale button
 * state that may each be null.
 */
package ru.calvovel.android.sequence.ui.stateholders

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.sequence.ui.tab.SequenceTab

@androidx.compose.runtime.Immutable
data class SequencePagerUiState(
    val sequenceId: Long,
    val sequenceTabs: ImmutableList<SequenceTab>,
    val description: String?,
    val saleButtonUiState: SaleButtonUiState?
)
