/*
 * Confirms an in-app store purchase with the backend and reports only whether it succeeded. The
 * request runs on the IO dispatcher. Success becomes Right(Unit), I/O errors become NoConnection,
 * and HTTP errors become HttpFailure with the parsed error body and headers.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.InAppPurchaseRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.InAppApi
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppRequestBody
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppRequestExtraDto
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class InAppPurchaseRepositoryImpl(
    private val inAppApi: InAppApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InAppPurchaseRepository {
    /**
     * Any exception other than IOException or HttpException is not caught here and propagates to
     * the caller.
     */
    override suspend fun confirmPurchaseInApp(
        orderId: Int,
        purchaseItem: PurchaseItemDomain.Product,
        inAppPurchaseInfo: InAppPurchaseInfo
    ): Either<NetworkFailure, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            val result: Either<NetworkFailure, PurchaseInAppResponse> = try {
                // renewable products are sent with type 1, all others with 0
                val type = if (purchaseItem is PurchaseItemDomain.Product.Renewable) 1 else 0

                val extra = PurchaseInAppRequestExtraDto(orderId = orderId)
                // The argument order must match the PurchaseInAppRequestBody constructor: type,
                // product name, purchase token, then extra carrying the order id.
                val body = PurchaseInAppRequestBody(type, inAppPurchaseInfo.name, inAppPurchaseInfo.purchaseToken, extra)
                Either.Right(inAppApi.purchaseInApp(body))
            } catch (e: IOException) {
                // SSLPeerUnverifiedException is an IOException, so it still becomes NoConnection.
                // The Logger is resolved from Koin only for this case.
                if (e is SSLPeerUnverifiedException) {
                    val logger = KoinJavaComponent.get<Logger>(Logger::class.java)
                    logger.e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // The error body is read into a string once and reused for both parsing and the
                // failure record. If there is no response, the body, the parsed error and the
                // headers end up null, null and empty.
                val errorBody = e.response()?.errorBody()?.string()
                val errorResponse = errorBody?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        errorResponse?.error,
                        headers,
                        errorResponse?.payload,
                        errorBody
                    )
                )
            }

            // The response content is dropped, and a Left passes through unchanged.
            when (result) {
                is Either.Left -> result
                is Either.Right -> Either.Right(Unit)
            }
        }
    }
}
