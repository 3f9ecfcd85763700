/*
 * Reads the processing state of one uploaded book through the repository, always on the dispatcher
 * from io(). Kotlin callers suspend on invoke. Java callers use invokeFromJava, which launches
 * invoke in the application scope and passes the Either to one of two callbacks, so the work is
 * tied to that scope rather than the caller's.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.UploadBookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.my.BookUploadState
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class GetBookUploadStateUseCase(
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val uploadBookRepository: UploadBookRepository,
) {
    public suspend operator fun invoke(uploadBookId: Long): Either<NetworkFailure, BookUploadState> =
        withContext(coroutineDispatcherProvider.io()) {
            uploadBookRepository.getUploadState(uploadBookId)
        }


    @Deprecated("Only for Java-calls")
    public fun invokeFromJava(
        uploadId: Long,
        onSuccess: (BookUploadState) -> Unit,
        onError: (NetworkFailure) -> Unit
    ) {
        // Callbacks run on the io() dispatcher, so a caller that updates UI must switch threads
        // itself. A Left goes to onError and a Right goes to onSuccess.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            invoke(uploadId)
                .fold(
                    ifLeft = onError,
                    ifRight = onSuccess
                )
        }
    }
}
