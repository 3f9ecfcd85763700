/*
 * Refreshes the in-progress books of a MyBooksViewModel after an UpdateEvent. It waits for the
 * current load job, reloads the data, and then copies it into the existing entity state while
 * holding the view model's mutex. Each outcome is logged under the my_book_observer tag.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Waits for the running load, then puts the reloaded in-progress books into the state.
 * [handlingViewModel] owns the state, job, mutex and logger; [viewModel] supplies the use case.
 */
class MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure(
    private val event: UpdateEvent,
    private val handlingViewModel: MyBooksViewModel,
    private val viewModel: MyBooksViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Joining first stops a load that is still running from overwriting this refresh. A
            // null job means there is nothing to wait for.
            handlingViewModel.loadJob?.join()
            // If the scope was cancelled during the wait, this throws before the use case runs.
            scope.ensureActive()

            // A left result becomes null through rightOrNull and ends the handler.
            val data = viewModel.getMyBooksInProgressUseCase(true)
                .rightOrNull()

            if (data == null) {
                handlingViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Data is null")
                return
            }

            scope.ensureActive()

            handlingViewModel.mutex.withLock {
                // When no state exists yet, the update is dropped with a warning rather than
                // building a new state.
                val updatedState = handlingViewModel.entityState.value?.copy(booksInProgress = data)
                if (updatedState != null) {
                    handlingViewModel.entityState.value = updatedState
                    handlingViewModel.logger.d("my_book_observer", "$event: State updated successfully")
                } else {
                    handlingViewModel.logger.w("my_book_observer", "$event: UpdateState returned null, state not updated")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is logged and rethrown so that the coroutine still ends as cancelled.
            handlingViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Job was cancelled")
            throw e
        }
    }
}
