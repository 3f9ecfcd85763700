/*
 * Implements the rebill repository by calling the purchase API for the given payment systems and
 * wrapping the outcome in Either. I/O errors become NoConnection failures. HTTP errors become
 * HttpFailure with the parsed error, headers, payload and raw error body. A successful response's
 * payload data is converted to domain rebills. Exceptions of other types are not caught and reach
 * the caller.
 */
package ru.calvovel.android.subscription.common.rebill.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.rebill.RebillsFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.common.rebill.domain.UserRebillRepository

class UserRebillRepositoryImpl(
    private val purchaseApi: PurchaseApi
) : UserRebillRepository {
    override suspend fun requestRebills(
        paymentSystems: Set<PaymentSystemDomain>
    ): Either<NetworkFailure, List<RebillDomain>> {
        val response: Either<NetworkFailure, RebillsFoundationResponse> = try {
            Either.Right(
                purchaseApi.getRebills(
                    paymentSystemIds = paymentSystems.map { it.id }
                )
            )
        } catch (e: IOException) {
            // Only SSL peer verification failures are logged
            if (e is SSLPeerUnverifiedException) {
                // The logger is resolved from Koin only on this path, so a Logger must be
                // registered when an SSL failure occurs.
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into a string and reused both for parsing and as the raw
            // body stored in the failure.
            val errorBody = e.response()?.errorBody()?.string()
            // Without a body, error stays null and the failure carries null error and payload.
            val error = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    error?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    error?.payload,
                    errorBody
                )
            )
        }
        // A Left is returned unchanged, and a Right is unwrapped through payload.data and mapped
        // to domain rebills.
        return when (response) {
            is Either.Left -> response
            is Either.Right -> Either.Right(response.value.payload.data.toDomain())
        }
    }
}
