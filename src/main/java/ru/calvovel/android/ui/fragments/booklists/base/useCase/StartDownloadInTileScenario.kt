/*
 * Decides whether a tapped tile should start a book download, starts it through the download
 * scenario when allowed, and returns the tile with its new loading state. The result also says
 * whether the request was skipped. When the tile's book is readable through an operator
 * subscription, free reading or a library loan, the result carries the book id to open.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.analytic.manager.events.DownloadFileClick
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.ui.fragments.booklists.utils.CheckMyBooksUtil

class StartDownloadInTileScenario(
    private val downloadBookScenario: DownloadBookScenario,
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val downloadManager: LTBookDownloadManager,
    private val networkChecker: NetworkChecker,
    private val shouldShowOfflineModeScenario: ShouldShowOfflineModeScenario,
) {

    data class Result(
        val item: ArtContent,
        val skipped: Boolean,
        val shouldOpenBookId: Long? = null,
    )

    suspend operator fun invoke(
        artContent: ArtContent,
        tilesActionScreen: TilesActionScreen?,
    ): Result {
        // Skip when already downloading, already downloaded, or the offline mode screen should be shown instead
        val skip = downloadManager.downloadInProgressForBook(artContent.hubId) ||
                !((artContent.bookInfo?.isDownloaded != true) && !shouldShowOfflineModeScenario(networkChecker))
        /**
         * Trace: no download in progress, bookInfo null and offline mode not required gives skip
         * false, because a missing bookInfo counts as not downloaded. A skipped result returns the
         * tile unchanged.
         */
        if (skip) {
            return Result(
                item = artContent,
                skipped = true,
            )
        }

        /**
         * The download is marked as coming from an internal source only when the screen is a
         * my-books screen. A null screen is passed as is to that check.
         */
        val started = downloadBookScenario(
            bookId = artContent.hubId,
            isAnyAudio = artContent.isAudioOrPodcast(),
            analyticsAction = DownloadFileClick.Action.LIST,
            sourceInternal = with(CheckMyBooksUtil) { tilesActionScreen.isMyBooks() },
            isFromTiles = true,
            bookType = artContent.bookInfo.getArtType()
        )

        return Result(
            item = artContent.copy(
                bookLoading = if (started) {
                    // A started download shows zero progress at once. If the scenario reports it
                    // did not start, the tile resets to not loaded.
                    BookLoading.Progress(0)
                } else {
                    BookLoading.NotLoaded
                }
            ),
            skipped = false,
            shouldOpenBookId = artContent.hubId.takeIf { _ ->
                artContent.bookInfo?.let {
                    // The open id is computed whether or not the download started, and it is null
                    // whenever bookInfo is null. Operator-subscription reading counts only for
                    // books that are not already the user's own.
                    val canReadOperatorSubscribed =
                        bookViewHolderProvider.shouldShowReadByOperatorSubscription(it) && !it.isMine
                    // Free reading availability or a library loan is enough on its own.
                    val canRead = bookViewHolderProvider.isBookAvailableForFreeReading(it) || it.isIssuedFromLibrary
                    canReadOperatorSubscribed || canRead
                } == true
            })
    }

}
