/*
 * Maps between the shelf row and the BookShelf domain model in both directions, copying the id,
 * server shelf id, book count and title.
 */
package ru.calvovel.android.core.db.room.shelf

import ru.calvovel.android.core.models.BookShelf

internal fun BookShelfEntity.toDomain(): BookShelf {
    val bookShelf = BookShelf(id)
    bookShelf.serverShelfId = shelfId
    bookShelf.booksCount = booksCount
    bookShelf.title = title
    return bookShelf
}

/**
 * The arguments are positional and follow the entity's order: id, shelfId, booksCount, title.
 */
internal fun BookShelf.toEntity(): BookShelfEntity =  BookShelfEntity(
    id, this.serverShelfId, this.booksCount, this.title
)
