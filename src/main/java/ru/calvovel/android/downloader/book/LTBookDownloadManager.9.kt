package ru.calvovel.android.downloader.book

import ru.calvovel.android.downloader.data.DownloadSourceType

/**
 * Chooses the next file to download, preferring the most recently opened book.
 */
private class NextDownloadChooser {
    private val lastOpenedBookIDsTypes = ArrayDeque<Pair<Long, DownloadSourceType>>(2)
    private var fullChaptersCounter = 0

    fun add(itemId: Long, sourceType: DownloadSourceType) {
        // A different item at the head resets the queue and the chapter counter, so only the most
        // recently added item stays preferred.
        if (lastOpenedBookIDsTypes.firstOrNull()?.first != itemId) {
            lastOpenedBookIDsTypes.clear()
            fullChaptersCounter = 0
        }
        val isFullBook = sourceType != DownloadSourceType.WEBTOON_CHAPTER

        // Once a chapter of this item has been counted, a full-book entry for it is ignored, so
        // the queue keeps its chapter-based head.
        if (fullChaptersCounter > 0 && isFullBook) {
            return
        }

        // The chapter counter stops at 10: once it is reached, further add calls for the same item
        // change nothing.
        if (fullChaptersCounter == 10) {
            return
        }

        // Full books are always queued, but for webtoon chapters only the first one is queued;
        // later chapters only raise the counter.
        if (isFullBook || ++fullChaptersCounter == 1) {
            lastOpenedBookIDsTypes.add(itemId to sourceType)
        }

    }

    fun remove(itemId: Long) {
        val size = lastOpenedBookIDsTypes.size
        if (size == 0) return
        val index = lastOpenedBookIDsTypes.indexOfFirst { it.first == itemId }
        // remove book by itemId from queue
        if (index == -1) {
            return
        }
        // Removing the head when it is the only entry also resets the chapter counter, so the next
        // add starts counting from zero.
        if (index == 0) {
            if (size == 1) {
                fullChaptersCounter = 0
                lastOpenedBookIDsTypes.clear()
            } else {
                lastOpenedBookIDsTypes.removeFirst()
                fullChaptersCounter--
            }
        } else {
            lastOpenedBookIDsTypes.removeFirst()
        }
    }

    fun calculate(books: List<DownloadableFileInfoDomain>): DownloadableFileInfoDomain? {
        if (books.isEmpty()) {
            return null
        }

        if (lastOpenedBookIDsTypes.isEmpty()) {
            return books.first()
        }

        val lastOpenedItemId: Long = lastOpenedBookIDsTypes.first().first
        val booksGroupedByBookId = books
            .fastGroupBy(DownloadableFileInfoDomain::itemId)

        val items = booksGroupedByBookId[lastOpenedItemId]

        // If the preferred item has no pending files, the choice falls back to list order, the
        // same as when nothing is preferred.
        return if (items.isNullOrEmpty()) {
            return books.first()
        } else {
            // For the preferred item, a PAGES file is chosen over its other files; if there is
            // none, its first file is used.
            items.find { it.type == DownloadableFileType.PAGES } ?: items.first()
        }
    }
}
