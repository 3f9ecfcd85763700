/*
 * Returns the repository's opened-book StateFlow unchanged, so callers can read its current value
 * or collect later changes.
 */
package ru.calvovel.android.shared.lastopenedbook.domain

import kotlinx.coroutines.flow.StateFlow

class GetLastOpenedBookUseCase(private val repository: LastOpenedBookRepository) {
    operator fun invoke(): StateFlow<Long> {
        return repository.getLastOpenedBookFlow()
    }
}
