package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.tiles.event.EventHandledResult

/**
 * Sends the UI effect of a handled global event, if there is one.
 */
class FilterableSearchViewModelForAbHandleGlobalEventClosure1x1(
    private val viewModel: FilterableSearchViewModelForAb,
    private val handlingResult: EventHandledResult,
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null result means no effect was sent; Unit means one was.
        val uiEffect = handlingResult.uiEffect ?: return null
        viewModel.sendEffect(uiEffect)
        return Unit
    }
}
