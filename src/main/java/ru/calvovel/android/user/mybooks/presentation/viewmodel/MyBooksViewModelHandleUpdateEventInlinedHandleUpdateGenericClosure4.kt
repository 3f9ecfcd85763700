/*
 * Runs as a suspend function on a CoroutineScope to replace only purchased in the shared entity
 * state after an update event. Unlike the lists handler it always fetches with refresh = true; the
 * wait on loadJob, the cancellation checks and the locked copy follow the same order.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

// Reloads the purchased books after an update event and writes them into the entity state.
class MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure4(
    private val event: UpdateEvent,
    private val handlerViewModel: MyBooksViewModel,
    private val viewModel: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null loadJob skips the wait.
            handlerViewModel.loadJob?.join()

            scope.ensureActive()
            val data = viewModel.getPurchasedBooksUseCase(refresh = true).rightOrNull()
            // A null from rightOrNull ends the handler with a log line and leaves the state
            // untouched.
            if (data == null) {
                handlerViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Data is null")
                return
            }

            scope.ensureActive()
            handlerViewModel.mutex.withLock {
                val updatedState = handlerViewModel.entityState.value?.copy(
                    purchased = data
                )
                // When entityState holds null, copy is never called and the new purchases are
                // dropped, not used to build a state.
                if (updatedState != null) {
                    handlerViewModel.entityState.value = updatedState
                    handlerViewModel.logger.d("my_book_observer", "$event: State updated successfully")
                } else {
                    handlerViewModel.logger.w("my_book_observer", "$event: UpdateState returned null, state not updated")
                }
            }
        } catch (e: CancellationException) {
            handlerViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Job was cancelled")
            throw e
        }
    }
}
