/*
 * Runs one update with a caller-supplied fetch and merge. It waits for any running load, checks
 * for cancellation, fetches, checks again, and then merges the data into the entity state under
 * the mutex. Cancellation is logged and rethrown.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

class MyBooksViewModelHandleUpdateGenericNewJobClosure(
    private val event: UpdateEvent,
    private val viewModel: MyBooksViewModel,
    private val fetchData: suspend () -> Any?,
    private val updateState: (MyBooksEntity?, Any) -> MyBooksEntity?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Waits for a running load before applying the update
            viewModel.loadJob?.join()
            scope.ensureActive()

            // A null result means there is nothing to apply, and the job ends with only a debug
            // log.
            val data = fetchData()

            if (data == null) {
                viewModel.logger.d("my_book_observer", "ViewModel handle event $event: Data is null")
                return
            }
            scope.ensureActive()

            viewModel.mutex.withLock {
                val currentState = viewModel.entityState.value
                // updateState receives the current state, which may be null, and the non-null
                // data. A null return keeps the old state and logs a warning.
                val newState = updateState(currentState, data)

                if (newState != null) {
                    viewModel.entityState.value = newState
                    viewModel.logger.d("my_book_observer", "$event: State updated successfully")
                } else {
                    viewModel.logger.w("my_book_observer", "$event: UpdateState returned null, state not updated")
                }
            }
        } catch (e: CancellationException) {
            viewModel.logger.d("my_book_observer", "ViewModel handle event $event: Job was cancelled")
            // Rethrown so cancellation still reaches the caller.
            throw e
        }
    }
}
