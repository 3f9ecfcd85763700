/*
 * Tests one book against the filter named by a tag, sending each known tag to its matching
 * predicate.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.filter.predicate

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class FilterPredicates {

    /**
     * An unrecognised tag returns false, so a book never passes a filter this class does not know
     * instead of passing every one.
     */
    fun processBy(tag: String, book: BookInfoDomain): Boolean = when (tag) {
        "text" -> predicate_text(book)
        "audio" -> predicate_audio(book)
        "not_read_yet" -> predicate_not_read_yet(book)
        "reading_now" -> predicate_reading_now(book)
        "read_it" -> predicate_read_it(book)
        FILTER_SUBSCRIPTION -> predicate_by_subscription(book)
        FILTER_LIBRARY_ISSUED -> predicate_library_issued(book)
        FILTER_LIBRARY_RETURNED -> predicate_library_returned(book)
        FILTER_LIBRARY_REJECTED -> predicate_library_rejected(book)
        FILTER_LIBRARY_REQUESTED -> predicate_library_requested(book)
        else -> false
    }

}
