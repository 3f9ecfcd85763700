/*
 * Loads the user's book lists from MyBooksRepository, passing both flags through unchanged and
 * returning the repository's Either of a network failure or the lists.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

@AllOpen
class GetListsUseCase(private val myBooksRepository: MyBooksRepository) {

    /**
     * Only the repository interprets refresh and isAllList.
     */
    suspend operator fun invoke(
        refresh: Boolean,
        isAllList: Boolean
    ): Either<NetworkFailure, List<BookList>> {
        return myBooksRepository.getLists(refresh, isAllList)
    }
}
