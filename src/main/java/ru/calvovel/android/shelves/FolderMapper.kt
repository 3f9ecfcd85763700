/*
 * Converts a network FolderFoundation into a BookShelf by passing its title, id and arts count
 * positionally.
 */
package ru.calvovel.android.shelves

import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.network.foundation.models.folders.FolderFoundation

class FolderMapper {
    fun map(folder: FolderFoundation): BookShelf =
        BookShelf(folder.title, folder.id, folder.artsCount)
}
