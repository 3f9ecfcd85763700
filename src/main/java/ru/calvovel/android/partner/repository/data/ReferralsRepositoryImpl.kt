/*
 * Sends the referral request on the IO dispatcher and turns the outcome into an Either. A
 * successful response becomes Right(Unit). Connection and HTTP errors are mapped to NetworkFailure
 * values and returned as Left, while any other exception reaches the caller.
 */
package ru.calvovel.android.partner.repository.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ReferralsApi
import ru.calvovel.android.network.foundation.models.referrals.UserReferralsRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class ReferralsRepositoryImpl(
    private val referralsApi: ReferralsApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ReferralsRepository {
    override suspend fun setUserReferrals(
        id: Long,
        pin: String?,
    ): Either<NetworkFailure, Unit> = withContext(coroutineDispatcherProvider.io()) {
        runCatching {
            val request = UserReferralsRequest(id, pin)
            val response = referralsApi.setUserReferral(request)
            response.throwIfNotSuccess()
            // This labelled return leaves the whole withContext block, so the getOrElse mapping
            // never runs on success.
            return@withContext Either.Right(Unit)
        }.getOrElse {
            val failure = if (it is IOException) {
                // SSLPeerUnverifiedException is an IOException, so it still becomes NoConnection
                // and only adds a logged warning.
                if (it is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $it on request")
                }
                NetworkFailure.NoConnection(it)
            } else if (it is HttpException) {
                // The error body is read into a string once and reused, because a response body
                // stream can be consumed only once.
                val errorBody = it.response()?.errorBody()?.string()
                val errorResponse = errorBody?.errorResponse()
                NetworkFailure.HttpFailure(
                    it,
                    errorResponse?.error,
                    it.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody,
                )
            } else {
                // runCatching also catches coroutine CancellationException, and rethrowing here
                // lets cancellation and any unexpected error propagate.
                throw it
            }

            Either.Left(failure)
        }
    }
}
