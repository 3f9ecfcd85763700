/*
 * Sends two book card tracking events to the book card API, a trial open and a viewing-duration
 * action, each on the IO dispatcher and wrapped in safeCall. Neither method reads a response body,
 * and the caller gets only an Either whose Right side is Unit.
 */
package ru.calvovel.android.bookcard.data

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookcard.domain.repository.UserInterestedArtViewRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationEnum
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationRequestBody
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeCall
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class UserInterestedArtViewRepositoryImpl(
    private val bookCardApi: BookCardApi,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : UserInterestedArtViewRepository {

    override suspend fun trackBookCardTrialOpen(artId: Long): Either<NetworkFailure, Unit> {
        return withContext(dispatcherProvider.io()) {
            safeCall {
                val result = bookCardApi.trackBookCardTrialOpen(
                    artId = artId
                )
                // The response is checked rather than returned, so a non-success status goes
                // through safeCall and reaches the caller as a NetworkFailure instead of passing
                // as Unit.
                result.throwIfNotSuccess()
            }
        }
    }

    override suspend fun trackBookCardViewingDuration(
        artId: Long,
        viewingDurationActionEnum: BookCardViewingDurationEnum
    ): Either<NetworkFailure, Unit> {
        return withContext(dispatcherProvider.io()) {
            safeCall {
                val result = bookCardApi.trackBookCardViewingDuration(
                    artId = artId,
                    viewingDurationAction = BookCardViewingDurationRequestBody(
                        action = viewingDurationActionEnum,
                    )
                )

                result.throwIfNotSuccess()
            }
        }
    }
}
