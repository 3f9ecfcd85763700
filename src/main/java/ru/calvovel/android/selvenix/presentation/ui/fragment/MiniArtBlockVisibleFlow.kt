/*
 * Turns a UI state flow into a Boolean flow: each collection collects the source through
 * MiniArtBlockMapper, emitting every state's mini art block flag.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel

internal class MiniArtBlockVisibleFlow(private val flow: Flow<SelveNixViewModel.UIState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MiniArtBlockMapper(collector))
    }
}
