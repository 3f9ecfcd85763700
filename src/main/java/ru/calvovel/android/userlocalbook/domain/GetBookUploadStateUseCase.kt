/*
 * Looks up a book's upload state by id from UploadBookRepository on the IO dispatcher, either as a
 * suspend call or through callbacks launched in the application scope.
 */
package ru.calvovel.android.userlocalbook.domain

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.my.BookUploadState
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetBookUploadStateUseCase(
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val uploadBookRepository: UploadBookRepository
) {
    /**
     * Returns the repository's Either unchanged: Left holds a NetworkFailure, Right a
     * BookUploadState.
     */
    suspend operator fun invoke(uploadBookId: Long) = withContext(coroutineDispatcherProvider.io()) {
        uploadBookRepository.getUploadState(uploadBookId)
    }

    @Deprecated("Only for Java-calls")
    fun invokeFromJava(
        uploadId: Long,
        onSuccess: (BookUploadState) -> Unit,
        onError: (NetworkFailure) -> Unit
    ) {
        // The Job is dropped, so callers cannot cancel the lookup, and callbacks run on an IO
        // thread, not the caller's.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // Left goes to onError and Right to onSuccess.
            when (val either = invoke(uploadId)) {
                is Either.Left -> onError(either.value)
                is Either.Right -> onSuccess(either.value)
            }
        }
    }
}
