/*
 * Deletes and uploads the user's avatar through UserApi on the IO dispatcher, turning each outcome
 * into an Either. Success gives Right(Unit). An IOException becomes NoConnection, and an
 * HttpException becomes HttpFailure carrying the parsed error, payload, headers and raw body.
 * Exceptions of any other type are not caught and reach the caller. Both methods repeat the same
 * catch logic, so a change to failure mapping must be made in both.
 */
package ru.calvovel.android.avatar.shared.data.repository

import java.io.File
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.avatar.shared.domain.repository.AvatarRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class AvatarRepositoryImpl(
    private val userApi: UserApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : AvatarRepository {
    override suspend fun deleteUserAvatar(): Either<NetworkFailure, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                userApi.deleteUserAvatar().throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                // SSLPeerUnverifiedException is a subclass of IOException, so it still yields
                // NoConnection. It is only logged in addition, through a Logger fetched from Koin
                // at that moment.
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).d("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val response = e.response()
                // The raw body is kept even when parsing gives nothing, in which case error and
                // payload stay null. A null response leaves every derived value null and gives an
                // empty header map.
                val errorBodyJson = response?.errorBody()?.string()
                val errorResponse = errorBodyJson?.errorResponse()
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        errorResponse?.error,
                        response?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorBodyJson
                    )
                )
            }
        }
    }

    override suspend fun uploadUserAvatar(file: File): Either<NetworkFailure, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                // No media type is given. The file is read when the request is sent, inside the
                // try, so a missing or unreadable file raises an IOException and is reported as
                // NoConnection.
                val requestFile = file.asRequestBody()
                // The part goes out under the form field "avatar_file", using the file's own name
                // as the filename.
                val multipartBody = MultipartBody.Part.createFormData(
                    "avatar_file",
                    file.name,
                    requestFile
                )
                userApi.uploadUserAvatar(multipartBody).throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).d("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val response = e.response()
                val errorBodyJson = response?.errorBody()?.string()
                val errorResponse = errorBodyJson?.errorResponse()
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        errorResponse?.error,
                        response?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorBodyJson
                    )
                )
            }
        }
    }
}
