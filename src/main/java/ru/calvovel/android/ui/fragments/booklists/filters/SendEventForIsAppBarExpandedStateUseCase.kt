/*
 * Use case that passes a screen's app bar expanded or collapsed state to the book list states
 * repository, keyed by screen id.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository

class SendEventForIsAppBarExpandedStateUseCase(
    private val bookListStatesRepository: BookListStatesRepository
) {

    suspend operator fun invoke(screenId: String, isAppBarExpanded: Boolean) {
        bookListStatesRepository.updateIsAppBarExpandedState(screenId, isAppBarExpanded)
    }
}
