/*
 * Wraps the subscription API's plan-change calls (prepare, confirm, cancel) into Either results
 * instead of thrown errors. Each method switches to the IO dispatcher and calls the API. An
 * IOException becomes NoConnection, and an HttpException becomes HttpFailure carrying the parsed
 * error, the response headers, the error payload and the raw error body. Only prepare returns
 * data, mapped from the response payload to a domain model; confirm and cancel return Unit on
 * success. Exceptions of any other type are not caught and reach the caller.
 */
package ru.calvovel.android.subscription.data

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.models.user.subscription.ConfirmSubscriptionPlanChangeRequest
import ru.calvovel.android.network.foundation.models.user.subscription.PrepareSubscriptionPlanChangeRequest
import ru.calvovel.android.network.foundation.models.user.subscription.PrepareSubscriptionPlanChangeResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.subscription.domain.models.ChangeSubscriptionPlanReadyDomain
import ru.calvovel.android.subscription.domain.models.PlanChangeModeDomain
import ru.calvovel.android.subscription.domain.models.toDomain
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository

/**
 * Holds no mutable state; the API and the dispatcher provider are its only dependencies.
 */
class ChangeSubscriptionPlanRepositoryImpl(
    private val subscriptionApi: SubscriptionApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ChangeSubscriptionPlanRepository {

    /**
     * Sends the chosen tariff for the current offer, passes the instant-change flag alongside the
     * request body, and maps the response data to the domain model.
     */
    override suspend fun prepareSubscriptionPlanChange(
        currentSubscriptionOfferId: Int,
        chosenTariffId: Int,
        isInstantPlanChangeEnabled: Boolean
    ): Either<NetworkFailure, ChangeSubscriptionPlanReadyDomain> {
        return withContext(coroutineDispatcherProvider.io()) {
            // The API call sits in its own try, so only network and HTTP errors are converted; the
            // mapping below runs outside it.
            val result: Either<NetworkFailure, PrepareSubscriptionPlanChangeResponse> = try {
                Either.Right(
                    subscriptionApi.prepareSubscriptionPlanChange(
                        currentSubscriptionOfferId,
                        PrepareSubscriptionPlanChangeRequest(chosenTariffId),
                        isInstantPlanChangeEnabled
                    )
                )
            } catch (e: IOException) {
                // Peer verification failures are logged before being reported as no connection
                if (e is SSLPeerUnverifiedException) {
                    // The logger is looked up from Koin at failure time rather than injected
                    // through the constructor.
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // Reads the raw error body as a string; it is null when the exception has no
                // response or the response has no error body.
                val errorBody = e.response()?.errorBody()?.string()
                // Parsing is attempted only for a non-null body, so the error and payload stay
                // null otherwise.
                val errorResponse = errorBody?.let { errorResponse(it) }
                // Falls back to an empty map when there is no response.
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, errorBody)
                )
            }
            // Failures pass through unchanged; on success only payload.data is mapped, so an
            // exception thrown while mapping is not wrapped.
            when (result) {
                is Either.Left -> result
                is Either.Right -> Either.Right(result.value.payload.data.toDomain())
            }
        }
    }

    override suspend fun confirmSubscriptionPlanChange(
        currentSubscriptionOfferId: Int,
        chosenTariffId: Int,
        operationToken: String,
        mode: PlanChangeModeDomain
    ): Either<NetworkFailure, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                // The body carries the operation token, the chosen tariff and the mode's raw
                // value.
                val confirmationBody = ConfirmSubscriptionPlanChangeRequest(
                    operationToken,
                    chosenTariffId,
                    mode.value
                )
                // The response is passed through throwIfNotSuccess, and its content is otherwise
                // discarded.
                subscriptionApi.confirmSubscriptionPlanChange(
                    currentSubscriptionOfferId,
                    confirmationBody
                ).throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                // Peer verification failures are logged before being reported as no connection
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()
                val errorResponse = errorBody?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, errorBody)
                )
            }
        }
    }

    override suspend fun cancelSubscriptionPlanChange(
        currentSubscriptionOfferId: Int
    ): Either<NetworkFailure, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                // Only the offer id is sent; success yields Unit, and failures go through the same
                // conversion as in the other two methods.
                subscriptionApi.cancelSubscriptionPlanChange(currentSubscriptionOfferId).throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                // Peer verification failures are logged before being reported as no connection
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()
                val errorResponse = errorBody?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, errorBody)
                )
            }
        }
    }
}
