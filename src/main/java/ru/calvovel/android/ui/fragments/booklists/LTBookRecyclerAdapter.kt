package ru.calvovel.android.ui.fragments.booklists

import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Maps a list name to an analytics source. A null name gives Unknown. Any name not listed here is
 * kept inside Main.
 */
fun String?.getSourceInternalFromListName(): SourceInternal {
    this ?: return SourceInternal.Unknown

    return when (this) {
        "my_books" -> SourceInternal.MyBooks
        "Book sequence" -> SourceInternal.Series
        "Archive" -> SourceInternal.MyBooksRemoved
        "GENRE_LIST" -> SourceInternal.GridCollection
        else -> SourceInternal.Main(this)
    }
}

/** The same mapping in the call form that the list view models and the navigator use. */
@JvmName("sourceInternalFromListName")
fun getSourceInternalFromListName(listName: String?): SourceInternal = listName.getSourceInternalFromListName()
