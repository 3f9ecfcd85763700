/*
 * Pairs each book from a shared paginated list with its annotation, which is read from the
 * database once per hub id and then kept in memory. Loading and refreshing are passed to the
 * shared repository with the promo save policy, and its state is exposed unchanged.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.PromoBookInfo
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListPaginationFoundationRepository

internal class PromoBooksListPaginationFoundationRepositoryImpl(
    private val artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    private val bookRepository: BookRepository,
) : PromoBooksListPaginationFoundationRepository {
    // Annotations already loaded from the database, keyed by hub id
    private val annotationsMap: MutableMap<Long, String> = LinkedHashMap()

    /**
     * Only non-null annotations are stored in the map, so a book without one is queried again on
     * every emission. A null book list becomes an empty list.
     */
    override val promoBooks: Flow<List<PromoBookInfo>> = artListPaginationFoundationRepository.books.map { books ->
        books?.map { book ->
            val annotation: String? =
                if (annotationsMap.containsKey(book.hubId)) {
                    annotationsMap[book.hubId]
                } else {
                    bookRepository.getAnnotationWithoutMarkingByArtIdFromDb(book.hubId)
                        ?.also { annotation -> annotationsMap[book.hubId] = annotation }
                }
            PromoBookInfo(book, annotation)
        }.orEmpty()
    }

    /**
     * This is a getter, so each read returns the delegate's current state flow.
     */
    override val state: Flow<State>
        get() = artListPaginationFoundationRepository.state

    override suspend fun load(
        url: String,
        cachePolicy: CachePolicy,
    ) {
        artListPaginationFoundationRepository.load(url, cachePolicy, SaveBookPolicy.PromoBook)
    }

    override suspend fun refreshBooks() {
        artListPaginationFoundationRepository.refreshBooks(SaveBookPolicy.PromoBook)
    }
}
