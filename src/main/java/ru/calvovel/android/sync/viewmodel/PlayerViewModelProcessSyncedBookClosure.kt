/*
 * Suspend block that opens a book from the player. It checks whether the synced book is cached,
 * then on the UI dispatcher pauses audio and either opens the cached text or hands the id to the
 * book launcher.
 */
package ru.calvovel.android.sync.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class PlayerViewModelProcessSyncedBookClosure(
    private val model: PlayerViewModel,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cache lookup runs in the caller's context, before the switch to the UI dispatcher.
        val hasBookInCache = model.hasSyncedBookInCacheUseCase.invoke(bookId)

        withContext(model.dispatcherProvider.ui()) {
            model.pauseAudioBookUseCase.invoke()

            if (hasBookInCache) {
                model.logger.d("Opened synced book $bookId from player")
                model.bookNavigator.openTextBook(bookId, SourceInternal.Player)
            } else {
                model.bookLauncher.launch(bookId, SourceInternal.Player)
            }
        }
    }
}
