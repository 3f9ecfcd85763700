/*
 * Declares the data contract for blocking reviews: a stream of block events, plus suspend calls to
 * block or disable blocking, each returning NetworkFailure or Unit.
 */
package ru.calvovel.android.user.block.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface BlockUserRepository {
    val blockUserFlow: Flow<BlockUserReviewsEventData>
    suspend fun blockUserReviews(userId: Long, isReply: Boolean): Either<NetworkFailure, Unit>
    suspend fun disableBlockUserReviews(userId: String): Either<NetworkFailure, Unit>
}
