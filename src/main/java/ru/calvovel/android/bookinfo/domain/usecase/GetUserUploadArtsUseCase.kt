/*
 * Fetches the books the user has uploaded, switching to the io() dispatcher so callers need not
 * switch threads themselves. An empty list or a NetworkFailure from the repository is passed back
 * unchanged.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.UploadBookRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class GetUserUploadArtsUseCase(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val uploadBookRepository: UploadBookRepository,
) {
    public suspend operator fun invoke(): Either<NetworkFailure, List<BookInfoDomain>> =
        withContext(coroutineDispatcherProvider.io()) {
            uploadBookRepository.getUserUploadArts()
        }
}
