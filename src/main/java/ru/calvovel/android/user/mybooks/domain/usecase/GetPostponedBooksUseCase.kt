/*
 * Forwards a request for postponed books to the repository, passing the refresh flag unchanged and
 * returning whatever it returns.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

@AllOpen
class GetPostponedBooksUseCase(
    private val myBooksRepository: MyBooksRepository,
) {
    suspend operator fun invoke(refresh: Boolean) =
        myBooksRepository.getPostponedBooks(refresh)
}
