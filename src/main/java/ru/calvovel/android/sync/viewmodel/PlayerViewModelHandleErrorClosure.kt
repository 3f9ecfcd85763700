/*
 * Suspend block for a failed text-and-audio sync. It ends loading in the model's state, shows the
 * failure to the user, and then reports it for the given audiobook on the IO dispatcher.
 */
package ru.calvovel.android.sync.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.book.sync.position.domain.error.SyncTextAndAudioFailure

internal class PlayerViewModelHandleErrorClosure(
    private val audioBookId: Long,
    private val syncTextAndAudioFailure: SyncTextAndAudioFailure,
    private val model: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only isLoading changes here, because copy keeps every other state field as it was.
        model.setState(model.currentStateValue.copy(isLoading = false))
        model.showErrorMessage(syncTextAndAudioFailure)
        // The failure is reported off the main thread
        withContext(model.dispatcherProvider.io()) {
            model.sendNetworkErrorScenario(audioBookId, syncTextAndAudioFailure)
        }
    }
}
