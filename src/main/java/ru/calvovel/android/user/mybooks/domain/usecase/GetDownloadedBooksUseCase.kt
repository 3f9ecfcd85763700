/*
 * Fetches the short records of downloaded books from MyBooksRepository and returns its result
 * unchanged, failure included.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

class GetDownloadedBooksUseCase(
    private val myBooksRepository: MyBooksRepository
) {

    /**
     * A network failure comes back on the Either's failure side.
     */
    suspend operator fun invoke(): Either<NetworkFailure, List<MiniBookDomain>> {
        return myBooksRepository.getDownloadedBooks()
    }
}
