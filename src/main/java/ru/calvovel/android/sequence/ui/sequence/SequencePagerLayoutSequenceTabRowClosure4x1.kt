/*
 * Watches the empty-tabs flag and sends a non-fatal report for the sequence each time the flag
 * turns true.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState

internal class SequencePagerLayoutSequenceTabRowClosure4x1(
    private val emptyTabsNonFatal: MutableState<Boolean>,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val sequencePagerUiState: SequencePagerUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the flag's current value and then each changed value, and
        // TrueFilterFlow drops false ones, so true, false, true sends two reports; collect
        // suspends until the calling coroutine is cancelled.
        TrueFilterFlow(snapshotFlow { emptyTabsNonFatal.value })
            .collect(EmptySequenceTabsReporter(sendNonFatalUseCase, sequencePagerUiState))
    }
}
