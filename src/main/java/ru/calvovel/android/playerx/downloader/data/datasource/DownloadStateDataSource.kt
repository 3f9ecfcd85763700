/*
 * Keeps the latest download state of each book and chapter, plus a stream of other book events,
 * publishing each through a shared flow and recording it in a readable history list. The book and
 * chapter emit methods each hold their own mutex, so the emission and the history update happen
 * together and in call order. The book and chapter flows replay the last value to new collectors,
 * but the other-events flow replays nothing, so its history list is the only record of earlier
 * events.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

class DownloadStateDataSource(
    private val logger: Logger,
) {

    /**
     * These lists are read through the public views below while writers change them, and
     * copy-on-write gives each reader a stable snapshot to iterate.
     */
    private val _chapterDownloadStateHistory = CopyOnWriteArrayList<ChapterDownloadState>()
    private val _bookDownloadStateHistory = CopyOnWriteArrayList<BookDownloadState>()
    private val _otherDownloadStateHistory = CopyOnWriteArrayList<OtherBookEvent>()

    private val _chapterDownloadState: MutableSharedFlow<ChapterDownloadState> =
        MutableSharedFlow(replay = 1)
    private val _bookDownloadState: MutableSharedFlow<BookDownloadState> =
        MutableSharedFlow(replay = 1)
    private val _otherBookEvents = MutableSharedFlow<OtherBookEvent>()

    val chapterDownloadState: Flow<ChapterDownloadState> = _chapterDownloadState
    val bookDownloadState: Flow<BookDownloadState> = _bookDownloadState
    val otherBookEvents: Flow<OtherBookEvent> = _otherBookEvents

    val chapterDownloadStateHistory: List<ChapterDownloadState> = _chapterDownloadStateHistory
    val bookDownloadStateHistory: List<BookDownloadState> = _bookDownloadStateHistory
    val otherDownloadStateHistory: List<OtherBookEvent> = _otherDownloadStateHistory

    /**
     * Replaces the first element that matches the predicate, otherwise appends, so each key keeps
     * the position of its first appearance; e.g. [book1:A, book2:B] with a new book1:C becomes
     * [book1:C, book2:B].
     */
    private fun <T> MutableList<T>.replaceOrAddIf(item: T, predicate: (T) -> Boolean) {
        val index = indexOfFirst(predicate)
        if (index != -1) {
            this[index] = item
        } else {
            add(item)
        }
    }

    private val mutexBookEvents = Mutex()

    suspend fun emitBookDownloadState(state: BookDownloadState?) {
        if (state == null) return

        // The lock keeps the terminal-state check and the history update together, so two
        // concurrent calls cannot both pass the check against the same old entry.
        mutexBookEvents.withLock {
            val last = _bookDownloadStateHistory.lastOrNull { it.bookId == state.bookId }
            // A Downloading state for the same book right after a terminal one is dropped and only
            // logged, so a late progress update cannot reopen a finished download. Only the
            // history entry of the same book is checked.
            if (state.bookId == last?.bookId && last is BookDownloadState.TerminalState && state is BookDownloadState.Downloading) {
                logger.w(
                    "player_x",
                    "Inconsistent state of last event $last and new event $state. Downloading was in terminal state."
                )
            } else {
                _bookDownloadState.emit(state)
                logger.d("player_x", "New BookDownloadState $state")
                _bookDownloadStateHistory.replaceOrAddIf(state) { it.bookId == state.bookId }
            }
        }
    }

    private val mutexChapterEvents = Mutex()

    suspend fun emitChapterDownloadState(state: ChapterDownloadState?) {
        if (state == null) return

        mutexChapterEvents.withLock {
            _chapterDownloadState.emit(state)
            _chapterDownloadStateHistory.replaceOrAddIf(state) { it.chapterId == state.chapterId }
        }

    }

    /**
     * Unlike the other emit methods this takes no lock and never replaces an entry, so every event
     * is appended, duplicates included.
     */
    suspend fun emitOtherBookEvent(event: OtherBookEvent) {
        _otherBookEvents.emit(event)
        _otherDownloadStateHistory.add(event)
    }
}
