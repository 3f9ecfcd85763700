/*
 * Uploads one multipart book file through the books API and wraps the outcome in Either instead of
 * throwing. IOException maps to NoConnection and is logged only when it is an SSL peer failure.
 * HttpException maps to HttpFailure, which carries the parsed error, payload, headers and raw
 * body. Any other exception still propagates to the caller.
 */
package ru.calvovel.android.userlocalbook.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.books.my.UserLocalBookUploadResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class UploadBookRepositoryImplUploadUserBookFileClosure4(
    private val repository: UploadBookRepositoryImpl,
    private val art: MultipartBody.Part
) : suspend (CoroutineScope) -> Either<NetworkFailure, UserLocalBookUploadResponse> {
    override suspend fun invoke(scope: CoroutineScope): Either<NetworkFailure, UserLocalBookUploadResponse> = try {
        Either.Right(repository.myBooksApi.uploadUserBookFile(art))
    } catch (e: IOException) {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
        Either.Left(NetworkFailure.NoConnection(e))
    } catch (e: HttpException) {
        // The error body is read once here, because the body cannot be read a second time, and
        // that single string serves both the parser and HttpFailure.
        val errorBody = e.response()?.errorBody()?.string()
        val parsedError = errorBody?.let { errorResponse(it) }
        val headers = e.response()?.headers()?.toMap() ?: emptyMap()
        Either.Left(
            NetworkFailure.HttpFailure(e, parsedError?.error, headers, parsedError?.payload, errorBody)
        )
    }
}
