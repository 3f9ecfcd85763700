/*
 * Asks the repository to set up the ids of books finished in the current year; it takes no input
 * and returns nothing.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

class SetupFinishedBooksIdsInCurrentYearUseCase(
    private val myBooksRepository: MyBooksRepository
) {
    suspend operator fun invoke() {
        myBooksRepository.setupFinishedBooksIdsInCurrentYear()
    }
}
