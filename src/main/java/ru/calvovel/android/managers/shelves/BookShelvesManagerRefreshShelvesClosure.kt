/*
 * Reconciles the shelves held in BookShelvesManager with the list fetched from the server. After
 * loading local shelves, each server shelf either gives its server id to a local shelf with the
 * same title, creates a new local shelf, or copies a changed title to the local match. Local
 * shelves whose server id no longer comes back are then removed along with their book links.
 * shelvesUpdateInProgress is cleared on both the failure path and the success path.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class BookShelvesManagerRefreshShelvesClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(BookShelvesManager) {
            loadShelves()
            val serverShelves = shelvesService.requestShelves()
            // Any result that is not a ServerResponse ends the refresh early, but the in-progress
            // flag is still reset so it does not stay set.
            if (serverShelves !is ServerResponse) {
                Timber.e("Error loading shelves from server.")
                shelvesUpdateInProgress = false
                return
            }

            serverShelves.value.forEach { serverShelf ->
                if (findShelfByServerId(localShelves, serverShelf.serverShelfId) == null) {
                    // No local shelf has this server id yet. A local shelf with the same title
                    // takes the id in storage and in memory instead of being duplicated.
                    val existing = getShelfByTitle(serverShelf.title)
                    if (existing != null) {
                        shelvesLocalStorage.updateShelfServerId(
                            existing.id,
                            serverShelf.serverShelfId!!.toLong()
                        )
                        existing.serverShelfId = serverShelf.serverShelfId
                    } else if (localShelves.contains(serverShelf).not()) {
                        createLocalShelf(serverShelf)
                    }
                } else {
                    // When a shelf matches by server id, only its title is synced, and listeners
                    // hear of it only if the title really differs.
                    val local = findShelfByServerId(localShelves, serverShelf.serverShelfId!!)
                    if (local != null && local.title != serverShelf.title) {
                        local.title = serverShelf.title
                        shelvesLocalStorage.updateShelfTitle(local.id, local.title.orEmpty())
                        notifyShelfChanged(local)
                    }
                }
            }

            // remove local shelf that is already deleted on the server
            val shelvesToRemove = localShelves.filter { local ->
                local.serverShelfId != null &&
                        local !== notInListShelf &&
                        local !== archiveShelf &&
                        findShelfByServerId(serverShelves.value, local.serverShelfId) == null
            }

            // Each stale shelf is dropped from storage, the book map, pendingShelfIds and
            // localShelves before it is deleted on the server.
            shelvesToRemove.forEach { local ->
                shelvesLocalStorage.removeLocalShelf(local)
                shelvesLocalStorage.removeAllBooksForShelf(local.id)

                bookToShelfIds
                    .filterValues { shelfIds -> shelfIds.contains(local.id) }
                    .keys
                    .toList()
                    .forEach { bookId ->
                        val ids = bookToShelfIds[bookId] ?: mutableSetOf()
                        // Example: a book mapped to {5} while shelf 5 is removed is left with {},
                        // so it moves to notInListShelf.
                        ids.remove(local.id)
                        bookToShelfIds[bookId] = ids
                        if (ids.isEmpty()) {
                            // book does not belong to any other shelves, move it to the not-in-list shelf
                            addBookToShelves(bookId, listOf(notInListShelf))
                        }
                    }

                pendingShelfIds.remove(local.id)
                localShelves.remove(local)

                deleteShelfOnServer(local)
            }

            // loadShelves runs again only after every edit, and the flag is cleared last.
            loadShelves()
            shelvesUpdateInProgress = false
        }
    }
}
