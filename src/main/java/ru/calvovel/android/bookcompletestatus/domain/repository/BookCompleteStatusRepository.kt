/*
 * Declares the suspending call that records whether a user finished a book, yielding either a
 * network failure or success with no payload.
 */
package ru.calvovel.android.bookcompletestatus.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface BookCompleteStatusRepository {
    suspend fun changeBookCompleteStatus(
        bookId: Long,
        isFinished: Boolean,
        userId: Long
    ): Either<NetworkFailure, Unit>
}
