/*
 * Collects render commands from state.source and applies each to ReaderPagesState, which means
 * replacing, merging or clearing its page list or moving its listState. Page lists are combined
 * with the current pages through mergeSetPages or toStableReusing before setPages is called.
 * Scrolls and jumps run on Dispatchers.Main and finish before that command's setPages. Because
 * collect is sequential, commands are handled one at a time in arrival order.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.reader.readernew.contract.RenderCommand

/**
 * Подписка на canonical `source.renderCommands` и применение команд к mutable state.
 */
internal class ReaderPagesStateObserveClosure2x2(
    private val state: ReaderPagesState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.source.renderCommands.collect { command ->
            when (command) {
                is RenderCommand.SetPages -> {
                    // Current page keys are compared with incoming startPosition values. For
                    // example, current keys {"a","b"} and an incoming page starting at "b" count
                    // as a converging expansion, so the lists are merged instead of replaced.
                    val prevStartKeys = state.pages.mapTo(HashSet(state.pages.size)) { it.key }
                    val convergingExpansion = command.pages.any { it.startPosition in prevStartKeys }
                    if (convergingExpansion && state.pages.isNotEmpty()) {
                        state.setPages(state.mergeSetPages(command.pages, state.pages))
                    } else {
                        if (command.pages.isNotEmpty()) {
                            // Clamped into range: initialIdx 7 with 5 pages gives 4, and -1 gives
                            // 0. The isNotEmpty guard is required because coerceIn throws on the
                            // empty range 0..-1.
                            val initialIdx = command.initialIdx.coerceIn(command.pages.indices)
                            // The value is null when nothing is visible or when the first item's
                            // key is not a String; either case forces the jump.
                            val focalKey = state.listState.layoutInfo.visibleItemsInfo
                                .firstOrNull()
                                ?.key as? String
                            val focalSurvives = focalKey != null &&
                                command.pages.any { it.startPosition == focalKey }
                            // Jump only when the first visible item's key is absent from the new
                            // pages. If it survives, the list keeps its place by key. An index of
                            // 0 is jumped to as well.
                            if (!focalSurvives) {
                                withContext(
                                    Dispatchers.Main,
                                    ReaderPagesStateObserveClosure2x2x1x1(state, initialIdx),
                                )
                            }
                        }
                        // This runs after any jump, including when command.pages is empty.
                        state.setPages(state.toStableReusing(command.pages, state.pages))
                    }
                }
                is RenderCommand.UpdatePages -> {
                    state.setPages(state.toStableReusing(command.pages, state.pages))
                }
                is RenderCommand.ReInitPages -> {
                    if (command.pages.isNotEmpty()) {
                        val firstVisibleId = state.listState.layoutInfo.visibleItemsInfo
                            .firstOrNull()
                            ?.key as? String
                        val focalSurvives = firstVisibleId != null &&
                            command.pages.any { it.startPosition == firstVisibleId }
                        if (!focalSurvives) {
                            // Clamped the same way as initialIdx. For example, addedPrevPages 3
                            // with 10 pages targets item 3.
                            val addedIdx = command.addedPrevPages.coerceIn(command.pages.indices)
                            withContext(
                                Dispatchers.Main,
                                ReaderPagesStateObserveClosure2x2x1x1(state, addedIdx),
                            )
                        }
                    }
                    state.setPages(state.toStableReusing(command.pages, state.pages))
                }
                is RenderCommand.PageUpdate -> {
                    state.setPages(state.toStableReusing(command.pages, state.pages))
                }
                is RenderCommand.ScrollToPosition -> {
                    // Checked against the current pages, not a new list, so position 5 with 5
                    // pages is dropped silently.
                    if (command.position in state.pages.indices) {
                        withContext(Dispatchers.Main) {
                            // requestScrollToItem does not suspend; the listState applies it on
                            // its next layout pass.
                            state.listState.requestScrollToItem(command.position)
                        }
                    }
                }
                RenderCommand.ScrollToNext -> {
                    // If no item is visible, the fallback is firstVisibleItemIndex. For example,
                    // visible items 3..5 give nextIndex 6, which is scrolled to only if there are
                    // more than 6 pages.
                    val lastVisible = state.listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                        ?: state.listState.firstVisibleItemIndex
                    val nextIndex = lastVisible + 1
                    if (nextIndex in state.pages.indices) {
                        withContext(Dispatchers.Main) {
                            // scrollToItem suspends, so this collector takes no further command
                            // until the scroll completes.
                            state.listState.scrollToItem(nextIndex)
                        }
                    }
                }
                RenderCommand.Invalidate -> {
                    // Invalidation сбрасывает список страниц полностью.
                    state.setPages(emptyList())
                }
            }
        }
    }
}
