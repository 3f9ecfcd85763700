package ru.calvovel.android.book.sync.position.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the synced book connected to the current one and puts it into the state, if there is one.
 */
internal class ReaderSyncTextPositionViewModelClosure1x1(
    private val model: ReaderSyncTextPositionViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * When the scenario returns null, the state is left as it was instead of being reset.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val connectedBook = model.getConnectedSyncedBookUseScenario(model.hubId)
        connectedBook?.let {
            // This builds a fresh state, so interfaceIsShowing and goToPlayerState go back to
            // their defaults.
            model.setState(ReaderSyncTextState(connectedBook = connectedBook))
        }
    }
}
