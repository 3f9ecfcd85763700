/*
 * Forwards bookPlayerX.isFragment() for each upstream value, which must be a
 * PlayerXViewModelState.DataState or the cast throws.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.FlowCollector

class IsFragmentCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as PlayerXViewModelState.DataState).bookPlayerX.isFragment())
    }
}
