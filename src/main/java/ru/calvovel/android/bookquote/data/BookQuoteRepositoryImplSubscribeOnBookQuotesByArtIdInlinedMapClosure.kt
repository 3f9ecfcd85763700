/*
 * Wraps the stored-quote flow so that collecting it collects the upstream flow and re-emits each
 * list converted through the repository's mapper, with one domain list per entity list.
 */
package ru.calvovel.android.bookquote.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.core.models.quotes.BookQuoteEntity

// Maps each emitted list of stored quotes to domain models.
class BookQuoteRepositoryImplSubscribeOnBookQuotesByArtIdInlinedMapClosure(
    private val flow: Flow<List<BookQuoteEntity>>,
    private val repository: BookQuoteRepositoryImpl
) : Flow<List<BookQuoteDomain>> {

    /**
     * Each call collects the upstream flow anew, so nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<BookQuoteDomain>>) {
        flow.collect { items ->
            collector.emit(items.map { repository.bookQuoteMapper.mapDatabaseModelToQuoteDomain(it) })
        }
    }
}
