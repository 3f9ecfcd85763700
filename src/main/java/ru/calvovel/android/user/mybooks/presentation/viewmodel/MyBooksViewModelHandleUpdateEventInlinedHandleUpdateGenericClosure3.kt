/*
 * Runs as a suspend function on a CoroutineScope to replace only bookLists in the shared entity
 * state after an update event. It waits for loadJob, fetches the lists without forcing a refresh,
 * then copies the current state under handlerViewModel.mutex; cancellation is logged and rethrown.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

// Reloads the book lists after an update event and writes them into the entity state.
class MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure3(
    private val event: UpdateEvent,
    private val handlerViewModel: MyBooksViewModel,
    private val viewModel: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            handlerViewModel.loadJob?.join()

            // Checked before fetching and again before locking, so a cancelled scope neither
            // fetches nor writes.
            scope.ensureActive()
            val data = viewModel.getListsUseCase(
                refresh = false,
                isAllList = false
            ).rightOrNull()
            if (data == null) {
                handlerViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Data is null")
                return
            }

            scope.ensureActive()
            // Holding the lock makes read, copy and write one step, so the purchased and
            // sectionBookCount handlers, which use the same mutex, keep their fields.
            handlerViewModel.mutex.withLock {
                val updatedState = handlerViewModel.entityState.value?.copy(
                    bookLists = data
                )
                if (updatedState != null) {
                    handlerViewModel.entityState.value = updatedState
                    handlerViewModel.logger.d("my_book_observer", "$event: State updated successfully")
                } else {
                    handlerViewModel.logger.w("my_book_observer", "$event: UpdateState returned null, state not updated")
                }
            }
        } catch (e: CancellationException) {
            handlerViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Job was cancelled")
            // Rethrown so cancellation still propagates to the caller.
            throw e
        }
    }
}
