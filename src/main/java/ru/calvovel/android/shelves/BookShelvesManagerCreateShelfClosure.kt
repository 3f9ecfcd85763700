package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerCreateShelfClosure(
    private val title: String,
    private val sync: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.checkInitShelves()
        BookShelvesManager.createShelfSuspend(title, sync)
    }
}
