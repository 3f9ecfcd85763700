/*
 * Returns a screen's app-bar-expanded flow from the repository; with BookListStatesRepositoryImpl,
 * this call also creates the flow that updates need.
 */
package ru.calvovel.android.booklist.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository

class SubscribeToIsAppBarExpandedStateUseCase(
    private val bookListStatesRepository: BookListStatesRepository
) {

    operator fun invoke(screenId: String): Flow<Boolean> {
        return bookListStatesRepository.subscribeIsAppBarExpandedState(screenId)
    }

}
