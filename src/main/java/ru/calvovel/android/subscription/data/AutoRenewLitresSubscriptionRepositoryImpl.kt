/*
 * Turns auto-renewal of a subscription offer on or off through SubscriptionApi and reports the
 * outcome as an Either. The raw call is first wrapped as Either<NetworkFailure, response>. A
 * second step converts only the Right side into an AutoRenewSubscriptionStatus and passes Left
 * failures through untouched. Exceptions other than IOException and HttpException are not caught
 * and reach the caller.
 */
package ru.calvovel.android.subscription.data

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.models.FoundationError
import ru.calvovel.android.network.foundation.models.user.SubscriptionProlongCancelRequest
import ru.calvovel.android.network.foundation.models.user.SubscriptionProlongCancelResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.domain.models.AutoRenewSubscriptionStatus
import ru.calvovel.android.subscription.domain.repository.AutoRenewLitresSubscriptionRepository

class AutoRenewLitresSubscriptionRepositoryImpl(
    private val subscriptionApi: SubscriptionApi,
) : AutoRenewLitresSubscriptionRepository {
    override suspend fun changeAutoRenewSubscriptionStatus(
        subscriptionOfferId: Long,
        isEnabled: Boolean,
    ): Either<NetworkFailure, AutoRenewSubscriptionStatus> {
        // I/O errors become NoConnection, HTTP errors carry the parsed error body and headers
        val either: Either<NetworkFailure, SubscriptionProlongCancelResponse> = try {
            Either.Right(
                subscriptionApi.changeAutoRenewSubscriptionStatus(
                    subscriptionOfferId,
                    SubscriptionProlongCancelRequest(isEnabled),
                )
            )
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read into a string and parsed by errorResponse. The error stays
            // null when the exception has no response, no error body, or the parse gives no error.
            val body: ResponseBody? = e.response()?.errorBody()
            val error: FoundationError? = body?.let { errorResponse(it.string()) }?.error
            // Headers fall back to an empty map when the exception carries no response, so
            // HttpFailure never receives null headers.
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(NetworkFailure.HttpFailure(e, error, headers))
        }

        return when (either) {
            is Either.Right -> {
                // Only isChurnSurveyNeeded and redirectUrl are taken from the payload. The
                // constructor below receives the churn flag first and then the URL.
                val subscriptionResponse = either.value.payload.data
                val redirectUrl = subscriptionResponse.redirectUrl
                val isChurnSurveyNeeded = subscriptionResponse.isChurnSurveyNeeded
                Either.Right(
                    AutoRenewSubscriptionStatus(
                        isChurnSurveyNeeded,
                        redirectUrl,
                    )
                )
            }

            is Either.Left -> either
        }
    }
}
