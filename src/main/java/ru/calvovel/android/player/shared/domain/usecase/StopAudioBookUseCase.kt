/*
 * Stops playback of the current book through ControlPlayerRepository, either from a coroutine or,
 * through invokeWithoutSuspend, from plain code by launching on a scope bound to the UI
 * dispatcher. The book held in BookPlayerXRepository decides whether the stop happens.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class StopAudioBookUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,

    private val scope: CoroutineScope = CoroutineScope(context = coroutineDispatcherProvider.ui())
) {
    suspend operator fun invoke(
        bookId: Long? = null
    ) {
        val bookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value ?: return

        // A null bookId stops whatever is loaded; otherwise the stop only happens on a match, so
        // bookId 7 against hubId 9 does nothing.
        if (bookId != null && bookPlayerX.book.hubId != bookId) {
            return
        }

        controlPlayerRepository.stop()
    }

    fun invokeWithoutSuspend(
        bookId: Long? = null
    ) {
        // The caller neither waits for the stop nor learns whether it happened.
        scope.launch {
            invoke(bookId)
        }
    }
}
