/*
 * Holds a sequence pager's tabs, optional description, review count and optional sale button
 * state.
 */
package ru.calvovel.android.sequence.ui.stateholders

import ru.calvovel.android.sequence.ui.tab.SequenceTab

data class SequencePagerStateHolder(
    val sequenceId: Long,
    val sequenceTabs: List<SequenceTab>,
    val description: String?,
    val reviewsCount: Int,
    val saleButtonUiState: SaleButtonUiState?
)
