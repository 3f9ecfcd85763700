/*
 * Suspend block that applies the UI effect of one captured event handling result through the
 * presenter, giving back Unit when an effect was handled.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.event.EventHandledResult

internal class SearchPresenterImplHandleUserArtEventClosure1x1(
    private val presenter: SearchPresenterImpl,
    private val handlingResult: EventHandledResult,
) : suspend (CoroutineScope) -> Unit? {

    // Yields null when the handling result carries no UI effect.
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        handlingResult.uiEffect?.let { screenEffect ->
            presenter.handleUiEffect(screenEffect)
        }
}
