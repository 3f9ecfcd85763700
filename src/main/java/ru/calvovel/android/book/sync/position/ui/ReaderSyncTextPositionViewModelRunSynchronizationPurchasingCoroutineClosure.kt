/*
 * Adapts awaitPurchasingBook to a suspend function that takes a CoroutineScope, so it can be
 * passed where a coroutine body is expected.
 */
package ru.calvovel.android.book.sync.position.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.book.sync.position.presentation.viewmodel.GetFreeBookError
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.book.sync.position.presentation.viewmodel.awaitPurchasingBook

/**
 * Wraps awaitPurchasingBook as a coroutine body.
 */
internal class ReaderSyncTextPositionViewModelRunSynchronizationPurchasingCoroutineClosure :
    suspend (CoroutineScope) -> Either<GetFreeBookError.NetworkError, Unit> {
    /**
     * The scope goes unused, and the Either from awaitPurchasingBook is returned directly: Unit on
     * success or a network error.
     */
    override suspend fun invoke(scope: CoroutineScope): Either<GetFreeBookError.NetworkError, Unit> =
        awaitPurchasingBook()
}
