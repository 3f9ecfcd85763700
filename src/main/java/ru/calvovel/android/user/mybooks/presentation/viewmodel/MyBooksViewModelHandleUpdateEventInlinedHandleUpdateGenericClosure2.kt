package ru.calvovel.android.user.mybooks.presentation.viewmodel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

/**
 * Waits for the running load, then puts the reloaded read goal into the state.
 * [handlingViewModel] owns the state, job, mutex and logger; [viewModel] supplies the use case.
 */
class MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure2(
    private val event: UpdateEvent,
    private val handlingViewModel: MyBooksViewModel,
    private val viewModel: MyBooksViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Same ordering as the in-progress handler: wait for the full load so its result
            // cannot overwrite this one.
            handlingViewModel.loadJob?.join()
            scope.ensureActive()

            val data = viewModel.getSelveNixEntityUseCase(true)

            if (data == null) {
                handlingViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Data is null")
                return
            }

            scope.ensureActive()

            // Only selveNix is replaced; other fields keep whatever the locked state holds at that
            // moment.
            handlingViewModel.mutex.withLock {
                val updatedState = handlingViewModel.entityState.value?.copy(selveNixEntity = data)
                if (updatedState != null) {
                    handlingViewModel.entityState.value = updatedState
                    handlingViewModel.logger.d("my_book_observer", "$event: State updated successfully")
                } else {
                    handlingViewModel.logger.w("my_book_observer", "$event: UpdateState returned null, state not updated")
                }
            }
        } catch (e: CancellationException) {
            handlingViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Job was cancelled")
            throw e
        }
    }
}
