/*
 * Announces a book's move between shelf sets, passing the book id from the pair's first element
 * and the new and previous id sets as lists.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerSetBooksToShelvesClosure3(
    private val bookToServerShelves: Pair<Long, List<Int>>,
    private val newShelvesIds: Set<Long>,
    private val prevShelvesIds: Set<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.notifyBookMovedToNewShelves(
            bookToServerShelves.first,
            newShelvesIds.toList(), prevShelvesIds.toList()
        )
    }
}
