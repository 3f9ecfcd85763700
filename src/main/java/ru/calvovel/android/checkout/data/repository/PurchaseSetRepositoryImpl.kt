/*
 * Creates a purchase set over the network and returns either a domain failure or the mapped domain
 * model. requestPurchaseSet wraps one API call in a RetryTask, turning IOException and
 * HttpException into NetworkFailure values instead of letting them escape. It then flattens the
 * nested result: a RetryTask timeout becomes PurchaseSetFailure.Timeout, a network failure goes
 * through PurchaseSetFailure.from, and success maps payload.data to the domain. The private
 * toRequest extension builds the request body from the purchase set type.
 */
package ru.calvovel.android.checkout.data.repository

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.checkout.data.mapper.toDomain
import ru.calvovel.android.checkout.domain.model.PurchaseSetDomain
import ru.calvovel.android.checkout.domain.model.PurchaseSetFailure
import ru.calvovel.android.checkout.domain.repository.PurchaseSetRepository
import ru.calvovel.android.checkout.purchaseset.PurchaseSetTypeDomain
import ru.calvovel.android.checkout.utils.RetryTask
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseSetsApi
import ru.calvovel.android.network.foundation.models.purchasesets.CreatePurchaseSetRequest
import ru.calvovel.android.network.foundation.models.purchasesets.PodcastOptions
import ru.calvovel.android.network.foundation.models.purchasesets.SeriesOptions
import ru.calvovel.android.network.foundation.models.purchasesets.SeriesType
import ru.calvovel.android.network.foundation.models.purchasesets.WebtoonOptions
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

/**
 * timeProvider is used only to build the RetryTask.
 */
class PurchaseSetRepositoryImpl(
    private val api: PurchaseSetsApi,
    private val timeProvider: CurrentTimeProvider,
) : PurchaseSetRepository {

    override suspend fun requestPurchaseSet(
        puchaseSetType: PurchaseSetTypeDomain
    ): Either<PurchaseSetFailure, PurchaseSetDomain> {

        // Only HttpFailure is marked retryable, so a NoConnection failure is returned after the
        // first attempt without another try.
        val retryTask = RetryTask(
            task = {
                try {
                    // toRequest runs inside the try, but an IllegalArgumentException for an
                    // unsupported artType matches neither catch and propagates out of the task.
                    Either.Right(api.createPurchaseSet(puchaseSetType.toRequest()))
                } catch (e: IOException) {
                    Either.Left(NetworkFailure.NoConnection(e))
                } catch (e: HttpException) {
                    // The body string is read once and reused for parsing and for the raw
                    // errorBody field; it is null when there is no response or no error body.
                    val errorBody = e.response()?.errorBody()?.string()
                    // With a null body, error and payload in the HttpFailure are null too.
                    val errorResponse = errorBody?.let { errorResponse(it) }
                    Either.Left(
                        NetworkFailure.HttpFailure(
                            e,
                            errorResponse?.error,
                            e.response()?.headers()?.toMap() ?: emptyMap(),
                            errorResponse?.payload,
                            errorBody,
                        )
                    )
                }
            },
            shouldRetry = { it is NetworkFailure.HttpFailure },
            currentTimeProvider = timeProvider,
        )

        // The first let handles only the RetryTask layer and leaves a successful run's inner
        // Either<NetworkFailure, response> for the second let.
        return retryTask.run()
            .let { gettingResult ->
                when (gettingResult) {
                    is Either.Left -> {
                        // TimeOutError is the only left case matched, so every RetryTask failure
                        // reaching here becomes Timeout.
                        when (gettingResult.value) {
                            is RetryTask.TimeOutError -> {
                                Either.Left(PurchaseSetFailure.Timeout)
                            }
                        }
                    }
                    is Either.Right -> gettingResult
                }
            }
            .let { result ->
                // A timeout is returned as is; otherwise the network result is unwrapped
                when (result) {
                    is Either.Left -> result
                    is Either.Right -> when (val response = result.value) {
                        is Either.Left -> Either.Left(PurchaseSetFailure.from(response.value))
                        is Either.Right -> Either.Right(response.value.payload.data.toDomain())
                    }
                }
            }
    }
}

/**
 * Each branch fills exactly one option field of CreatePurchaseSetRequest.
 */
private fun PurchaseSetTypeDomain.toRequest(): CreatePurchaseSetRequest {
    return when (this) {
        is PurchaseSetTypeDomain.ArtList -> {
            // The artList value is passed through unchanged as artListOptions.
            CreatePurchaseSetRequest(artListOptions = artList)
        }

        is PurchaseSetTypeDomain.Webtoon -> {
            CreatePurchaseSetRequest(
                webtoon = WebtoonOptions(productId = webtoonId)
            )
        }

        is PurchaseSetTypeDomain.Podcast -> {
            CreatePurchaseSetRequest(
                podcast = PodcastOptions(podcastAuthorId = podcastId)
            )
        }

        is PurchaseSetTypeDomain.Series -> {
            CreatePurchaseSetRequest(
                series = SeriesOptions(
                    seriesId = sequenceId,
                    seriesType = when (artType) {
                        // artType 1 sends SeriesType.TEXT.id and 2 sends SeriesType.AUDIO.id; any
                        // other value, such as 3, throws.
                        1 -> SeriesType.TEXT.id
                        2 -> SeriesType.AUDIO.id
                        else -> throw IllegalArgumentException("PurchaseSetRepositoryImpl: can't handle artType: $artType")
                    },
                )
            )
        }
    }
}
