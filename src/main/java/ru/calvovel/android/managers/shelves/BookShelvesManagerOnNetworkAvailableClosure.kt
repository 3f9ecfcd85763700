/*
 * A suspend function of a CoroutineScope whose invoke ignores the scope and only calls
 * BookShelvesManager.syncShelves().
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

class BookShelvesManagerOnNetworkAvailableClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.syncShelves()
    }
}
