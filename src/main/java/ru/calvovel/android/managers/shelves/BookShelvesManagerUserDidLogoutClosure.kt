package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

// Clears shelves data after the user logs out
class BookShelvesManagerUserDidLogoutClosure : suspend (CoroutineScope) -> Unit {

    /**
     * This only clears shelf data; it does not touch the pending sync entries kept in preferences.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.clearShelvesOnLogout()
    }
}
