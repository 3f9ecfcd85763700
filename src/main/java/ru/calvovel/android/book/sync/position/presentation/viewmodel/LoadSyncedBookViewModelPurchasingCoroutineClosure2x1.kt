/*
 * Suspend function object that ignores its coroutine scope and returns awaitPurchasingBook's
 * result: Right on a completed purchase, a Left network error on failure.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.utils.Either

internal class LoadSyncedBookViewModelPurchasingCoroutineClosure2x1 :
    suspend (CoroutineScope) -> Either<GetFreeBookError.NetworkError, Unit> {
    override suspend fun invoke(scope: CoroutineScope): Either<GetFreeBookError.NetworkError, Unit> =
        awaitPurchasingBook()
}
