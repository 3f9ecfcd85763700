/*
 * Performs the book-opening requests made during splash. Library books and PDFs from disk go
 * through the e-book launcher. External EPUB files go to a legacy helper that also receives the
 * logger. Books that arrive from a file provider are only marked as last opened and in use.
 */
package ru.calvovel.android.di.provider.splash

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.splash.providers.BookProvider
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.legacy.LegacyOpenExternalEpubCustomBook

class BookProviderImpl(
    private val logger: Logger,
    private val eBookLauncher: EBookLauncher,
    private val setLastBookOpenedUseCase: SetLastOpenedBookUseCase
) : BookProvider {
    override suspend fun openBook(context: Context, bookId: Long) {
        // Every launch through this path is tagged with the fixed source string
        // "source_app_launch".
        eBookLauncher.openBook(bookId, "source_app_launch")
    }

    override fun openExternalEpubCustomBook(
        activity: AppCompatActivity,
        resultPath: String
    ): Boolean {
        // The Boolean result comes straight from the legacy helper and is returned unchanged.
        return LegacyOpenExternalEpubCustomBook.openExternalEpubCustomBook(activity, resultPath, logger)
    }

    override fun openOurBookFromFileProvider(hubId: Long) {
        // Three updates run in order, all keyed by hubId: the last-opened record, then the last
        // usage time, then the open flag.
        setLastBookOpenedUseCase(hubId)
        BookHelper.updateLastUsageTime(hubId)
        BookHelper.setBookOpen(hubId)
    }

    override suspend fun openPdfFromDisk(contentUri: Uri, name: String) {
        eBookLauncher.openPdfFromDisk(contentUri, name)
    }
}
