package ru.calvovel.android.book.sync.position.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.book.sync.position.presentation.viewmodel.awaitPurchasingBook

/**
 * Wraps awaitPurchasingBook as a coroutine body; its result is returned untyped.
 */
internal class ReaderSyncTextPositionViewModelRunSynchronizationPurchasingCoroutineClosure :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        awaitPurchasingBook()
}
