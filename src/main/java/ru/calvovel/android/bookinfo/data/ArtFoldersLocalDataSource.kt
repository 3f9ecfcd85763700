/*
 * Copies the folder membership that the server reports for each book into the local shelves
 * manager, without triggering a sync. Both update overloads pass each book's id and folder list
 * through one private helper, which collapses duplicate folder ids into a set.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.common.ArtFolder
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.shelves.BookShelvesManager

class ArtFoldersLocalDataSource(
    private val bookShelvesManager: BookShelvesManager,
) {
    private fun addToFolders(artId: Long, artFolders: List<ArtFolder>?) {
        // A null folder list skips the manager call, but an empty list still sends an empty set.
        artFolders
            ?.map { it.id }
            ?.toSet()
            ?.let { foldersIds ->
                bookShelvesManager.addBookToShelvesWithoutSync(artId, foldersIds)
            }
    }

    fun update(bookCardFoundationItem: BookCardFoundationItem) {
        addToFolders(bookCardFoundationItem.id, bookCardFoundationItem.folders)
    }

    fun update(serverBooks: List<ArtListResponse>) {
        serverBooks.forEach { response ->
            addToFolders(response.id, response.folders)
        }
    }
}
