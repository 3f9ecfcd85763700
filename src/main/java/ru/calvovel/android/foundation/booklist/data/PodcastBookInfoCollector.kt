/*
 * Turns each emitted list of books into PodcastBookInfo items by attaching an annotation to each
 * one. The annotation is read from the repository's annotationsMap, or otherwise from the database
 * through bookRepository. A null list is passed on as null.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

internal class PodcastBookInfoCollector(
    private val collector: FlowCollector<List<PodcastBookInfo>?>,
    private val impl: EpisodesListPaginationFoundationRepositoryImpl,
) : FlowCollector<List<MiniBookDomain>?> {

    override suspend fun emit(value: List<MiniBookDomain>?) {
        if (value == null) {
            collector.emit(null)
        } else {
            collector.emit(
                value.map { miniBook ->
                    val hubId = miniBook.hubId
                    // Annotations found in the database are cached by hub id
                    val annotation = if (impl.annotationsMap.containsKey(hubId)) {
                        impl.annotationsMap[hubId]
                    } else {
                        // Only non-null results are cached, so a book with no annotation is
                        // queried from the database again on every emission.
                        impl.bookRepository.getAnnotationByArtIdFromDb(hubId).also {
                            if (it != null) {
                                impl.annotationsMap[hubId] = it
                            }
                        }
                    }
                    PodcastBookInfo(miniBook, annotation)
                }
            )
        }
    }
}
