/*
 * Holds the immutable data a book menu works from: the book, a list of shelves, and flags for
 * archive and fragment.
 */
package ru.calvovel.android.playerx.domain.models

import androidx.compose.runtime.Immutable
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

@Immutable
data class MenuConfig (
    val isInArchive: Boolean,
    val shelvesList: List<BookShelf>,
    val book: BookInfoDomain,
    val isFragment: Boolean
)
