/*
 * Runs as a suspend function on a CoroutineScope to replace only sectionBookCount in the shared
 * entity state after an update event. The refresh flag comes from updateEvent, which is kept apart
 * from event; event is used only in log messages. It follows the same wait, fetch, check and
 * locked copy order as the other handlers.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

// Reloads the section book counts after an update event and writes them into the entity state.
class MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure5(
    private val event: UpdateEvent,
    private val handlerViewModel: MyBooksViewModel,
    private val viewModel: MyBooksViewModel,
    private val updateEvent: UpdateEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            handlerViewModel.loadJob?.join()

            scope.ensureActive()
            // updateEvent must be an UpdateEvent.Counters; any other type throws
            // ClassCastException, which the catch below does not intercept. Its forceRefresh is
            // passed straight through as refresh.
            val data = viewModel.getMyBooksCountUseCase(refresh = (updateEvent as UpdateEvent.Counters).forceRefresh).rightOrNull()
            if (data == null) {
                handlerViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Data is null")
                return
            }

            // A cancellation between fetch and lock leaves the fetched counts unwritten.
            scope.ensureActive()
            handlerViewModel.mutex.withLock {
                val updatedState = handlerViewModel.entityState.value?.copy(
                    sectionBookCount = data,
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
            throw e
        }
    }
}
