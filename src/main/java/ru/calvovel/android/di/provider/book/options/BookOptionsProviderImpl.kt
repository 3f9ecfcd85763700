/*
 * Shares a book through ShareManager from whichever activity is currently shown, then passes the
 * completion back to the caller.
 */
package ru.calvovel.android.di.provider.book.options

import ru.calvovel.android.book.options.di.BookOptionsProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.sharemanager.api.ShareManager

class BookOptionsProviderImpl(private val shareManager: ShareManager) : BookOptionsProvider {
    override fun shareBook(
        bookId: Long,
        bookTitle: String?,
        lastPartUrl: String?,
        finishSharing: () -> Unit
    ) {
        // When no activity is shown, the method returns at once, so nothing is shared and
        // finishSharing is never called.
        val activity = ActivityShownObserver.currentShownActivity ?: return
        shareManager.shareBook(activity, bookId, bookTitle, lastPartUrl) { finishSharing() }
    }
}
