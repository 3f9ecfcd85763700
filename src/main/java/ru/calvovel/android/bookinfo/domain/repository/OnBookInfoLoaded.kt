/*
 * Callback through which getBookById hands back the loaded book, or null.
 */
package ru.calvovel.android.bookinfo.domain.repository

import ru.calvovel.android.core.models.book.domain.MiniBookDomain

public interface OnBookInfoLoaded {
    public fun onBookInfoLoaded(bookInfo: MiniBookDomain?)
}
