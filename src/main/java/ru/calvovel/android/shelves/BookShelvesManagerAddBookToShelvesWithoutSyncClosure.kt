package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

// Puts the book on the local shelves matching the given server shelf ids, without a server call.
internal class BookShelvesManagerAddBookToShelvesWithoutSyncClosure(
    private val shelvesList: Set<Int>,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.setBooksToShelves(listOf(bookId to shelvesList.toList()))
    }
}
