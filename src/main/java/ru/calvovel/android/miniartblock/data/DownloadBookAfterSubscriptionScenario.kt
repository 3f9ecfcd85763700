/*
 * Downloads a book again after a subscription makes it available. It acts only on books stored as
 * fragments, fetches the book card from the network instead of any cached copy, and starts the
 * download only when that card says the subscription covers the book.
 */
package ru.calvovel.android.miniartblock.data

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class DownloadBookAfterSubscriptionScenario(
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val downloadBokScenario: DownloadBookScenario,
    private val getDownloadedBookIdsInfoUseCase: GetDownloadedBookIdsInfoUseCase,
) {
    suspend operator fun invoke(bookId: Long) {
        // Returns when no downloaded-book info exists for this id; otherwise takes the fragment
        // flag, and a false flag also ends the call.
        val isDownloadedBook = getDownloadedBookIdsInfoUseCase(bookId)?.isFragment ?: return
        if (!isDownloadedBook) {
            return
        }
        val detailedBook = getDetailedCardBookInfoFoundationScenario(
            id = bookId,
            dataStrategy = RequestDataStrategy.FORCE_NETWORK
        )
        // A null card, or a false or null subscription flag, skips the download.
        if (detailedBook?.isAvailableWithSubscription == true) {
            downloadBokScenario.invoke(detailedBook)
        }
    }
}
