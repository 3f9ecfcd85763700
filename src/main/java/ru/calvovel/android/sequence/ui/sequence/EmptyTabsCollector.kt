/*
 * Turns each Boolean a flow emits into a non-fatal EmptySequenceTabs report, built from the pager
 * state holder's sequence id and tabs.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerStateHolder

class EmptyTabsCollector(
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val holder: SequencePagerStateHolder
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Both values are read from the holder when emit runs, and the tabs go in as their
        // toString text.
        sendNonFatalUseCase(NonFatal.EmptySequenceTabs(holder.sequenceId, holder.sequenceTabs.toString()))
    }
}
