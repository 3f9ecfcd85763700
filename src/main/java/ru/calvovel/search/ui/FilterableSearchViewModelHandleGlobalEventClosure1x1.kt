/*
 * Sends the UI effect from an already handled global event through the model, and does nothing
 * when the event has no effect.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.event.EventHandledResult

internal class FilterableSearchViewModelHandleGlobalEventClosure1x1(
    private val model: FilterableSearchViewModel,
    private val handlingResult: EventHandledResult
) : suspend (CoroutineScope) -> Unit? {
    /**
     * A null result means there was no effect to send.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        when (val effect = handlingResult.uiEffect) {
            null -> null
            else -> model.sendEffect(effect)
        }
}
