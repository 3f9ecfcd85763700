package ru.calvovel.android.reader.readernew.ui.components.render

import kotlinx.coroutines.CoroutineScope

// Jumps the list to the given page on the main thread, before the new pages are set.
internal class ReaderPagesStateObserveClosure2x2x1x1(
    private val state: ReaderPagesState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.listState.scrollToItem(index)
    }
}
