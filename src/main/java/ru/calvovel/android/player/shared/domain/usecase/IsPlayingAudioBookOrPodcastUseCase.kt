/*
 * Checks whether the media controller is playing or loading the given book. The id matches if it
 * equals either the current item's book id or its podcast parent id.
 */
package ru.calvovel.android.player.shared.domain.usecase

import androidx.media3.common.Player
import androidx.media3.session.MediaController

import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.player.shared.playerx.podcastParentId

class IsPlayingAudioBookOrPodcastUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    suspend operator fun invoke(bookId: Long) =
        controlPlayerRepository.mediaControllerFlow.value.isPlaying(bookId)

    /**
     * Player reads run on the UI dispatcher; a null controller or no current item yields false.
     */
    private suspend fun Player?.isPlaying(bookId: Long) = withContext(coroutineDispatcherProvider.ui()) {
        this@isPlaying ?: return@withContext false
        val currentMediaItem = this@isPlaying.currentMediaItem ?: return@withContext false

        val isAudiobook = currentMediaItem.bookId?.equals(bookId) ?: false
        if (isAudiobook.not()) {
            val isPodcast = currentMediaItem.podcastParentId?.equals(bookId) ?: false
            if (isPodcast.not())
                return@withContext false
        }

        // Loading counts as playing, so a book that is still buffering reports true.
        return@withContext this@isPlaying.isPlaying || this@isPlaying.isLoading
    }
}
