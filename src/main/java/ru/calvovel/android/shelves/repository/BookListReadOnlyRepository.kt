/*
 * Exposes the user's book shelves as a stream of complete shelf lists.
 */
package ru.calvovel.android.shelves.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.BookShelf

interface BookListReadOnlyRepository {
    val bookLists: Flow<List<BookShelf>>
}
