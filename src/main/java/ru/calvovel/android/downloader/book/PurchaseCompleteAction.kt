/*
 * Launches the post-purchase closure for the given book on the manager's IO scope, and does
 * nothing when the book is null.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.book.database.Book

internal class PurchaseCompleteAction: Function1<Book?, Unit> {
    override fun invoke(book: Book?) {
        if (book != null) {
            LTBookDownloadManager.ioScope.launch(
                block = LTBookDownloadManagerOnPurchaseCompleteClosure2x1(book)
            )
        }
    }
}
