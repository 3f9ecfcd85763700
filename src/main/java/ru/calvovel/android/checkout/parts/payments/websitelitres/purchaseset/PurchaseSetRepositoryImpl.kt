/*
 * Creates purchase sets through the purchase-sets API and returns the new set's id, for a list of
 * arts, a podcast or a series. Each method wraps a single createPurchaseSet call in a RetryTask.
 * Inside the task, IOException and HttpException are turned into NetworkFailure values, so these
 * failures come back as results instead of propagating. The task is told to repeat while the
 * result is a Left, and it receives the injected time provider. Its outcome is unwrapped in two
 * layers into either a PurchaseSetFailure or the id. The class keeps no state of its own besides
 * the two injected dependencies.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.purchaseset

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.checkout.utils.RetryTask
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseSetsApi
import ru.calvovel.android.network.foundation.models.purchasesets.CreatePurchaseSetRequest
import ru.calvovel.android.network.foundation.models.purchasesets.CreatePurchaseSetResponse
import ru.calvovel.android.network.foundation.models.purchasesets.PodcastOptions
import ru.calvovel.android.network.foundation.models.purchasesets.SeriesOptions
import ru.calvovel.android.network.foundation.models.purchasesets.SeriesType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class PurchaseSetRepositoryImpl(
    private val purchaseSetsApi: PurchaseSetsApi,
    private val currentTimeProvider: CurrentTimeProvider
) : PurchaseSetRepository {
    override suspend fun requestArtListPurchaseSetId(artList: List<Int>): Either<PurchaseSetFailure, Int> {
        val request = RetryTask<Either<NetworkFailure, CreatePurchaseSetResponse>>(
            {
                try {
                    val response = purchaseSetsApi.createPurchaseSet(
                        CreatePurchaseSetRequest(artList)
                    )
                    Either.Right(response)
                } catch (e: IOException) {
                    Either.Left(NetworkFailure.NoConnection(e))
                } catch (e: HttpException) {
                    // Reads the error field from the parsed error body, and gets null when the
                    // exception has no response or body or the body does not parse.
                    val errorResponse = e.response()?.errorBody()?.errorResponse()?.error
                    // Falls back to an empty map when there is no response, so HttpFailure always
                    // receives a non-null header map.
                    val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                    Either.Left(NetworkFailure.HttpFailure(e, errorResponse, headers))
                }
            },
            // retry while the request fails
            { result -> result is Either.Left },
            currentTimeProvider = currentTimeProvider
        ).run()
        // The outer Either comes from RetryTask.run(), and a Left from it is reported as Timeout.
        // Inside a Right sits the last NetworkFailure-or-response result: its failure goes through
        // PurchaseSetFailure.from, and its success yields payload.data.id.
        return when (request) {
            is Either.Left -> {
                Either.Left(PurchaseSetFailure.Timeout)
            }
            is Either.Right -> when (val value = request.value) {
                is Either.Left -> Either.Left(PurchaseSetFailure.from(value.value))
                is Either.Right -> Either.Right(value.value.payload.data.id)
            }
        }
    }

    override suspend fun requestPodcastPurchaseSetId(
        artList: List<Int>,
        podcastId: Int
    ): Either<PurchaseSetFailure, Int> {
        val request = RetryTask<Either<NetworkFailure, CreatePurchaseSetResponse>>(
            {
                try {
                    // The request carries only the podcast options built from podcastId.
                    val response = purchaseSetsApi.createPurchaseSet(
                        CreatePurchaseSetRequest(
                            podcast = PodcastOptions(podcastId)
                        )
                    )
                    Either.Right(response)
                } catch (e: IOException) {
                    Either.Left(NetworkFailure.NoConnection(e))
                } catch (e: HttpException) {
                    // Extracts the error field the same way as in the art-list method, yielding
                    // null when any step of the chain is missing.
                    val errorResponse = e.response()?.errorBody()?.errorResponse()?.error
                    val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                    Either.Left(NetworkFailure.HttpFailure(e, errorResponse, headers))
                }
            },
            // retry while the request fails
            { result -> result is Either.Left },
            currentTimeProvider = currentTimeProvider
        ).run()
        // Unwraps the result in two layers: an outer Left becomes Timeout, an inner failure is
        // converted by PurchaseSetFailure.from, and an inner success returns the created set's id.
        return when (request) {
            is Either.Left -> {
                Either.Left(PurchaseSetFailure.Timeout)
            }
            is Either.Right -> when (val value = request.value) {
                is Either.Left -> Either.Left(PurchaseSetFailure.from(value.value))
                is Either.Right -> Either.Right(value.value.payload.data.id)
            }
        }
    }

    override suspend fun requestSeriesPurchaseSetId(
        artList: List<Int>,
        sequenceId: Int,
        artType: Int
    ): Either<PurchaseSetFailure, Int> {
        val request = RetryTask<Either<NetworkFailure, CreatePurchaseSetResponse>>(
            {
                try {
                    // Maps artType to a series type: 1 gives TEXT and 2 gives AUDIO. Any other
                    // value, for example 3, throws IllegalArgumentException before any network
                    // call, and neither catch clause below handles that exception.
                    val seriesTypeId = when (artType) {
                        1 -> SeriesType.TEXT.id
                        2 -> SeriesType.AUDIO.id
                        else -> throw IllegalArgumentException(
                            "WebSiteLitresPaymentRepositoryImpl: can't handle artType: $artType"
                        )
                    }
                    // The request carries only the series options, built from sequenceId and the
                    // mapped series type id.
                    val response = purchaseSetsApi.createPurchaseSet(
                        CreatePurchaseSetRequest(
                            series = SeriesOptions(sequenceId, seriesTypeId)
                        )
                    )
                    Either.Right(response)
                } catch (e: IOException) {
                    Either.Left(NetworkFailure.NoConnection(e))
                } catch (e: HttpException) {
                    // Reads the error field from the parsed error body, and gets null when there
                    // is no response, no body or no parsable error.
                    val errorResponse = e.response()?.errorBody()?.errorResponse()?.error
                    val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                    Either.Left(NetworkFailure.HttpFailure(e, errorResponse, headers))
                }
            },
            // retry while the request fails
            { result -> result is Either.Left },
            currentTimeProvider = currentTimeProvider
        ).run()
        // Applies the same two-layer unwrapping as the other methods, so callers see Timeout, a
        // mapped network failure or the new purchase set id.
        return when (request) {
            is Either.Left -> {
                Either.Left(PurchaseSetFailure.Timeout)
            }
            is Either.Right -> when (val value = request.value) {
                is Either.Left -> Either.Left(PurchaseSetFailure.from(value.value))
                is Either.Right -> Either.Right(value.value.payload.data.id)
            }
        }
    }
}
