/*
 * Builds the rows of a book card: a header row, then at most one action row chosen from
 * availability, download progress, an availability check, postponement and playback state, plus an
 * optional additional-materials row. Every add goes through the same guard, which skips an item
 * whose type is already in the list, so each row type appears at most once. The list is then
 * sorted by the type's ordinal, so row order comes from the type enum. getPlaceholderItems returns
 * a header-only list built from just the title and audio flags.
 */
package ru.calvovel.android.ui.bookcard.book.services

import kotlin.math.max
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.utils.getImmutableMapEntry
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.AdditionalMaterialsBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.CheckingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderPlaceholderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListeningBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.UnavailableBookItem
import ru.calvovel.android.utils.AudioBookHelper
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker

/**
 * Service for the preparation of book details for display on the screen.
 */
internal class FreeBookItemsServiceImpl(
    private val audioPlayerInteractor: AudioPlayerInteractor,
    private val downloadManager: LTBookDownloadManager,
    private val availabilityChecker: LtBookAvailabilityChecker
) : BookItemsService {


    private fun getProgressPercent(book: BookMainInfo): Int {
        // With no progress entry the fallback is 0 of 100, giving 0 percent.
        val progress = downloadManager.getProgressForBook(book.hubId) ?: getImmutableMapEntry(0L, 100L)
        // Multiplying before dividing keeps precision in Long arithmetic; for example 30 of 120
        // gives 3000 / 120 = 25.
        return (progress.key * 100 / progress.value).toInt()
    }

    /**
     * A book counts as available when the user owns it or BookHelper allows free reading.
     */
    private fun isBookAvailable(book: BookMainInfo): Boolean =
        book.isMine || BookHelper.isBookAvailableForFreeReading(book)

    override fun buildBookItems(book: BookMainInfo, tocList: ArrayList<ReaderTocItem>): List<BookItem> {
        val result = ArrayList<BookItem>()

        val headerBookItem: BookItem = HeaderBookItem(
            book.rating,
            book.votesCount,
            book.book.liveLibAverageRate,
            book.book.liveLibVotedCount,
            BookItemsService.getMinAgeDrawable(book.book.minAge, book.hubId),
            book.coverUrl,
            false,
            false,
            book.title,
            book.isAudio,
            book.classifier.isTtsAudioBook,
            book.isDraft,
            book.isPodcast,
            book.isPodcastEpisode,
            book.classifier.isPdf,
            book.book.lang,
            BookPersonMapper.mapToPersons(book),
            tocList,
            book.podcastParentId,
            book.podcastParentName
        )

        headerBookItem.apply {
            // The list is still empty at this point, so the header is always added.
            if (result.none { item -> item.type == type }) result.add(element = this)
        }

        when {
            // Branches are checked in order and only the first match adds a row. An unavailable
            // book gets only the unavailable row, even while it is downloading. Any book that
            // passes this first check is available, so it always gets a row: from one of the
            // middle branches or from the last one, which adds read.
            !isBookAvailable(book) -> {
                UnavailableBookItem.apply {
                    if (result.none { item -> item.type == type }) result.add(element = this)
                }
            }

            (!book.isAudio && downloadManager.isDownloadingInProgress(book.hubId)) -> {
                // This branch handles only text books; audio downloads fall through to the later
                // checks.
                val progressPercent = getProgressPercent(book)
                progressPercent.let {
                    DownloadingBookItem(progress = it).apply {
                        if (result.none { item -> item.type == type }) result.add(element = this)
                    }
                }
            }

            availabilityChecker.isBookAvailabilityCheckingInProgress(book.hubId) -> {
                CheckingBookItem.apply {
                    if (result.none { item -> item.type == type }) result.add(element = this)
                }
            }

            book.isPostponed -> {
                when {
                    book.isAudio -> {
                        val playingItem = audioPlayerInteractor.getPlayingItem()
                        // The listening row is shown when anything is playing and it is this book,
                        // or when the book is a podcast. bookId is then taken from the playing
                        // item, not from the book.
                        if (playingItem != null && (playingItem.hubId == book.hubId || book.isPodcast)) {
                            val hubId = playingItem.hubId
                            // Negative total progress is clamped to 0 seconds before narrowing to
                            // Int.
                            val progressSec = max(AudioBookHelper.getBookTotalProgress(book), 0L).toInt()
                            val length = AudioBookHelper.getBookTotalTime(book).toInt()
                            ListeningBookItem(bookId = hubId, curPos = progressSec, duration = length).apply {
                                if (result.none { item -> item.type == type }) result.add(element = this)
                            }
                        } else {
                            ListenBookItem.apply {
                                if (result.none { item -> item.type == type }) result.add(element = this)
                            }
                        }
                    }

                    book.isDownloaded -> ReadBookItem.apply {
                        if (result.none { item -> item.type == type }) result.add(element = this)
                    }

                    (!book.isAudio && downloadManager.isDownloadingInProgress(book.hubId)) -> {
                        val progressPercent = getProgressPercent(book)
                        DownloadingBookItem(progress = progressPercent).apply {
                            if (result.none { item -> item.type == type }) result.add(element = this)
                        }
                    }

                    else -> DownloadBookItem.apply {
                        if (result.none { item -> item.type == type }) result.add(element = this)
                    }
                }
                // Only postponed books get the extra-materials row. It is added when the first
                // media group matches the audio or PDF flag, and skipped when bookMediaGroups is
                // null.
                book.book.bookMediaGroups?.firstOrNull {
                    (book.isAudio && it.isAdditionalMaterialsForAudio) ||
                            (book.classifier.isPdf && it.isAdditionalMaterialsForPdf)
                }?.let {
                    AdditionalMaterialsBookItem.apply {
                        if (result.none { item -> item.type == type }) result.add(element = this)
                    }
                }
            }

            (isBookAvailable(book)) -> ReadBookItem.apply {
                if (result.none { item -> item.type == type }) result.add(element = this)
            }
        }
        // The sort turns the append order into the order of the type enum, and the result is
        // copied into a new mutable list.
        return result.sortedBy { it.type.ordinal }.toMutableList()
    }

    /**
     * Used before book data is loaded: a single header row built only from the title and the audio
     * and podcast flags.
     */
    override fun getPlaceholderItems(isAudio: Boolean, isAnyPodcast: Boolean, title: String): List<BookItem> {
        return mutableListOf<BookItem>(
            HeaderPlaceholderBookItem(
                isAudio = isAudio,
                isAnyPodcast = isAnyPodcast,
                title = title
            )
        )
    }
}
