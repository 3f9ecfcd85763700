/*
 * Redeems a coupon code through the coupons API and wraps the outcome in an Either. On success,
 * the response payload is mapped to a domain coupon. I/O and HTTP errors become a NetworkFailure.
 * Other exceptions are not caught and reach the caller.
 */
package ru.calvovel.android.coupons.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.coupons.domain.CouponRepository
import ru.calvovel.android.coupons.domain.toDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.CouponsApi
import ru.calvovel.android.network.foundation.models.coupons.RedeemCouponRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class CouponRepositoryImpl(
    private val couponsApi: CouponsApi
):CouponRepository {
    override suspend fun redeemCoupon(couponCode: String): Either<NetworkFailure, CouponDomain> {
        return try {
            val response = couponsApi.redeemCoupon(RedeemCouponRequest(couponCode))
            return Either.Right(response.payload.data.toDomain())
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it is still reported as
            // NoConnection. It is also passed, with the Logger resolved from Koin, to
            // MultiPurposeVariantFunction.d.
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
            }
            return Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once as a string. The parsed form supplies error and payload,
            // and each stays null if the body or its parse result is null.
            val errorResponse = e.response()?.errorBody()?.string()
            val parsedError = errorResponse?.errorResponse()
            val error = parsedError?.error
            // Headers fall back to an empty map when the exception carries no response.
            val headers = e.response()?.headers()?.toMap().orEmpty()
            val payload = parsedError?.payload
            return Either.Left(NetworkFailure.HttpFailure(e, error, headers, payload, errorResponse))
        }
    }

}
