/*
 * Runs as a suspend lambda that ignores its scope and passes a BookmarkByArtIdTask for this book,
 * with argument 1, to ActivityShownObserver.performAction.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkByArtIdTask
import ru.calvovel.android.core.lifecycle.ActivityShownObserver

internal class LTBookDownloadManagerDownloadBookForUpdatedClosure1x1(
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ActivityShownObserver.performAction(BookmarkByArtIdTask(bookId, 1))
    }
}
