/*
 * Turns a list of network art responses into mini-book domain models, as a suspend function that
 * takes a coroutine scope. It first loads local data keyed by art id: synced books, local database
 * books, last auto bookmarks and serial listen positions. It then converts each response with that
 * data and passes the list to the converter's audio-serial removal step.
 */
package ru.calvovel.android.ralvifen

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.common.ArtType

internal class BookListConverterNetworkModelMapToDomainMiniBookClosure2(
    private val artListResponse: List<ArtListResponse>,
    private val converter: BookListConverter,
    private val searchItemType: String?
) : suspend (CoroutineScope) -> List<MiniBookDomain> {

    override suspend fun invoke(scope: CoroutineScope): List<MiniBookDomain> {

        val artIds = artListResponse.map { it.id }

        // Auto bookmarks are loaded only for ids whose art type is in converter.artTypes, and
        // listen positions only for audio serials.
        val audioBookArtIds = artListResponse
            .filter { it.artType in converter.artTypes }
            .map { it.id }

        val audioSerialArtIds = artListResponse
            .filter { it.artType == ArtType.AUDIO_SERIAL }
            .map { it.id }

        val syncedBooks = converter.syncedBookLocalDataSource.getSyncedBooksMapByIds(artIds)
        val autoBookmarksMap =
            converter.audioAutoBookmarkRepository.getLastAutoBookmarksMapLocal(audioBookArtIds)
        val lastPositionsMap =
            converter.bookConverter.getSerialListenPositionsMap(audioSerialArtIds)
        // If an id appears in both maps, the value from lastPositionsMap wins, because the
        // right-hand map overrides on a shared key.
        val allBookAttributesMap = autoBookmarksMap + lastPositionsMap
        val localBooks = converter.localDbBookDataSource.getLocalDbBook(artIds)

        // The mapped list keeps the order of artListResponse.
        return converter.removeAudioSerialsIfNeeded(
            artListResponse
                .map { artListResponse ->
                    converter.bookConverter.networkModelToDomainMiniBook(
                        artListResponse = artListResponse,
                        localDbBook = localBooks.firstOrNull { it.hubId == artListResponse.id },
                        type = searchItemType,
                        syncedBook = syncedBooks[artListResponse.id],
                        operatorSubs = artListResponse.availableInPartnerSubscriptionList.map { it.id },
                        bookmark = allBookAttributesMap[artListResponse.id]
                    )
                }
        )
    }
}
