package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerAddBookToArchiveClosure(private val artId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.checkInitShelves()
        BookShelvesManager.addBookToShelves(artId, listOf(BookShelvesManager.archiveShelf))
    }
}
