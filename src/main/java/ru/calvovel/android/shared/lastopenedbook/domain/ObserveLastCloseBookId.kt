/*
 * Passes the repository's closed-book flow through; in the implementation it holds -1 while no
 * book is marked closed.
 */
package ru.calvovel.android.shared.lastopenedbook.domain

import kotlinx.coroutines.flow.Flow

class ObserveLastCloseBookId(private val lastOpenedBookRepository: LastOpenedBookRepository) {
    operator fun invoke(): Flow<Long> {
        return lastOpenedBookRepository.getLastClosedBookFlow()
    }
}
