/*
 * Listens for shelf events and handles only one of them. When a book is moved to the archive and
 * the in-memory cache of downloaded books lists it, the book's files are deleted. Other shelf
 * events are ignored.
 */
package ru.calvovel.android.downloader.book

import ru.calvovel.android.shelves.BookEventsListener

class LTBookDownloadManagerBookShelvesManagerEventsListenerClosure : BookEventsListener {

    override fun onBookWasPutToArchive(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
        // Only books already in the downloaded-ids cache have files to delete; any other book id
        // passes through untouched.
        val bookIdsCache = LTBookDownloadManager.downloadedBookIdsRepository.getFromInMemoryCacheWithoutLock()
        for (bookIdCache in bookIdsCache) {
            if (bookIdCache.artId == bookId) {
                LTBookDownloadManager.logger.i("logs4support::", " Book $bookId moved to archive, deleting book files.")
                LTBookDownloadManager.logger.i("deleteBookFiles: DownloadManager: putToShelf")
                LTBookDownloadManager.deleteBookFiles(bookId, true)
                // The break stops at the first match, so deleteBookFiles runs at most once per
                // event even if the cache repeats an id.
                break
            }
        }
    }
    override fun onPutBookToShelf(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>){}

    override fun onBooksOnShelfChanged(shelfId: Long, newBookIds: List<Long>) {}
}
