package ru.calvovel.android.reader.readernew.ui.components.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Follows the book style (how pages turn) and whether the edge pages are rendered.
internal class ReaderPagesStateObserveClosure2x1(
    private val state: ReaderPagesState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            launch {
                state.source.bookStyle.collect { style ->
                    state.isVertical = style.animationType == 1
                    state.isSwipeDisabled = style.animationType == 4
                }
            }
            state.source.state.collect { readerState ->
                state.isEdgePageRendered = readerState.renderProgress.edgePageRendered
            }
        }
    }
}
