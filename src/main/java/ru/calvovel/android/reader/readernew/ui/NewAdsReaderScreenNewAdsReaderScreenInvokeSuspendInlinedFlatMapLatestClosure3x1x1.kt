/*
 * Maps one upstream page offsets map to a downstream flow: an empty map contributes nothing, while
 * a non-empty one starts observing the visible page offsets from the pages state.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState

class NewAdsReaderScreenNewAdsReaderScreenInvokeSuspendInlinedFlatMapLatestClosure3x1x1(
    private val pagesState: ReaderPagesState
) : suspend (FlowCollector<Any>, Map<*, *>) -> Unit {
    /**
     * emitAll suspends while the snapshot flow runs, so the collector gets new offsets whenever
     * Compose state read by PageOffsetsProvider changes.
     */
    override suspend fun invoke(collector: FlowCollector<Any>, offsets: Map<*, *>) {
        // Visible page offsets are only tracked once the upstream offsets are non-empty
        collector.emitAll(
            if (offsets.isEmpty()) emptyFlow()
            else snapshotFlow(PageOffsetsProvider(pagesState))
        )
    }
}
