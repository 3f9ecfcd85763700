/*
 * Forwards a request for purchased books to the repository with the given refresh flag and returns
 * its result unchanged.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

class GetPurchasedBooksUseCase(
    private val myBooksRepository: MyBooksRepository
) {
    suspend operator fun invoke(refresh: Boolean) =
        myBooksRepository.getPurchasedBooks(refresh)
}
