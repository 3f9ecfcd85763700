/*
 * Carries a shelf id and an integer error code, and on invoke passes both to shelfListeners
 * through a ShelfErrorNotifier.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.managers.shelfevents.ShelfErrorNotifier

class BookShelvesManagerNotifyShelfErrorClosure2(
    val shelfId: Long,
    val errorCode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelfListeners.removeNulled()
        // Both values are forwarded unchanged.
        BookShelvesManager.shelfListeners.forAllDo(ShelfErrorNotifier(shelfId, errorCode))
    }
}
