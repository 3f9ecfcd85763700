/*
 * Starts playback of the current book. A repository resolved through Koin loads the book and its
 * media items on the IO dispatcher. The UI dispatcher then replaces the player's playlist, seeks
 * and plays. For podcast episodes, playback starts at the first chapter that is not a podcast
 * stub.
 */
package ru.calvovel.android.playerx.services.player.handlers

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import kotlinx.coroutines.withContext

import org.koin.mp.KoinPlatform

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.playerx.downloader.domain.usecase.PutBookIdForDownloadUseCase

const val DELAY_FOR_START_STREAMING_BEFORE_DOWNLOAD = 10_000L

/**
 * For a podcast episode with chapters [stub, episode], this returns 1. If every chapter is a stub,
 * currentChapter is returned unchanged.
 */
fun BookPlayerX.getPodcastChapterIndexIfPlayPodcast(
    currentChapter: Int
): Int =
    if (book.isPodcastEpisode) {
        // будем воспроизводить первую главу - сам эпизод подкаста
        val index = chapters.indexOfFirst { !it.isPodcastStub }
        if (index > -1) {
            index
        } else {
            currentChapter
        }
    } else {
        // Будем проигрывать как обычную книгу
        currentChapter
    }


internal suspend fun Player.handleStartNewBookCommand(
    seekToLastPosition: Boolean = true
) {
    with(KoinPlatform.getKoin()) {
        val dispatcherProvider: CoroutineDispatcherProvider = get()
        withContext(dispatcherProvider.io()) {
            val repository: BookPlayerXRepository = get()
            val putBookIdForDownloadUseCase: PutBookIdForDownloadUseCase = get()
            val book = repository.getCurrentBookForPlayer(false, true)
            // Without a book there is nothing to play, so the failure handler runs and the player
            // is not touched.
            if (book == null) {
                get<StartFailureHandler>().handle()
                return@withContext
            }
            val mediaItemList = repository.getMediaItemList()
            withContext(dispatcherProvider.ui()) {
                // When seekToLastPosition is false, the saved position is ignored. A normal book
                // then gets no seek, but a podcast episode still targets its episode chapter at
                // offset 0.
                val positionToSeek = getPodcastChapterToSeekIfPlayPodcast(
                    chapterToSeek = if (seekToLastPosition) book.lastSavedPosition else null,
                    bookPlayerX = book
                )
                initPlayerPlaylist(
                    mediaItems = mediaItemList,
                    positionToSeek = positionToSeek
                )
                prepare()
                play()
                putBookIdForDownloadUseCase.invoke(book.book.hubId)
            }
        }
    }
}

fun getPodcastChapterToSeekIfPlayPodcast(
    chapterToSeek: ContentPosition?,
    bookPlayerX: BookPlayerX
): ContentPosition? =
    if (bookPlayerX.book.isPodcastEpisode) {
        // будем воспроизводить первую главу - сам эпизод подкаста
        val index = bookPlayerX.chapters.indexOfFirst { !it.isPodcastStub }
        if (index > -1) {
            val chapterId = bookPlayerX.chapters[index].id
            val offset = chapterToSeek?.positionInMillis ?: 0L
            val duration = chapterToSeek?.durationInMillis ?: 0L
            // For chapters [stub, episode] with podcastParentId 0, this builds index 1 with the
            // episode's chapter id and a null parent id, because takeIf keeps only positive ids.
            ContentPosition(index, chapterId, offset, duration, bookPlayerX.book.hubId, bookPlayerX.book.podcastParentId.takeIf { it > 0L })
        } else {
            chapterToSeek
        }
    } else {
        // Будем проигрывать как обычную книгу
        chapterToSeek
    }

internal fun Player.initPlayerPlaylist(
    mediaItems: List<MediaItem>,
    positionToSeek: ContentPosition?
) {
    // A null position means no seek is made. Otherwise the seek uses the position's index as the
    // playlist item and positionInMillis as the offset.
    stop()
    setMediaItems(mediaItems)
    if (positionToSeek != null) {
        seekTo(positionToSeek.index, positionToSeek.positionInMillis)
    }
}
