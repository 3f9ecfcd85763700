/*
 * Fetches rebills for a fixed pair of payment systems through PurchaseApi and wraps the outcome in
 * an Either. IOException becomes a NoConnection failure, and HttpException becomes an HttpFailure
 * with the parsed error, headers and raw body. A successful response is mapped to a Right domain
 * list. Other exceptions reach the caller.
 */
package ru.calvovel.android.belverex.data

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.common.rebill.data.toDomain

class BelverexRebillsRepositoryImpl(
    val purchaseApi: PurchaseApi,
) : BelverexRebillsRepository {
    override suspend fun getRebills(): Either<NetworkFailure, List<RebillDomain>> {
        // Only these two payment systems are requested, and their ids form the query list.
        val paymentSystems = listOf(
            PaymentSystemDomain.PAYONLINE_CARD,
            PaymentSystemDomain.QIWI,
        )
        val response = try {
            purchaseApi.getRebills(paymentSystems.map { it.id })
        } catch (e: IOException) {
            // SSL peer verification failures are also logged through the Koin-resolved Logger
            // before being reported as no connection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).d("Got error $e on request")
            }
            return Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException){
            // The error body can be read only once
            val errorBody = e.response()?.errorBody()?.string()
            // Parsing is skipped when there is no error body, so the error and payload stay null.
            val parsedError = errorBody?.let { errorResponse(it) }
            return Either.Left(NetworkFailure.HttpFailure(
                e,
                parsedError?.error,
                e.response()?.headers()?.toMap() ?: emptyMap(),
                parsedError?.payload,
                errorBody
            ))
        }
        val domain = response.payload.data.toDomain()
        return Either.Right(domain)
    }
}
