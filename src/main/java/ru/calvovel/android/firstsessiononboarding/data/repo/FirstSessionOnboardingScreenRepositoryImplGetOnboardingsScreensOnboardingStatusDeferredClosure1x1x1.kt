/*
 * Calls the onboarding API and wraps the outcome in Either instead of throwing. A successful DTO
 * goes into Right, any IOException becomes NoConnection, and an HttpException becomes HttpFailure
 * carrying the parsed error model, payload, headers and raw error body. Exceptions of any other
 * type are not caught and propagate to the caller.
 */
package ru.calvovel.android.firstsessiononboarding.data.repo

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.onboarding.FirstSessionOnboardingResponseDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class FirstSessionOnboardingScreenRepositoryImplGetOnboardingsScreensOnboardingStatusDeferredClosure1x1x1(
    private val impl: FirstSessionOnboardingScreenRepositoryImpl
) : suspend (CoroutineScope) -> Either<NetworkFailure, FirstSessionOnboardingResponseDto> {

    override suspend fun invoke(scope: CoroutineScope): Either<NetworkFailure, FirstSessionOnboardingResponseDto> {
        return try {
            Either.Right(impl.onboardingApi.getOnboardingsScreens())
        } catch (exception: IOException) {
            // Only SSL peer verification failures are logged, with a Logger fetched from Koin at
            // the time of the error; every IOException still maps to NoConnection.
            if (exception is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $exception on request")
            }
            Either.Left(
                NetworkFailure.NoConnection(
                    exception = exception
                )
            )
        } catch (exception: HttpException) {
            // The error body is read once into a string and reused both for parsing and as the raw
            // errorBody. When there is no response or no body, the error model and payload are
            // null.
            val responseBody = exception.response()?.errorBody()?.string()
            val errorResponse = responseBody?.errorResponse()
            val errorModel = errorResponse?.error
            // Headers become an empty map when the exception carries no response.
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = exception,
                    foundationError = errorModel,
                    headers = exception.response()?.headers()?.toMap().orEmpty(),
                    payload = errorResponse?.payload,
                    errorBody = responseBody
                )
            )
        }
    }
}
