/*
 * Returns the user's shelves straight from BookShelvesManager; invoke is not operator, so call it
 * by name.
 */
package ru.calvovel.android.shelves.domain

import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.shelves.BookShelvesManager

class GetUserShelvesUseCase(
    private val bookShelvesManager: BookShelvesManager
) {

    suspend fun invoke(): List<BookShelf> = bookShelvesManager.getUserShelves()
}
