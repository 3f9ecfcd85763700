/*
 * Given a book id, finds its synchronized counterpart: the text edition for an audio book, or the
 * audio edition for a text book. First it loads the book's card, then looks up the synchronization
 * by the card's hubId, then loads the other side's card. Both card loads prefer the cache over the
 * network.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.model.SynchronizationDomain
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetConnectedMySyncedBookScenario(
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getSyncedBookUseCase: GetSyncedBookUseCase
) {

    // Podcasts and podcast episodes have no synced counterpart
    internal suspend fun getSyncedArtInfo(bookInfo: DetailedBookDomain): SynchronizationDomain? {
        // The lookup key is hubId, not the bookId that was passed to invoke.
        if (!bookInfo.isPodcast && !bookInfo.isPodcastEpisode) {
            return getSyncedBookUseCase(bookInfo.hubId)
        }
        return null
    }

    private suspend fun handleSyncedBook(
        syncedBook: SynchronizationDomain,
        bookInfo: DetailedBookDomain
    ): DetailedBookDomain? {
        // For example, with textArtId 10 and audioArtId 20, an audio book resolves to card 10 and
        // a text book resolves to card 20.
        val bookIdForDetailedCard = if (bookInfo.isAnyAudio) {
            syncedBook.textArtId
        } else {
            syncedBook.audioArtId
        }
        // The result can still be null if the counterpart's card cannot be loaded.
        return getDetailedCardBookInfoUseCase(bookIdForDetailedCard, RequestDataStrategy.CACHE_OR_NETWORK)
    }

    suspend operator fun invoke(bookId: Long): DetailedBookDomain? {
        // If the source card is missing, the method returns null before any sync lookup.
        val bookInfo = getDetailedCardBookInfoUseCase(bookId, RequestDataStrategy.CACHE_OR_NETWORK) ?: return null
        // Podcasts, and books without a sync record, return null here.
        val syncedBook = getSyncedArtInfo(bookInfo) ?: return null
        return handleSyncedBook(syncedBook, bookInfo)
    }
}
