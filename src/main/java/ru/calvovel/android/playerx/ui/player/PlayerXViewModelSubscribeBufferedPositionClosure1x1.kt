/*
 * Forwards each buffered position reported in milliseconds to the view model's buffered-position
 * flow as whole seconds.
 */
package ru.calvovel.android.playerx.ui.player

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerXViewModelSubscribeBufferedPositionClosure1x1(
    private val viewModel: PlayerXViewModel
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // toSeconds truncates rather than rounds, so 2500 ms becomes 2 seconds.
        viewModel._playerBufferedPosition.emit(TimeUnit.MILLISECONDS.toSeconds(value).toInt())
    }

}
