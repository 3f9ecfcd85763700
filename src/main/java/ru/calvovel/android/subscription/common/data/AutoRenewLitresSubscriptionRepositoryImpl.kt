/*
 * Switches auto-renewal on or off for one subscription offer through the subscription API and
 * wraps the outcome in an Either. A thrown HttpException becomes an HttpFailure carrying the raw
 * and parsed error body and the response headers. Any IOException becomes NoConnection, while
 * other exceptions propagate to the caller. On success only two payload fields are kept, forming
 * the domain status.
 */
package ru.calvovel.android.subscription.common.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.models.user.SubscriptionProlongCancelRequest
import ru.calvovel.android.network.foundation.models.user.SubscriptionProlongCancelResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.common.data.models.AutoRenewSubscriptionStatus
import ru.calvovel.android.subscription.common.domain.repository.AutoRenewLitresSubscriptionRepository

class AutoRenewLitresSubscriptionRepositoryImpl(
    private val subscriptionApi: SubscriptionApi
) : AutoRenewLitresSubscriptionRepository {

    @Suppress("MagicNumber")
    override suspend fun changeAutoRenewSubscriptionStatus(
        subscriptionOfferId: Long,
        isEnabled: Boolean
    ): Either<NetworkFailure, AutoRenewSubscriptionStatus> {
        // The body carries only the wanted state; the offer is identified separately in the API
        // call.
        val request = SubscriptionProlongCancelRequest(
            isEnabled
        )
        val response: Either<NetworkFailure, SubscriptionProlongCancelResponse> = try {
            Either.Right(
                subscriptionApi
                    .changeAutoRenewSubscriptionStatus(
                        subscriptionOfferId = subscriptionOfferId,
                        body = request
                    )
            )
        } catch (e: HttpException) {
            // Reading the error body as a string consumes it, so this single string is reused both
            // for parsing and as the raw text in the failure.
            val errorBody = e.response()?.errorBody()?.string()
            // Parsing runs only when a body exists; with no body, both the parsed error and the
            // payload stay null.
            val parsedError = errorBody?.let { errorResponse(it) }
            // Headers are turned into a map, which is empty when the exception holds no response.
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException subclass, so it too ends as
            // NoConnection, but it is first logged with a Logger fetched from Koin at that moment.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
        // A Left is returned unchanged; the when covers both Either cases.
        return when (response) {
            is Either.Left -> response
            is Either.Right -> {
                // Only isChurnSurveyNeeded and redirectUrl are carried over. For example, a
                // response asking for a churn survey yields a status with isChurnSurveyNeeded true
                // and the redirectUrl the server sent.
                val data = response.value.payload.data
                Either.Right(
                    AutoRenewSubscriptionStatus(
                        isChurnSurveyNeeded = data.isChurnSurveyNeeded,
                        redirectUrl = data.redirectUrl
                    )
                )
            }
        }
    }
}
