/*
 * When a book already downloaded locally is given a new added-date string and is not downloading
 * right now, this clears any leftover "-updated" folder and then runs the follow-up download step
 * in the manager's download scope context. The check compares the given string with the cached
 * record for the same id. Nothing happens for a null string, a download in progress, or no
 * differing stored date.
 */
package ru.calvovel.android.downloader.book

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.FileUtils
import ru.calvovel.android.managers.di.ManagersDependencyStorage

internal class LTBookDownloadManagerDownloadBookForUpdatedClosure(
    private val addedString: String?,
    private val bookId: Long,
    private val sourceInternal: SourceInternal
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (addedString != null && !LTBookDownloadManager.downloadInProgressForBook(bookId)) {
            // Reads the downloaded-books cache without taking its lock, matching on artId.
            val local = LTBookDownloadManager.downloadedBookIdsRepository.getFromInMemoryCacheWithoutLock()
                .firstOrNull { it.artId == bookId }
            // True only when a record exists and its addedDate is non-null, non-empty and
            // different: stored "a" with given "b" proceeds, while a stored "" or no record skips.
            if (local?.addedDate?.isEmpty() == false && local.addedDate != addedString) {
                LTBookDownloadManager.logger.d("Need to download new version of draft $bookId")
                val bookPath = "${LTBookDownloadManager.context.getExternalFilesDir(null)}${ManagersDependencyStorage.bookDownloadManager.bookLocalPath}/$bookId"
                // The updated copy lives beside the book folder, named after it with "-updated"
                // added.
                val updatedPath = "${bookPath}-updated"
                if (File(updatedPath).exists()) {
                    LTBookDownloadManager.logger.d("Book already downloaded. Need to delete old version draft book")
                    FileUtils.renameAndDeleteFolder(File(updatedPath))
                }
                // Suspends until the follow-up step finishes in the download scope's context.
                withContext(
                    LTBookDownloadManager.downloadScope.coroutineContext,
                    LTBookDownloadManagerDownloadBookForUpdatedClosure1x1(bookId, sourceInternal)
                )
            }
        }
    }
}
