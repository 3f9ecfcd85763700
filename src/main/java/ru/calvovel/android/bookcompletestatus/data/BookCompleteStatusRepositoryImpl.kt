package ru.calvovel.android.bookcompletestatus.data

import ru.calvovel.android.bookcompletestatus.domain.repository.BookCompleteStatusRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.handleNetworkExceptions
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * Sends a book's finished or unfinished mark to the server for the given user.
 */
class BookCompleteStatusRepositoryImpl(
    private val userApi: UserApi
) : BookCompleteStatusRepository {

    override suspend fun changeBookCompleteStatus(
        bookId: Long,
        isFinished: Boolean,
        userId: Long
    ): Either<NetworkFailure, Unit> = handleNetworkExceptions {
        val response = if (isFinished) {
            userApi.markArtRead(userId, bookId)
        } else {
            userApi.markArtUnread(userId, bookId)
        }
        response.throwIfNotSuccess()
    }
}
