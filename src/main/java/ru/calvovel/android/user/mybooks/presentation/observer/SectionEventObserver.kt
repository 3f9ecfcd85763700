/*
 * Turns book download manager callbacks into refresh events for My Books. startObserving registers
 * one delegate with the download manager and endObserving removes that same delegate, so the two
 * calls belong in pairs. Only whole-book deletion, cancellation and completion publish anything,
 * each time a FullRefresh without a loading indicator or forced refresh; chapter-level, progress,
 * start and failure callbacks are ignored.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger

class SectionEventObserver(
    private val bookDownloadManager: LTBookDownloadManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    logger: Logger,
) : BaseMyBooksEventObserver(coroutineDispatcherProvider, logger) {

    /**
     * Kept in a field so that removeDelegate gets the exact instance that addDelegate registered.
     */
    private val bookDownloadListener: LTBookDownloadManager.ChapterDelegate = object : LTBookDownloadManager.ChapterDelegate {
        override fun onBookDeleted(bookId: Long, book_in_library: Boolean) {
            // bookId and book_in_library are not used: the whole list is refreshed instead of one
            // book being updated.
            publishMyBooksEvent(UpdateEvent.FullRefresh(showLoading = false, forceRefresh = false))
        }

        override fun onDownloadCancelled(bookId: Long, book_in_library: Boolean) {
            publishMyBooksEvent(UpdateEvent.FullRefresh(showLoading = false, forceRefresh = false))
        }

        override fun onDownloadCompleted(bookId: Long) {
            publishMyBooksEvent(UpdateEvent.FullRefresh(showLoading = false, forceRefresh = false))
        }

        // These no-op overrides mean a failed download or a deleted fragment publishes no event,
        // so the list stays as it was.
        override fun onChapterDownloadComplete(bookId: Long, chapterId: Int) = Unit
        override fun onChapterDownloadCancelled(bookId: Long, chapterId: Int) = Unit
        override fun onChapterDownloadStart(bookId: Long, chapterId: Int) = Unit
        override fun onChapterDownloadProgressChanged(bookId: Long, chapterId: Int, downloaded: Long, total: Long) = Unit
        override fun onChapterDownloadPaused(bookId: Long, chapterId: Int) = Unit
        override fun onChapterDownloadFailed(bookId: Long, chapterId: Int) = Unit
        override fun onDownloadProgressChanged(bookId: Long, percentProgress: Int) = Unit
        override fun onDownloadStarted(bookId: Long) = Unit
        override fun onDownloadFailed(bookId: Long, chaptersLeft: Int) = Unit
        override fun onFragmentDeleted(bookId: Long) = Unit
    }

    override fun startObserving() {
        bookDownloadManager.addDelegate(bookDownloadListener)
    }

    override fun endObserving() {
        bookDownloadManager.removeDelegate(bookDownloadListener)
    }
}
