package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerRefreshShelvesClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.syncRefreshInternal()
    }
}
