package ru.calvovel.android.user.mybooks.presentation.ui.filter.predicate

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal val predicate_text: (BookInfoDomain) -> Boolean = { book -> !book.isAnyAudio }

internal val predicate_audio: (BookInfoDomain) -> Boolean = { book -> book.isAnyAudio }

internal val predicate_not_read_yet: (BookInfoDomain) -> Boolean = { book -> book.completeStatus == 0 && book.readPercent == 0 }

/**
 * A book counts as being read now when it is not marked complete (completeStatus 1) and some of
 * it has been read, the same rule the book rows use for their progress label.
 */
internal val predicate_reading_now: (BookInfoDomain) -> Boolean = { book ->
    val notCompleted = book.completeStatus == 0
    val started = book.readPercent > 0
    notCompleted
            && started
}
internal val predicate_read_it: (BookInfoDomain) -> Boolean = { book -> book.completeStatus == 1 }

internal val predicate_by_subscription: (BookInfoDomain) -> Boolean = { book -> book.isBookGotBySubsc }

/**
 * Books without a library verdict never match any library filter.
 */
internal fun predicate_library_issued(book: BookInfoDomain): Boolean {
    return !book.libraryVerdict.isNullOrEmpty() && book.isIssuedFromLibrary
}

internal fun predicate_library_returned(book: BookInfoDomain): Boolean {
    return !book.libraryVerdict.isNullOrEmpty() && !book.isIssuedFromLibrary && !book.isRequestedFromLibrary &&
        book.libraryRejectedReason.isNullOrEmpty()
}

internal fun predicate_library_rejected(book: BookInfoDomain): Boolean {
    return !book.libraryVerdict.isNullOrEmpty() && !book.libraryRejectedReason.isNullOrEmpty()
}

internal fun predicate_library_requested(book: BookInfoDomain): Boolean {
    return !book.libraryVerdict.isNullOrEmpty() && book.isRequestedFromLibrary
}

/**
 * These values are the tags matched in processBy; renaming one stops that filter from matching.
 */
const val FILTER_SUBSCRIPTION = "by_subscription"
const val FILTER_LIBRARY_ISSUED = "library_issued"
const val FILTER_LIBRARY_RETURNED = "library_returned"
const val FILTER_LIBRARY_REJECTED = "library_rejected"
const val FILTER_LIBRARY_REQUESTED = "library_requested"
