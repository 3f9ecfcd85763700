/*
 * Fetches the user's in-progress uploads from the server and keeps only those whose userUploadId
 * also appears in the first list the local DAO emits. Network errors are not thrown: IOException
 * becomes NoConnection and HttpException becomes HttpFailure, both inside Either. Only a
 * successful call's payload is filtered, and a failure yields null rather than an empty list.
 */
package ru.calvovel.android.userlocalbook.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.books.my.UserLocalBookInProcess
import ru.calvovel.android.network.foundation.models.books.my.UserLocalBookUploadResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class UploadBookRepositoryImplGetUserUploadsArtsInProgressClosure2(
    private val repository: UploadBookRepositoryImpl
) : suspend (CoroutineScope) -> List<UserLocalBookInProcess>? {
    override suspend fun invoke(scope: CoroutineScope): List<UserLocalBookInProcess>? {
        // firstOrNull reads only the DAO flow's first emission, and orEmpty turns "no emission"
        // into an empty list, so a successful call then returns an empty list.
        val localUploads = repository.userLocalBookDao.getAllUserLocalBook().firstOrNull().orEmpty()
        val either: Either<NetworkFailure, UserLocalBookUploadResponse> = try {
            Either.Right(repository.myBooksApi.getUserUploadsArtsInProgress())
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException subclass, so it is only logged as a
            // warning and still reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body can be read only once, so it is kept here and reused both for parsing
            // and as the raw text in HttpFailure.
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(e, parsedError?.error, headers, parsedError?.payload, errorBody)
            )
        }
        val response = either.rightOrNull()?.payload
        // Only uploads that are also known to the local database are kept
        return response?.data?.filter { upload ->
            localUploads.any { it.userUploadId ==  upload.userUploadId}
        }
    }
}
