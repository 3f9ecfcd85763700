/*
 * Requests a one-time sid from the auth API and turns the outcome into an Either instead of
 * letting it throw. Success becomes Right, and I/O and HTTP errors become a Left NetworkFailure.
 * Any other exception is rethrown.
 */
package ru.calvovel.android.account.data

import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AuthApi
import ru.calvovel.android.network.foundation.models.auth.OneTimeSidResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class SidRepositoryImpl(private val authApi: AuthApi) : SidRepository {

    override suspend fun getOneTimeSid(): Either<NetworkFailure, OneTimeSidResponse> {
        try {
            val oneTimeSid = authApi.getOneTimeSid()
            return Either.Right(oneTimeSid)
        } catch (e: Exception) {
            // HttpException is not an IOException, so the two branches never overlap. Anything
            // outside both, including coroutine cancellation, falls through to the rethrow.
            when (e) {
                is IOException -> {
                    // SSLPeerUnverifiedException is an IOException subtype, so it makes the extra
                    // call here and then still becomes NoConnection below.
                    if (e is SSLPeerUnverifiedException) {
                        // Reports the failure through the injected logger
                        MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get(Logger::class.java))
                    }

                    return Either.Left(NetworkFailure.NoConnection(e))
                }
                is HttpException -> {
                    // If the response or its body is missing, the chain yields null. The parsed
                    // error and payload are then null, and the headers fall back to an empty map
                    // through orEmpty.
                    val errorBody = e.response()?.errorBody()?.string()
                    val errorResponse = errorBody?.errorResponse()
                    return Either.Left(
                        NetworkFailure.HttpFailure(
                            e,
                            errorResponse?.error,
                            e.response()?.headers()?.toMap().orEmpty(),
                            errorResponse?.payload,
                            errorBody
                        )
                    )
                }
                else -> throw e
            }
        }
    }
}
