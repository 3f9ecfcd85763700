/*
 * Exports a book: logs an export-click analytics event, then asks the download manager to download
 * the book for export, with both steps marked as coming from My Books.
 */
package ru.calvovel.android.book.options.domain.actions

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.ExportFileClickEvent
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.downloader.book.LTBookDownloadManager

class ExportBookUseCase(
    private val downloadManager: LTBookDownloadManager,
    private val analyticManager: AnalyticManager,
) {
    operator fun invoke(bookId: Long, bookType: AnalyticArtType) {
        // One source value feeds both calls, so every export is attributed to My Books.
        val from = SourceInternal.MyBooks
        analyticManager.track(ExportFileClickEvent(bookId, from, bookType))
        downloadManager.downloadBookForExport(bookId, from)
    }
}
