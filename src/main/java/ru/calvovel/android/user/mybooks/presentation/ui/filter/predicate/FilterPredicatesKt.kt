package ru.calvovel.android.user.mybooks.presentation.ui.filter.predicate

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal val predicate_text: (BookInfoDomain) -> Boolean = { book -> book.fileType == FileType.TEXT.type }

internal val predicate_audio: (BookInfoDomain) -> Boolean = { book -> book.fileType == FileType.AUDIO.id }

internal val predicate_not_read_yet: (BookInfoDomain) -> Boolean = { book -> book.status == TO_READ }

/**
 * A book counts as being read now only if its status is CURRENT and its start is strictly later
 * than any finish. Started 10, finished 5 counts as a re-read; started 5, finished 10 does not;
 * equal values do not. CURRENT with no start never counts.
 */
internal val predicate_reading_now: (BookInfoDomain) -> Boolean = { book ->
    val startedOn = book.happenedStartedOn
    val finishedOn = book.happenedFinishedOn
    book.status == CURRENT
            && startedOn != null
            && (finishedOn == null || startedOn > finishedOn)
}
internal val predicate_read_it: (BookInfoDomain) -> Boolean = { book -> book.status == READ }

internal val predicate_by_subscription: (BookInfoDomain) -> Boolean = { book -> book.bookType == BookType.SUBSCRIPTION }

/**
 * A missing contextData or state makes the comparison false, so such books never match any library
 * filter.
 */
internal fun predicate_library_issued(book: BookInfoDomain): Boolean {
    return book.contextData?.state?.status == ContextState.STATUS_ISSUED
}

internal fun predicate_library_returned(book: BookInfoDomain): Boolean {
    return book.contextData?.state?.status == ContextState.STATUS_RETURNED
}

internal fun predicate_library_rejected(book: BookInfoDomain): Boolean {
    return book.contextData?.state?.status == ContextState.STATUS_REJECTED
}

internal fun predicate_library_requested(book: BookInfoDomain): Boolean {
    return book.contextData?.state?.status == ContextState.STATUS_REQUESTED
}

/**
 * These values are the tags matched in processBy; renaming one stops that filter from matching.
 */
const val FILTER_SUBSCRIPTION = "by_subscription"
const val FILTER_LIBRARY_ISSUED = "library_issued"
const val FILTER_LIBRARY_RETURNED = "library_returned"
const val FILTER_LIBRARY_REJECTED = "library_rejected"
const val FILTER_LIBRARY_REQUESTED = "library_requested"
