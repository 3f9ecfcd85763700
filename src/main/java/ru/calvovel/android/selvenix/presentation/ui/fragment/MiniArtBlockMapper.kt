/*
 * Adapts a Boolean collector into a UI state collector that passes on only each state's mini art
 * block visibility flag.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel

internal class MiniArtBlockMapper<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SelveNixViewModel.UIState).isMiniArtBlockVisible)
    }
}
