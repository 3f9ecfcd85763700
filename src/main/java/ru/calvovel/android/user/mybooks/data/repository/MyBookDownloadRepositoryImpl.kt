/*
 * Downloads books and opens them in the text reader when they finish, remembering the requested
 * ids in an in-memory set. It registers itself as a download delegate on construction; completion
 * of a remembered id removes it and routes to the text book, while cancellation or failure only
 * forget the id.
 */
package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.user.mybooks.domain.repository.MyBookDownloadRepository
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class MyBookDownloadRepositoryImpl(
    private val bookDownloadManager: LTBookDownloadManager,
    private val myBooksScreenRouter: MyBooksScreenRouter,
): MyBookDownloadRepository, LTBookDownloadManager.Delegate {

    // Books whose download was requested to be opened once it completes
    private val pendingOpenBookIds = mutableSetOf<Long>()

    init {
        bookDownloadManager.addDelegate(this)
    }

    override fun downloadBookAndOpen(bookId: Long) {
        // Recorded before starting so an early completion callback still finds the id.
        pendingOpenBookIds.add(bookId)
        bookDownloadManager.downloadBook(bookId, SourceInternal.ReadAndListen)
    }

    override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
        pendingOpenBookIds.remove(bookId)
    }

    override fun onDownloadCompleted(bookId: Long) {
        // Completions of downloads not requested here are ignored; removing the id first means a
        // repeated completion will not reopen the book.
        if (pendingOpenBookIds.contains(bookId)) {
            pendingOpenBookIds.remove(bookId)
            myBooksScreenRouter.openTextBook(bookId)
        }
    }

    override fun onDownloadStarted(bookId: Long) = Unit

    override fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) = Unit

    override fun onDownloadFailed(bookId: Long, errorCode: Int) {
        pendingOpenBookIds.remove(bookId)
    }

    override fun onBookDeleted(bookId: Long, notify: Boolean) = Unit

    override fun onFragmentDeleted(bookId: Long) = Unit
}
