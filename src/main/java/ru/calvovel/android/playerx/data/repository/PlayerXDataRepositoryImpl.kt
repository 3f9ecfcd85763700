/*
 * Builds a snapshot of the current playback by combining the media controller's current item with
 * the loaded book, and keeps the previous and latest snapshots as a pair in a state flow.
 * getCurrentDataPlayer switches to the ui dispatcher, obtains the controller and passes it to
 * getDataPlayerX. That method reads the item's chapter tag and the book's chapter list to produce
 * a DataPlayerX, or null. Each call moves the old latest value into first place, so collectors can
 * compare the two snapshots.
 */
package ru.calvovel.android.playerx.data.repository

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.models.DataPlayerX
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.player.shared.playerx.chapter
import ru.calvovel.android.player.shared.playerx.playState
import ru.calvovel.android.player.shared.playerx.podcastParentId

class PlayerXDataRepositoryImpl(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val titleProvider: ChapterTitleProvider,
) : PlayerXDataRepository {

    /**
     * Pair of (previous, latest) snapshots, starting as (null, null) and written only by
     * getCurrentDataPlayer.
     */
    override val changeBooksFlow = MutableStateFlow<Pair<DataPlayerX?, DataPlayerX?>>(null to null)

    /**
     * Returns null as soon as the player, its current item, the loaded book or the item's chapter
     * tag is missing.
     */
    private fun getDataPlayerX(player: Player?): DataPlayerX? {
        if (player == null) return null
        val mediaItem = player.currentMediaItem ?: return null
        val bookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value ?: return null
        val currentChapter = mediaItem.chapter ?: return null

        // A non-positive contentDuration, such as Media3's C.TIME_UNSET while the duration is
        // unknown, falls back to the chapter's stored duration.
        val durationInMillis =
            player.contentDuration.takeIf { it > 0L } ?: currentChapter.durationInMillis
        val position = ContentPosition(
            index = currentChapter.index,
            id = mediaItem.mediaId.toLong(),
            positionInMillis = player.currentPosition,
            durationInMillis = durationInMillis,
            bookId = bookPlayerX.book.hubId,
            podcastParentId = mediaItem.podcastParentId,
            chapterId = currentChapter.chapterId,
            episodeNumber = currentChapter.episodeNumber
        )
        // Takes the chapters listed before the one with the current index, or every chapter if
        // none matches. For example, earlier chapters of 300 s and 200 s with a position of 45 s
        // give a book position of 545 s.
        val previousChapters = bookPlayerX.chapters.takeWhile { it.index != position.index }
        val timeBeforeCurrentChapter = previousChapters.sumOf { it.durationInSec }
        val currentBookPosition = timeBeforeCurrentChapter + position.positionInSec
        val title = titleProvider.provide(
            player.mediaMetadata.title?.toString(),
            position.index
        )
        // Marks whether the playing item is the one whose position was last saved for the book.
        val isCurrentPosition = mediaItem.mediaId.toLong() == bookPlayerX.lastSavedPosition.id
        return DataPlayerX(
            bookPlayerX,
            position,
            currentBookPosition,
            title,
            player.playState,
            player.playbackParameters.speed,
            isCurrentPosition,
        )
    }

    /**
     * Media3 players are read on the application thread, so both getting the controller and
     * reading it run on the ui dispatcher.
     */
    override suspend fun getCurrentDataPlayer() = withContext(coroutineDispatcherProvider.ui()) {
        val player = controlPlayerRepository.initAndGetMediaController()
        // Even a null result is shifted in, so the pair's latest value can become null.
        getDataPlayerX(player).also { data ->
            changeBooksFlow.value = changeBooksFlow.value.second to data
        }
    }
}
