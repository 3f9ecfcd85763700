/*
 * Starts a requested chapter of a book. It reads the book id, the chapter id or index and a start
 * offset from the Bundle, and makes that book current in the repository. It loads a new book only
 * when the book changes, and otherwise rebuilds the playlist only if it differs from the player's
 * queue. It then resolves the chapter, maps it to a player position, and seeks and plays. It
 * returns 0 on success and -3 for missing arguments or a chapter that cannot be found.
 */
package ru.calvovel.android.playerx.services.player.handlers

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import java.util.concurrent.TimeUnit
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.playerx.services.player.isSameContentAs

class StartChapterHandler(
    private val player: Player,
    private val args: Bundle,
    private val bookPlayerXRepository: BookPlayerXRepository
) : CommandHandler {
    
    /**
     * Returns true when the queue must be rebuilt. A size mismatch always counts. For podcasts,
     * equal size is enough. Otherwise each item is compared by content at the same position.
     */
    private fun isPlaylistDifferentFrom(
        player: Player,
        mediaItems: List<MediaItem>,
        isAnyPodcast: Boolean
    ): Boolean {
        if (player.mediaItemCount != mediaItems.size) return true
        if (isAnyPodcast) {
            return false
        }

        // don't re-init player if media item is already the same
        mediaItems.forEachIndexed { index, mediaItem ->
            val currentPlayerMediaItem = player.getMediaItemAt(index)
            if (!currentPlayerMediaItem.isSameContentAs(mediaItem)) return true
        }
        return false
    }

    /**
     * An explicit index other than -1 wins. Otherwise the chapter is looked up by id in the target
     * book, so index -1 with id 42 gives that chapter's index, or -1 when no chapter matches.
     */
    private fun resolveChapterIndex(
        chapterIndex: Int,
        chapterId: Long,
        targetBookPlayerX: BookPlayerX?
    ): Int {
        return if (chapterIndex != -1) {
            chapterIndex
        } else {
            val chapter = targetBookPlayerX?.let {
                it.chapters?.find { chapter -> chapter.chapterId == chapterId }
            }
            chapter?.index ?: -1
        }
    }

    override suspend fun handle(): Int {
        val bookId = args.getLong("BOOK_TO_START_ARG", -1L)
        val chapterId = args.getLong("CHAPTER_ID_ARG", -1L)
        var chapterIndex = args.getInt("CHAPTER_INDEX_ARG", -1)

        if (bookId == -1L || (chapterIndex == -1 && chapterId == -1L)) {
            // incorrect args
            return -3
        }

        val needToStartFromSec = args.getLong("CHAPTER_START_AT_SEC_ARG", 0)
        // For example, 90 seconds becomes a 90000 ms offset for seekTo.
        val needToStartFromMillis = TimeUnit.SECONDS.toMillis(needToStartFromSec)

        // if book is currently playing, do not re-init player - just seek and continue
        val currentBookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value
        // Read before setCurrentBook, so it reflects the book loaded before this command.
        val needToStartDifferentMedia = currentBookPlayerX == null
                || currentBookPlayerX.book?.hubId != bookId

        bookPlayerXRepository.setCurrentBook(bookId, false)
        player.pause()

        if (needToStartDifferentMedia) {
            player.handleStartNewBookCommand(false)
        } else {
            val mediaItems = bookPlayerXRepository.getMediaItemList()
            if (isPlaylistDifferentFrom(player, mediaItems, currentBookPlayerX?.book?.isAnyPodcast ?: false)) {
                player.initPlayerPlaylist(mediaItems, null)
            }
        }

        // Read again after setCurrentBook and the playlist setup, so the chapter lookup uses the
        // newly selected book.
        val targetBookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value
        chapterIndex = resolveChapterIndex(chapterIndex, chapterId, targetBookPlayerX)
        if (chapterIndex == -1) return -3

        // With no book, the chapter index is used directly as the player position.
        val playerIndex = when(targetBookPlayerX) {
            null -> chapterIndex
            else -> targetBookPlayerX.getPodcastChapterIndexIfPlayPodcast(chapterIndex)
        }

        player.prepare()
        player.seekTo(playerIndex, needToStartFromMillis)
        player.play()

        return 0
    }
}
