/*
 * Returns the hubId of the book held in the player state, but only while the playing check
 * confirms that id. The lookup runs on the UI dispatcher.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository

class GetCurrentPlayingMediaIdUseScenario(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val isPlayingAudioBookOrPodcastUseCase: IsPlayingAudioBookOrPodcastUseCase
) {
    suspend operator fun invoke(): Long? = withContext(coroutineDispatcherProvider.ui()) {
         // The result is null when there is no player state, when the state has no book, or when
         // that book is not reported as playing.
         bookPlayerXRepository.bookPlayerXFlow.value?.book?.hubId?.takeIf { hubId ->
             isPlayingAudioBookOrPodcastUseCase(hubId)
         }
    }
}
