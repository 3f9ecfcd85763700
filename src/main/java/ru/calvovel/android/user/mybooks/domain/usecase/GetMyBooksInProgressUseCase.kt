/*
 * Loads the books the user has in progress from MyBooksRepository and returns its Either of a
 * network failure or a list of BookInfoDomain unchanged.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

@AllOpen
class GetMyBooksInProgressUseCase(private val myBooksRepository: MyBooksRepository) {

    /**
     * The refresh flag is passed through exactly as given.
     */
    suspend operator fun invoke(refresh: Boolean): Either<NetworkFailure, List<BookInfoDomain>> {
        return myBooksRepository.loadMyBooksInProgress(refresh)
    }
}
