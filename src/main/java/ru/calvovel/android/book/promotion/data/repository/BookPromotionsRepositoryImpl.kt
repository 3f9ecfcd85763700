/*
 * Activates a promotion of the given type through the purchase API and returns an Either: the
 * response payload mapped to a domain model on the right, or a NetworkFailure on the left. I/O
 * errors become NoConnection, and HTTP errors become HttpFailure carrying the parsed error, the
 * headers and the raw body; any other exception reaches the caller.
 */
package ru.calvovel.android.book.promotion.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.book.promotion.domain.repository.BookPromotionsRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.ActivatePromotionRequest
import ru.calvovel.android.network.foundation.models.purchase.PromotionType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.purchases.requestorder.data.mapper.toDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePromotionsDomain

class BookPromotionsRepositoryImpl(
    private val purchaseApi: PurchaseApi
) : BookPromotionsRepository {
    override suspend fun activatePromotion(
        promotionType: PromotionType
    ): Either<NetworkFailure, PurchasePromotionsDomain> {
        return try {
            val response = purchaseApi.activatePromotion(ActivatePromotionRequest(promotionType))
            Either.Right(response.payload.data.toDomain())
        } catch (e: IOException) {
            // SSL peer verification failures are the only I/O errors logged, as a warning through
            // a Logger fetched from Koin, and they still map to NoConnection.
            when (e) {
                is SSLPeerUnverifiedException ->
                    KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The body is read once into a string and reused for both parsing and the raw copy,
            // because an OkHttp body can be consumed only once; with no body, the error and
            // payload stay null.
            val errorBodyString: String? = e.response()?.errorBody()?.string()
            val errorResponse = errorBodyString?.errorResponse()
            // A missing response gives an empty header map rather than null.
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    headers,
                    errorResponse?.payload,
                    errorBodyString
                )
            )
        }
    }
}
