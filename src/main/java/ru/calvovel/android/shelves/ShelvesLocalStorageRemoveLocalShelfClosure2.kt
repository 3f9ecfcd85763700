/*
 * A suspend function object that deletes a shelf's row, converted with toEntity. Shelves for which
 * isSystem is true are left in place, and the call does nothing for them.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.db.room.shelf.toEntity
import ru.calvovel.android.core.models.BookShelf

internal class ShelvesLocalStorageRemoveLocalShelfClosure2(
    private val shelf: BookShelf,
    private val storage: ShelvesLocalStorage,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!shelf.isSystem()) {
            storage.bookShelfDao.delete(shelf.toEntity())
        }
    }
}
