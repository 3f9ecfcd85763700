/*
 * Fetches the discounted price of one art item and reduces every failure to null. The call is
 * wrapped like the other repositories: an HttpException becomes HttpFailure, and an IOException
 * becomes NoConnection after certificate peer failures are logged. Only the price amount leaves
 * the method, so failure details are dropped.
 */
package ru.calvovel.android.subscription.common.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.models.books.BriviToPriceResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.common.domain.repository.BriviToPriceRepository

class BriviToPriceRepositoryImpl(
    private val bookCardApi: BookCardApi
) : BriviToPriceRepository {

    override suspend fun getBriviToPrice(artId: Long): Float? {
        // Exceptions other than HttpException and IOException are not caught and reach the caller.
        val response: Either<NetworkFailure, BriviToPriceResponse> = try {
            // The experiment group sent is always the constant 1.
            Either.Right(bookCardApi.getBriviToPrice(artId, FIRST_EXPERIMENT_GROUP))
        } catch (e: HttpException) {
            // Reading the error body as a string consumes it, so the one string serves both for
            // parsing and as the raw text.
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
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
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
        // The result passes through rightOrNull and a safe-call chain, so a null at payload, data,
        // priceWithDiscount or amount gives null. Callers cannot tell a failed request from a
        // missing price.
        return response.rightOrNull()?.payload?.data?.priceWithDiscount?.amount
    }

    private companion object {
        /**
         * The deprecation makes every use produce a warning. Its message says the group should
         * depend on the experiment once a second experiment appears.
         */
        @Deprecated("Если появится второй эксперимент, версия группы должна браться в зависимости от эксперимента")
        const val FIRST_EXPERIMENT_GROUP = 1
    }
}
