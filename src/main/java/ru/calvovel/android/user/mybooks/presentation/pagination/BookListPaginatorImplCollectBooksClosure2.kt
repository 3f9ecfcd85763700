/*
 * Combines a possibly null list of mini books and a list of local books into one two-entry list of
 * MyBookType, with the mini-book entry first.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

internal class BookListPaginatorImplCollectBooksClosure2 :
    suspend (List<MiniBookDomain>?, List<UserLocalBookDomain>) -> List<MyBookType> {
    override suspend fun invoke(
        bookDomain: List<MiniBookDomain>?,
        localBooks: List<UserLocalBookDomain>
    ): List<MyBookType> {
        return buildList {
            // A null input still adds an entry, which then wraps null.
            add(MyBookType.BookDomain(bookDomain))
            add(MyBookType.LocalBook(localBooks))
        }
    }
}
