/*
 * Waits for any running load, fetches one finished book from the network, passes a successful
 * result through the follow-review scenario, and stores it as lastReadBook in the entity state.
 * Cancellation is checked after the wait and again after the fetch. The state is read and written
 * only inside the mutex. A cancellation is logged and rethrown, while a missing book or a missing
 * state only logs.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

class MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure6(
    private val event: UpdateEvent,
    private val hostViewModel: MyBooksViewModel,
    private val viewModel: MyBooksViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Waits for a running load before applying the update
            hostViewModel.loadJob?.join()
            // Stops here if the job was cancelled during the wait, so no request is sent.
            scope.ensureActive()

            // A Left failure passes through unchanged, and only a Right value is mapped, so any
            // failure becomes null on the next line.
            val result = when (
                val either = viewModel.getSingleBookInArtListByUrlUseCase(
                    "/api/users/me/arts/finished?limit=1",
                    CachePolicy.NETWORK,
                )
            ) {
                is Either.Left -> either
                is Either.Right -> Either.Right(viewModel.getVisibleFollowReviewBookScenario(either.value))
            }
            val book = result.rightOrNull()

            if (book == null) {
                hostViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Data is null")
                return
            }
            // Checked again because cancellation may arrive while the network call is running.
            scope.ensureActive()

            hostViewModel.mutex.withLock {
                // Reading inside the lock keeps updates that share this mutex from overwriting
                // each other.
                val currentState = hostViewModel.entityState.value
                // Null when no state has been loaded yet, which leaves the state unwritten.
                val newState = currentState?.copy(lastReadBook = book)

                if (newState != null) {
                    hostViewModel.entityState.value = newState
                    hostViewModel.logger.d("my_book_observer", "$event: State updated successfully")
                } else {
                    hostViewModel.logger.w("my_book_observer", "$event: UpdateState returned null, state not updated")
                }
            }
        } catch (e: CancellationException) {
            hostViewModel.logger.d("my_book_observer", "ViewModel handle event $event: Job was cancelled")
            // Rethrown so the coroutine still finishes as cancelled.
            throw e
        }
    }
}
