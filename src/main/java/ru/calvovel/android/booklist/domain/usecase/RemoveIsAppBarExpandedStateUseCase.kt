/*
 * Drops a screen's app-bar state flow through the repository, so a later subscribe makes a new
 * one.
 */
package ru.calvovel.android.booklist.domain.usecase

import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository

class RemoveIsAppBarExpandedStateUseCase(
    private val bookListStatesRepository: BookListStatesRepository
) {

    operator fun invoke(screenId: String) {
        bookListStatesRepository.removeState(screenId)
    }

}
