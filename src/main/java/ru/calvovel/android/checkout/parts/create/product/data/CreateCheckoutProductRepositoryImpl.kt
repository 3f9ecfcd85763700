/*
 * Fetches a sequence's prices from the network and reduces them to the purchase info for one
 * format, audio or text. Network exceptions from the API call are turned into an Either rather
 * than thrown: an IOException becomes NoConnection, and an HttpException becomes HttpFailure
 * carrying the parsed error, the headers and the raw body. Any network failure is then wrapped as
 * RequestFailure. A successful response yields PurchaseInfo from the price block that matches the
 * format, or EmptyResponse when that block is missing.
 */
package ru.calvovel.android.checkout.parts.create.product.data

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.checkout.parts.create.product.domain.repo.CreateCheckoutProductRepository
import ru.calvovel.android.checkout.parts.create.product.domain.repo.PurchaseInfo
import ru.calvovel.android.checkout.parts.create.product.domain.repo.RequestCheckoutProductFailure
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.network.foundation.models.common.SequencePriceResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.intersection.CommonNetworkFailure

class CreateCheckoutProductRepositoryImpl(
    private val sequenceApi: SequenceApi
) : CreateCheckoutProductRepository {

    /**
     * Left comes from IOException, HttpException or a missing price block; any other exception
     * type escapes this suspend call uncaught.
     */
    override suspend fun requestSeriesPurchaseInfo(
        sequenceId: Long,
        isAudioSequence: Boolean
    ): Either<RequestCheckoutProductFailure, PurchaseInfo> {
        val networkResponse: Either<NetworkFailure, SequencePriceResponse> = try {
            Either.Right(sequenceApi.getSeriesPrice(sequenceId))
        } catch (e: IOException) {
            // Any IOException from the call is reported as NoConnection, whatever its specific
            // cause.
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // Parse the error body to carry the server's error details along with the failure
            val errorBody = e.response()?.errorBody()?.string()
            // Parsing runs only when a body was read; with no body, the error, payload and raw
            // body passed on are all null.
            val parsedError = errorBody?.let { errorResponse(it) }
            // Headers are flattened into a map, and the map is empty when the exception carries no
            // response.
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        }
        return when (networkResponse) {
            is Either.Left -> Either.Left(
                RequestCheckoutProductFailure.RequestFailure(
                    CommonNetworkFailure.Foundation(networkResponse.value)
                )
            )
            is Either.Right -> {
                val arts = networkResponse.value.payload.data
                // The flag selects exactly one block, so isAudioSequence = true reads
                // audioArtsPrices and ignores textArtsPrices even when the latter is present.
                val prices = if (isAudioSequence) {
                    arts.audioArtsPrices
                } else {
                    arts.textArtsPrices
                }
                if (prices != null) {
                    // When either the in-app product or its final price is null, inAppProductId
                    // falls back to an empty string through orEmpty and no failure is raised.
                    val inAppPrice = prices.inAppProduct?.finalPrice
                    Either.Right(
                        PurchaseInfo(
                            fullPrice = prices.fullPrice,
                            finalPrice = prices.finalPrice,
                            inAppProductId = inAppPrice?.inAppProductId.orEmpty()
                        )
                    )
                } else {
                    // Only the selected block being null leads here, even if the other format has
                    // prices.
                    Either.Left(RequestCheckoutProductFailure.EmptyResponse)
                }
            }
        }
    }

}
