/*
 * Times how fast a book card and its offers become visible. There are two fixed lists of three
 * traces, one per data origin, and all six are created when the object is built. Starting starts
 * all six. Stopping a list keeps only the trace whose origin matches the one given. The other two
 * in that list are removed, so each list reports at most one timing. The copy-on-write lists let a
 * clear run while another call is iterating, because that call walks its own snapshot.
 */
package ru.calvovel.android.performance

import java.util.concurrent.CopyOnWriteArrayList
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.BookDataOrigin.CacheWithCompleteData
import ru.calvovel.android.core.models.book.domain.BookDataOrigin.CacheWithIncompleteData
import ru.calvovel.android.core.models.book.domain.BookDataOrigin.Remote
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.domain.BookCardPerformanceTracer
import ru.calvovel.android.performance.domain.models.LitresTrace

internal class BookCardPerformanceTracerImpl(
    private val performanceRepository: PerformanceRepository,
) : BookCardPerformanceTracer {

    /**
     * Each pair tags a trace with the origin it measures, and `stopNewBookCardPerformanceTracing`
     * compares against that tag.
     */
    private val bookCardTraces: CopyOnWriteArrayList<Pair<LitresTrace, BookDataOrigin>> =
        CopyOnWriteArrayList(
            mutableListOf(
                performanceRepository.getLitresTrace(BOOK_CARD_VISIBLE_WITH_INCOMPLETE_LOCAL_DATA) to CacheWithIncompleteData,
                performanceRepository.getLitresTrace(BOOK_CARD_VISIBLE_WITH_COMPLETE_LOCAL_DATA) to CacheWithCompleteData,
                performanceRepository.getLitresTrace(BOOK_CARD_VISIBLE_WITH_REMOTE_DATA) to Remote
            )
        )
    /**
     * Built like the card list but tracked on its own, so offers can stop with a different origin
     * than the card.
     */
    private val offersTraces: CopyOnWriteArrayList<Pair<LitresTrace, BookDataOrigin>> =
        CopyOnWriteArrayList(
            mutableListOf(
                performanceRepository.getLitresTrace(OFFERS_VISIBLE_WITH_INCOMPLETE_LOCAL_DATA) to CacheWithIncompleteData,
                performanceRepository.getLitresTrace(OFFERS_VISIBLE_WITH_COMPLETE_LOCAL_DATA) to CacheWithCompleteData,
                performanceRepository.getLitresTrace(OFFERS_VISIBLE_WITH_REMOTE_DATA) to Remote
            )
        )

    /**
     * Clears both lists for good. After this, start and stop find nothing to iterate, and no
     * traces are created again.
     */
    override fun removePerformanceTrace() {
        bookCardTraces.forEach{ it.first.remove() }
        bookCardTraces.clear()

        offersTraces.forEach { it.first.remove() }
        offersTraces.clear()
    }
    /**
     * Both lists start together, so offers are timed from the same moment as the card.
     */
    override fun startNewBookCardPerformanceTracing() {
        bookCardTraces.forEach { it.first.start() }
        offersTraces.forEach{ it.first.start() }
    }

    /**
     * With `Remote`, the remote-data trace is stopped and both cache traces are removed.
     */
    override fun stopNewBookCardPerformanceTracing(bookDataOrigin: BookDataOrigin) {
        bookCardTraces.forEach { (trace, type) ->
            if (type == bookDataOrigin) {
                trace.stop()
            } else {
                trace.remove()
            }
        }
    }

    /**
     * Leaves the card traces alone and acts only on the offers list.
     */
    override fun stopOffersPerformanceTracing(bookDataOrigin: BookDataOrigin) {
        offersTraces.forEach { (trace, type) ->
            if (type == bookDataOrigin) {
                trace.stop()
            } else {
                trace.remove()
            }
        }
    }

    companion object {
        private const val BOOK_CARD_VISIBLE_WITH_INCOMPLETE_LOCAL_DATA = "book_card_visible_with_incomplete_cache_data"
        private const val BOOK_CARD_VISIBLE_WITH_COMPLETE_LOCAL_DATA = "book_card_visible_with_complete_cache_data"
        private const val BOOK_CARD_VISIBLE_WITH_REMOTE_DATA = "book_card_visible_with_remote_data"

        private const val OFFERS_VISIBLE_WITH_INCOMPLETE_LOCAL_DATA = "offers_visible_with_incomplete_cache_data"
        private const val OFFERS_VISIBLE_WITH_COMPLETE_LOCAL_DATA = "offers_visible_with_complete_cache_data"
        private const val OFFERS_VISIBLE_WITH_REMOTE_DATA = "offers_visible_with_remote_data"
    }
}
