/*
 * Adapts the download manager to the BookDownloadingStatus interface used by tile mappers,
 * forwarding each query unchanged.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus

class FeatureTilesModuleFeatureTilesModuleClosure1x20x1(scope: Scope) : BookDownloadingStatus {
    /**
     * Fetched once when the module's single is first built, so every later query goes to this same
     * manager.
     */
    val downloadManager = scope.get<LTBookDownloadManager>()

    override fun downloadInProgressForBook(hubId: Long): Boolean = downloadManager.downloadInProgressForBook(hubId)
    /**
     * Passes the manager's result through as is, including null when it returns no progress entry.
     */
    override fun getProgressForBook(hubId: Long): Map.Entry<Long, Long>? = downloadManager.getProgressForBook(hubId)
    override fun hasAudioBookSubscriptionFiles(bookId: Long): Boolean = downloadManager.hasAudioBookSubscriptionFiles(bookId)
    override fun hasFragmentAudioFile(book: BookInfoDomain): Boolean = downloadManager.hasFragmentAudioFile(book)
}
