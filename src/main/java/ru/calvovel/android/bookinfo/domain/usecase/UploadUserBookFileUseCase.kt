/*
 * Sends a book file to the repository for upload on the io() dispatcher, returning Right(Unit) on
 * success or the repository's NetworkFailure. The file is passed as is; nothing here checks that
 * it exists or how large it is.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import java.io.File
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.UploadBookRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class UploadUserBookFileUseCase(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val uploadBookRepository: UploadBookRepository,
) {
    public suspend operator fun invoke(file: File): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            uploadBookRepository.uploadUserBookFile(file)
        }
}
