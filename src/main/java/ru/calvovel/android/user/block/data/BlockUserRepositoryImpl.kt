/*
 * Asks the user API to block a user's reviews and turns the outcome into an Either. Success
 * becomes Right(Unit), HttpException becomes HttpFailure with the parsed error body, headers and
 * payload, and IOException becomes NoConnection. Only after blockUserReviews succeeds is an event
 * with the user id and reply flag emitted on a shared flow for observers. disableBlockUserReviews
 * maps errors the same way but never emits.
 */
package ru.calvovel.android.user.block.data

import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.models.FoundationError
import ru.calvovel.android.network.foundation.models.FoundationErrorPayload
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.user.block.domain.BlockUserRepository
import ru.calvovel.android.user.block.domain.BlockUserReviewsEventData
import java.io.IOException

class BlockUserRepositoryImpl(
    val userApi: UserApi
) : BlockUserRepository {

    /**
     * Default settings mean no replay and no extra buffer, so an event emitted with no collectors
     * is dropped. With collectors present, emit suspends until each one has received the event.
     */
    private val mutableBlockUserFlow = MutableSharedFlow<BlockUserReviewsEventData>()
    override val blockUserFlow: SharedFlow<BlockUserReviewsEventData> =
        mutableBlockUserFlow.asSharedFlow()

    override suspend fun blockUserReviews(
        userId: Long,
        isReply: Boolean
    ): Either<NetworkFailure, Unit> {
        // Only HttpException and IOException are caught and turned into Left; any other exception
        // propagates to the caller.
        val result: Either<NetworkFailure, Unit> = try {
            val response = userApi.blockUserReviews(userId.toString())
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: HttpException) {
            // Reading the error body consumes it, so the raw text is kept and passed along with
            // the parsed form. A null anywhere in the chain leaves error and payload null.
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError: ErrorResponse? = errorBody?.let { errorResponse(it) }
            val error: FoundationError? = parsedError?.error
            // When the response is missing, an empty map is used instead of null.
            val headers: Map<String, String> = e.response()?.headers()?.toMap() ?: emptyMap()
            val payload: FoundationErrorPayload? = parsedError?.payload
            Either.Left(NetworkFailure.HttpFailure(e, error, headers, payload, errorBody))
        } catch (e: IOException) {
            // SSL peer verification failures are also logged through the Logger resolved from
            // Koin, yet are still reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
        // For example, a successful blockUserReviews(42, true) emits BlockUserReviewsEventData(42,
        // true), while a Left result returns without an event.
        if (result is Either.Right) {
            // notify subscribers that the user's reviews are now blocked
            mutableBlockUserFlow.emit(
                BlockUserReviewsEventData(
                    userId,
                    isReply
                )
            )
        }
        return result
    }

    /**
     * The id is passed to the API as given, with no Long conversion.
     */
    override suspend fun disableBlockUserReviews(userId: String): Either<NetworkFailure, Unit> {
        return try {
            val response = userApi.blockUserReviews(userId)
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError: ErrorResponse? = errorBody?.let { errorResponse(it) }
            val error: FoundationError? = parsedError?.error
            val headers: Map<String, String> = e.response()?.headers()?.toMap() ?: emptyMap()
            val payload: FoundationErrorPayload? = parsedError?.payload
            Either.Left(NetworkFailure.HttpFailure(e, error, headers, payload, errorBody))
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
    }
}
