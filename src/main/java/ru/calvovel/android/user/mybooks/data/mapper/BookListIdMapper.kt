/*
 * Declares a suspending lookup that turns a set of shelf ids into shelves.
 */
package ru.calvovel.android.user.mybooks.data.mapper

import ru.calvovel.android.core.models.BookShelf

interface BookListIdMapper {
    suspend fun map(bookShelveIds: Set<Long>): List<BookShelf?>
}
