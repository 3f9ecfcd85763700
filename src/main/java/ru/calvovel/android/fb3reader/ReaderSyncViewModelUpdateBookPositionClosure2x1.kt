/*
 * Delays, then sends one captured position pointer through the model's sync use case, acting as a
 * suspend block on a CoroutineScope.
 */
package ru.calvovel.android.fb3reader

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.calvovel.android.bookposition.domain.model.PositionPointer

/**
 * Sends the given pointer to the server after a ten second delay.
 */
internal class ReaderSyncViewModelUpdateBookPositionClosure2x1(
    private val model: ReaderSyncViewModel,
    private val positionPointer: PositionPointer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(TimeUnit.SECONDS.toMillis(10))
        // The book is read after the delay, so a book swapped in by onCreate meanwhile supplies
        // the hubId.
        model.syncBookPositionUseCase.invoke(model.readerBook.hubId, positionPointer)
    }
}
