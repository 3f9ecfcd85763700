/*
 * A cold flow: each collect subscribes to the books flow again and routes it through
 * PodcastBookInfoCollector, so annotations are resolved on every emission for each collector.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

internal class PodcastBookInfoFlow(
    private val books: Flow<List<MiniBookDomain>?>,
    private val impl: EpisodesListPaginationFoundationRepositoryImpl,
) : Flow<List<PodcastBookInfo>?> {

    override suspend fun collect(collector: FlowCollector<List<PodcastBookInfo>?>) {
        books.collect(
            PodcastBookInfoCollector(collector, impl)
        )
    }
}
