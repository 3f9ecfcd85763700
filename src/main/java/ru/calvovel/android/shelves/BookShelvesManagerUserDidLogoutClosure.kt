package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

// Clears the shelves of the user who logged out.
internal class BookShelvesManagerUserDidLogoutClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.clearShelves()
    }
}
