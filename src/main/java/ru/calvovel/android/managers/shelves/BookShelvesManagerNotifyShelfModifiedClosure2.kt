/*
 * Carries one modified BookShelf and, on invoke, notifies shelfListeners with a
 * ShelfModifiedNotifier after calling removeNulled on that list.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.managers.shelfevents.ShelfModifiedNotifier

class BookShelvesManagerNotifyShelfModifiedClosure2(
    val shelf: BookShelf
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelfListeners.removeNulled()
        // The same shelf instance is passed on; no copy is made here.
        BookShelvesManager.shelfListeners.forAllDo(ShelfModifiedNotifier(shelf))
    }
}
