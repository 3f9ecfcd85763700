/*
 * Reads and updates the user's safe-mode setting on the server through UserSettingsApi, returning
 * Either with a NetworkFailure on the left. Any IOException becomes NoConnection, and SSL peer
 * verification failures are also logged as a warning. HttpException becomes HttpFailure, which
 * carries the parsed error, the headers, the payload and the raw body. Exceptions of other types
 * are not caught here and reach the caller.
 */
package ru.calvovel.android.adultdialog.data

import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.models.user.settings.PutUserSafeModeRequestBody
import ru.calvovel.android.network.foundation.models.user.settings.UserSafeModeResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

class UserSettingSafeModeRemoteDataSource(private val userSettingsApi: UserSettingsApi) {
    suspend fun get(): Either<NetworkFailure, UserSettingSafeModeDomainModel> {
        return try {
            val response: UserSafeModeResponse = userSettingsApi.getUserSafeMode()
            // A missing server value is reported as NOT_SPECIFIED rather than treated as an error.
            val safeMode = when (response.payload.data.isSafeModeEnabled) {
                true -> UserSettingSafeModeDomainModel.ENABLED
                false -> UserSettingSafeModeDomainModel.DISABLED
                null -> UserSettingSafeModeDomainModel.NOT_SPECIFIED
            }
            Either.Right(value = safeMode)
        } catch (ioException: IOException) {
            Either.Left(noConnectionFailure(ioException))
        } catch (httpException: HttpException) {
            Either.Left(httpFailure(httpException))
        }
    }

    /**
     * On success only Unit is returned; the new state is not read back from the server.
     */
    suspend fun put(isNeedToEnableSafeMode: Boolean): Either<NetworkFailure, Unit> {
        return try {
            userSettingsApi
                .putUserSafeMode(PutUserSafeModeRequestBody(isNeedToEnableSafeMode))
                .throwIfNotSuccess()
            Either.Right(value = Unit)
        } catch (ioException: IOException) {
            Either.Left(noConnectionFailure(ioException))
        } catch (httpException: HttpException) {
            Either.Left(httpFailure(httpException))
        }
    }

    private fun noConnectionFailure(exception: IOException): NetworkFailure.NoConnection {
        if (exception is SSLPeerUnverifiedException) {
            // The Logger is fetched from Koin at the moment of failure, not injected through the
            // constructor.
            val logger = KoinJavaComponent.get<Logger>(Logger::class.java)
            logger.w("Got error $exception on request")
        }
        return NetworkFailure.NoConnection(exception)
    }

    private fun httpFailure(exception: HttpException): NetworkFailure.HttpFailure {
        // Retrofit's ResponseBody can be read only once, so the raw body is read a single time and
        // reused for parsing and for the failure object.
        val rawErrorBody: String? = exception.response()?.errorBody()?.string()
        // With no error body, errorResponse, foundationError and payload are all null, while the
        // exception itself is kept.
        val errorResponse = rawErrorBody?.let { rawBody -> errorResponse(rawBody) }
        val foundationError = errorResponse?.error
        // A null response or null headers yields an empty header map instead of null.
        val responseHeaders = exception.response()?.headers()?.toMap() ?: emptyMap()
        val payload = errorResponse?.payload
        return NetworkFailure.HttpFailure(
            exception, foundationError, responseHeaders, payload, rawErrorBody
        )
    }
}
