package ru.calvovel.android.editorial.detail.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the global tile events (downloads, playback, library changes) for the screen's books.
 */
internal class EditorialDetailViewModelEnableGlobalListenersClosure(
    private val model: EditorialDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.globalListenersHolder.eventFlow.collect { event ->
            model.handleGlobalEvent(event)
        }
    }
}
