package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

// Sends the changes queued while offline once the network is back.
internal class BookShelvesManagerOnNetworkAvailableClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.postChanges()
    }
}
