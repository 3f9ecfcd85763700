/*
 * Suspend action that waits for ActivityShownObserver to supply an activity and then shows the
 * book-updated dialog for the stored bookId and source; the scope argument is not read.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class LTBookDownloadManagerDownloadBookForUpdatedClosure1x1(
    private val bookId: Long,
    private val sourceInternal: SourceInternal,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ActivityShownObserver.performAction { activity ->
            LTBookDownloadManager.showBookUpdatedDialog(activity, bookId, sourceInternal)
        }
    }
}
