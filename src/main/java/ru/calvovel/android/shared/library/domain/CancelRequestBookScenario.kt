/*
 * Cancels the user's library request for a book and mirrors the cancellation in the locally stored
 * book. invoke runs on the IO dispatcher and calls the network use case. On failure it returns
 * that Left unchanged. On success it lowers the stored queue size by one, clears the requested
 * flag through UpdateBookLibraryRequestStatusScenario, and returns Right(Unit). invokeFromJava
 * runs invoke in the application scope and passes the outcome to callbacks on the UI dispatcher.
 */
package ru.calvovel.android.shared.library.domain

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.shared.library.domain.usecase.CancelRequestFromLibraryUseCase

class CancelRequestBookScenario(
    private val cancelRequestFromLibraryUseCase: CancelRequestFromLibraryUseCase,
    private val bookRepository: BookRepository,
    private val updateBookLibraryRequestStatusScenario: UpdateBookLibraryRequestStatusScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
) {

    suspend operator fun invoke(bookId: Long) = withContext(coroutineDispatcherProvider.io()) {
        val result = cancelRequestFromLibraryUseCase(bookId)
        // A failed cancellation leaves the local book untouched.
        if (result is Either.Left<NetworkFailure>) {
            return@withContext result
        }
        // The cancelled request leaves the queue, so it shrinks by one
        bookRepository.getArtByIdFromDb(bookId)?.let { book ->
            val oldValue = book.libraryQueueSize.toInt()
            // The floor keeps the queue size from going negative: a stored 0 stays 0 rather than
            // becoming -1, while a stored 3 becomes 2.
            val newValue = (oldValue - 1).coerceAtLeast(0)
            // Requested 0 marks that this user no longer holds a place in the queue.
            updateBookLibraryRequestStatusScenario(
                bookId = bookId,
                queueSize = newValue,
                requested = 0
            )
        }
        // Success is returned even when the book is absent from the local database and no local
        // update happened.
        return@withContext Either.Right(Unit)
    }

    @Deprecated("Only for Java-calls")
    fun invokeFromJava(
        bookId: Long,
        onSuccess: () -> Unit,
        onError: (code: Int, message: String) -> Unit
    ) {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            val result = invoke(bookId)
            withContext(coroutineDispatcherProvider.ui()) {
                when (result) {
                    is Either.Left<NetworkFailure> -> {
                        // A failure without a code reaches the callback as -1.
                        onError(result.value.getCodeOrNull() ?: -1, result.value.getErrorMessage())
                    }
                    is Either.Right -> onSuccess()
                }
            }
        }
    }
}
