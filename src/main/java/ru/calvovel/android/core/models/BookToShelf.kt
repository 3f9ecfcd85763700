/*
 * Links a book to a shelf, deriving its id lazily unless one is set first.
 */
package ru.calvovel.android.core.models

import ru.calvovel.android.core.models.book.database.Book

class BookToShelf(val book: Book, val shelf: BookShelf) {
    private var cachedId: String? = null

    var id: String
        get() {
            if (cachedId == null) {
                // For example, hubId 42 and shelf id 3 give "42/3".
                cachedId = "${book.hubId}/${shelf.id}"
            }
            return cachedId!!
        }
        set(id) {
            cachedId = id
        }

}
