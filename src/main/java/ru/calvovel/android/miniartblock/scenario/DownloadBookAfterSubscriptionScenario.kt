/*
 * Reloads a book from the network and, if it is now available with a subscription or already
 * owned, brings local content up to date. For audio books it refreshes the draft in the player.
 * For other books it downloads the full book again, but only when the saved copy is a fragment.
 */
package ru.calvovel.android.miniartblock.scenario

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.player.shared.domain.usecase.RefreshCurrentDraftInPlayerUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class DownloadBookAfterSubscriptionScenario(
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val downloadBokScenario: DownloadBookScenario,
    private val downloadedBookIdsInfoUseCase: GetDownloadedBookIdsInfoUseCase,
    private val refreshCurrentDraftInPlayerUseCase: RefreshCurrentDraftInPlayerUseCase
) {
    suspend operator fun invoke(bookId: Long) {
        // FORCE_NETWORK skips the cache so the access flags reflect the server's current state; a
        // null result ends the call without doing anything.
        val detailedBookFoundation =
            getDetailedCardBookInfoFoundationScenario.invoke(
                bookId,
                RequestDataStrategy.FORCE_NETWORK
            ) ?: return
        if (detailedBookFoundation.isAvailableWithSubscription ||
            detailedBookFoundation.isMine
        ) {
            updateBook(detailedBookFoundation)
        }
    }

    private suspend fun updateBook(detailedBookFoundation: DetailedBookDomain) {
        if (detailedBookFoundation.isAnyAudio) {
            refreshCurrentDraftInPlayerUseCase()
        } else {
            val downloadedBook =
                downloadedBookIdsInfoUseCase.invoke(detailedBookFoundation.hubId)
            // A book with no download record, or one stored in full, is left as it is.
            downloadedBook?.let {
                if (downloadedBook.isFragment) {
                    downloadBokScenario.invoke(detailedBookFoundation)
                }
            }
        }
    }
}
