/*
 * Declares one suspending lookup that returns the alternative versions for a book id.
 */
package ru.calvovel.android.bookinfo.domain.repository

import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

public interface BookAlternativeVersionsRepository {
    public suspend fun getBookAlternativeVersions(bookId: Long): List<BookAlternativeVersionDomain>
}
