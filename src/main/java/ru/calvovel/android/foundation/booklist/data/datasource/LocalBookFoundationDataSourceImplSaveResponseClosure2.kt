/*
 * Turns a list of network book responses into database entities and persists them through the
 * supplied data source. It is a suspend function object whose constructor fields carry all its
 * input. The steps run in a fixed order: build the promo-wrapped entities and subscription links,
 * save alternative versions, then take the write path chosen by the save policy. Synced books and
 * folders are stored last for every policy.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookinfo.data.getSyncedBook
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity
import ru.calvovel.android.network.foundation.models.art.ArtPagination
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

/**
 * Saves the given book list response to the local persistence layer.
 * SQL exceptions are caught and passed to the logger.
 *
 * @param books - list of loaded books from network layer
 * @param localSaveBookPolicy - preferred save policy for books based on the requested scope
 * @param pagination - pagination of the books to save
 * @param cacheId - id of the cache the books are saved under
 * @param initialPage - initial page of the cached list
 */
internal class LocalBookFoundationDataSourceImplSaveResponseClosure2(
    private val books: List<ArtListResponse>,
    private val dataSource: LocalBookFoundationDataSourceImpl,
    private val localSaveBookPolicy: SaveBookPolicy,
    private val pagination: ArtPagination,
    private val cacheId: String?,
    private val initialPage: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only SQLException is caught, so any other exception thrown by the data source propagates to
     * the caller of invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // entities to save
            val booksWithPromo = books.map {
                // Builds one BookWithPromo per response, in the same order, with the promo fields
                // taken directly from that response.
                BookWithPromo(
                    book = dataSource.bookConverter.networkModelToDatabaseMiniBook(artListResponse = it),
                    promo = ArtPromo(
                        promoInfo = it.promoInfo,
                        isPromo = it.isPromo,
                        promoMarking = it.promoMarking
                    )
                )
            }

            // available partner subscription entities
            val availableSubscriptions = books
                .flatMap { book ->
                    book.availableInPartnerSubscriptionList
                        .map { subscription -> BookToOperatorSubscriptionEntity(book.id, subscription.id) }
                }

            // saving alt versions
            dataSource.saveAlternativeVersions(books)

            // Default and DefaultUnlessFaceted share the cached save path. Sequence adds
            // saveSequenceInfo before that same path.
            when (localSaveBookPolicy) {
                is SaveBookPolicy.Default,
                is SaveBookPolicy.DefaultUnlessFaceted,
                -> {
                    // Passes both the raw responses and the converted entities, together with
                    // pagination, cacheId and initialPage, so the list is stored under its cache
                    // entry.
                    dataSource.saveBooksWithCacheInfo(
                        books, booksWithPromo, pagination, cacheId, initialPage, availableSubscriptions
                    )
                }

                is SaveBookPolicy.Sequence -> {
                    // store sequence info separately
                    dataSource.saveSequenceInfo(books)
                    dataSource.saveBooksWithCacheInfo(
                        books, booksWithPromo, pagination, cacheId, initialPage, availableSubscriptions
                    )
                }

                is SaveBookPolicy.SequenceWithoutCache -> {
                    // store sequence info separately
                    dataSource.saveSequenceInfo(books)
                    // Writes the mini books directly through the mini book source, without
                    // pagination or cache id.
                    dataSource.miniBookLocalDataSource.createOrUpdateMiniBookList(
                        booksWithPromo.map { it.book },
                        with(dataSource) { books.getPersonInfo() }
                    )
                    // Subscription links are built from the raw responses here rather than from
                    // availableSubscriptions.
                    dataSource.saveBookToOperatorSubscriptions(books)
                }

                is SaveBookPolicy.WithoutCacheInfo -> {
                    // save without cache info
                    val models = dataSource.bookRepository.createOrUpdateMiniBookList(
                        booksWithPromo.map { it.book },
                        with(dataSource) { books.getPersonInfo() }
                    )
                    // Unlike the other branches, this one uses the repository and hands each
                    // returned model to the post-save processor.
                    models.forEach { dataSource.bookSaveProcessor.processBookAfterSave(it) }
                    dataSource.saveBookToOperatorSubscriptions(books)
                }

                is SaveBookPolicy.Episode -> {
                    dataSource.saveBooksWithCacheInfo(
                        books, booksWithPromo, pagination, cacheId, initialPage, availableSubscriptions
                    )
                    // Episode stores only the HTML annotation and passes null for both original
                    // annotation maps. For example, books 1 and 2 give {1→ann1, 2→ann2}. With a
                    // duplicate id, associate keeps the last value.
                    dataSource.bookRepository.saveBookAnnotationsInDb(
                        annotationsInfo = books.associate { it.id to it.htmlAnnotation },
                        originalAnnotationsInfo = null,
                        originalLitresAnnotationsInfo = null
                    )
                }

                is SaveBookPolicy.PromoBook -> {
                    dataSource.saveBooksWithCacheInfo(
                        books, booksWithPromo, pagination, cacheId, initialPage, availableSubscriptions
                    )
                    // PromoBook stores all three annotation maps, each keyed by book id.
                    dataSource.bookRepository.saveBookAnnotationsInDb(
                        annotationsInfo = books.associate { it.id to it.htmlAnnotation },
                        originalAnnotationsInfo = books.associate { it.id to it.originalHtmlAnnotation },
                        originalLitresAnnotationsInfo = books.associate { it.id to it.originalLitresAnnotation }
                    )
                }
            }

            // Books without a synced book are dropped. Each remaining id maps to a one-element
            // list, so A(synced S) and B(none) give {A.id→[S]}. toMap keeps the last entry for a
            // repeated id.
            val syncedBooks = books
                .mapNotNull { book -> book.getSyncedBook()?.let { book.id to listOf(it) } }
                .toMap()

            // Runs after every policy branch, so synced books are saved whatever the policy.
            dataSource.syncedBookLocalDataSource.saveSyncedBooks(syncedBooks)
            // Folder data is updated from the full response list after all book rows are written.
            dataSource.artFoldersLocalDataSource.update(books)
        } catch (e: SQLException) {
            // SQL errors are logged, not rethrown
            dataSource.logger.e(e)
        }
    }
}
