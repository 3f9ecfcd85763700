/*
 * Fetches an image URL's ETag with a HEAD request run on the IO dispatcher through a Firebase
 * Performance–wrapped OkHttp call. The header value comes back as Either.Right, and an IOException
 * from the call comes back as Either.Left instead of being thrown.
 */
package ru.calvovel.android.account.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.calvovel.android.account.domain.UserPhotoRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either

class UserPhotoRepositoryImpl(
    private val okHttpClient: OkHttpClient,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : UserPhotoRepository {

    override suspend fun requestEtag(
        imageUrl: String,
    ): Either<Exception, String> {
        // HEAD asks the server for headers only, so the ETag is read without downloading the image
        // body.
        val headRequest: Request = Request.Builder()
            .head()
            .url(imageUrl)
            .build()
        return try {
            val response: Response = withContext(coroutineDispatcherProvider.io()) {
                FirebasePerfOkHttpClient.execute(okHttpClient.newCall(headRequest))
            }
            try {
                // A response without the header gives Left with a NullPointerException, never a
                // null Right.
                response.headers["etag"]?.let { Either.Right(it) }
                    ?: Either.Left(NullPointerException("No etag in HEAD request"))
            } catch (e: IOException) {
                Either.Left(e)
            }
        } catch (e: IOException) {
            Either.Left(e)
        }
    }
}
