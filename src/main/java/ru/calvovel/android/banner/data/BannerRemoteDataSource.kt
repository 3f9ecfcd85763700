/*
 * Fetches banners for a content path and wraps the outcome in an Either. The device type selects
 * the tablet or mobile variant, and the path is prefixed with "advertising". I/O errors become
 * NoConnection. HTTP errors become HttpFailure, carrying the parsed error code, payload, headers
 * and raw body.
 */
package ru.calvovel.android.banner.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BannersApi
import ru.calvovel.android.network.foundation.models.banner.BannersResponse
import ru.calvovel.android.network.foundation.models.banner.DeviceType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class BannerRemoteDataSource(
    private val bannersApi: BannersApi
) {

    suspend fun request(
        contentUrl: String,
        isTablet: Boolean
    ): Either<NetworkFailure, BannersResponse> {
        // Only IOException and HttpException are caught; any other exception reaches the caller.
        return try {
            val deviceType = if (isTablet) {
                DeviceType.TABLET
            } else {
                DeviceType.MOBILE
            }
            val response = bannersApi.getBanners("advertising$contentUrl", deviceType.value)
            Either.Right(response)
        } catch (e: IOException) {
            // SSL peer verification failures are IOExceptions too; they are logged as a warning,
            // then reported as no connection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body can be read only once, so its text is kept and reused for parsing and
            // for the failure.
            val errorBody = e.response()?.errorBody()?.string()

            val errorResponse = errorBody?.errorResponse()
            val errorCode = errorResponse?.error

            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = errorCode,
                    headers = e.response()?.headers()?.toMap().orEmpty(),
                    payload = errorResponse?.payload,
                    errorBody = errorBody
                )
            )
        }
    }
}
