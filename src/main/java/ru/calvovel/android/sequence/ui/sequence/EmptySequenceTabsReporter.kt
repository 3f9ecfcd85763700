/*
 * Sends a non-fatal report about a sequence with empty tabs, built from the sequence id and the
 * string form of its tab list.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState

class EmptySequenceTabsReporter(
    val sendNonFatalUseCase: SendNonFatalUseCase,
    val sequencePagerUiState: SequencePagerUiState
) : FlowCollector<Boolean> {
    /**
     * The Boolean value is ignored, so each emission sends one report and any filtering has to
     * happen upstream.
     */
    override suspend fun emit(value: Boolean) {
        sendNonFatalUseCase(
            NonFatal.EmptySequenceTabs(
                sequencePagerUiState.sequenceId,
                sequencePagerUiState.sequenceTabs.toString()
            )
        )
    }
}
