/*
 * Wraps ArtFilesApi calls for art file links, manifests and per-book file lists, and turns each
 * outcome into an Either instead of throwing. Every method has the same shape: make the call, pull
 * out the payload, then map an IOException to NetworkFailure.NoConnection or a Retrofit
 * HttpException to NetworkFailure.HttpFailure; any other exception propagates to the caller. The
 * three link and manifest calls also report how long the round trip took. The two per-book calls
 * send the host of LTDomainHelper's main endpoint and return only the payload list.
 */
package ru.calvovel.android.artfiles.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.artfiles.domain.link.ArtFileLink
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ArtFilesApi
import ru.calvovel.android.network.foundation.models.art.files.ArtFilesManifestItemResponse
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesDataFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.extractHost
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.network.helper.LTDomainHelper

class ArtFilesRemoteDataSource(
    private val artFilesApi: ArtFilesApi,
    private val domainHelper: LTDomainHelper
) {

    companion object {
        /**
         * Only getArtFileManifestLink sends this as the index; getArtFileLink sends a null index
         * through the same API method.
         */
        @Deprecated("In prod nimble is disabled, and we need to return this on server-side")
        const val MANIFEST_REQUEST_INDEX = 1
    }


    suspend fun getArtFileLink(artFileId: Long,
                               timestamp: Long?,
                               md5: String?,
                               isTrial: Boolean,
                               extension: String?,
                               pageId: String?
    ): Either<NetworkFailure, ArtFileLink> = try {
        // The timestamp is sent as text, so a null timestamp goes out as the string "null"; pageId
        // is passed through only on this call.
        val response = artFilesApi.getArtFilesLink(
            artFileId = artFileId,
            extension = extension,
            timestamp = timestamp.toString(),
            md5 = md5,
            isTrial = isTrial,
            index = null,
            pageId = pageId
        ).also { it.throwIfNotSuccess() }
        // Duration comes from OkHttp's raw response clock: sent at 1000 ms and received at 1250 ms
        // gives 250 ms.
        val requestDuration = response.raw().run { receivedResponseAtMillis - sentRequestAtMillis }
        // A missing body, payload, data or link is raised as IOException, so it ends up in the
        // NoConnection branch below rather than as an HttpFailure.
        val artFileLink = response.body()?.payload?.data?.link
            ?: throw IOException("Empty getArtFilesLink response body")
        Either.Right(ArtFileLink(artFileLink, requestDuration))
    } catch (e: IOException) {
        // SSLPeerUnverifiedException is a subtype of IOException. Only this subtype is logged,
        // through a Logger fetched from Koin at the time of failure, and it is still reported as
        // NoConnection.
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
        Either.Left(NetworkFailure.NoConnection(e))
    } catch (e: HttpException) {
        // The error body is read into a string only once. That text is both parsed and kept raw in
        // the failure, because an OkHttp body can be consumed only once.
        val errResponseRaw = e.response()?.errorBody()?.string()
        val errResponse = errResponseRaw?.errorResponse()
        // Headers fall back to an empty map when the exception has no response, and error and
        // payload stay null when there is no error body.
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                errResponse?.error,
                e.response()?.headers()?.toMap() ?: emptyMap(),
                errResponse?.payload,
                errResponseRaw
            )
        )
    }


    /**
     * Fetches the manifest from a full URL given by the caller and pairs the item list with the
     * request duration, measured as in getArtFileLink.
     */
    suspend fun getArtFileManifest(manifestUrl: String): Either<NetworkFailure, Pair<List<ArtFilesManifestItemResponse>, Long>> = try {
        val response = artFilesApi.getArtFilesManifest(manifestUrl)
            .also { it.throwIfNotSuccess() }
        val requestDuration = response.raw().run { receivedResponseAtMillis - sentRequestAtMillis }
        // Only a null body is turned into an IOException; an empty list is still returned as
        // Right.
        val manifestItems = response.body()
            ?: throw IOException("Empty getArtFilesManifest response body")
        Either.Right(manifestItems to requestDuration)
    } catch (e: IOException) {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
        Either.Left(NetworkFailure.NoConnection(e))
    } catch (e: HttpException) {
        val errResponseRaw = e.response()?.errorBody()?.string()
        val errResponse = errResponseRaw?.errorResponse()
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                errResponse?.error,
                e.response()?.headers()?.toMap() ?: emptyMap(),
                errResponse?.payload,
                errResponseRaw
            )
        )
    }

    /**
     * Sends the same request as getArtFileLink, but with MANIFEST_REQUEST_INDEX as the index and
     * no pageId. The link comes back paired with the request duration instead of wrapped in
     * ArtFileLink.
     */
    suspend fun getArtFileManifestLink(artFileId: Long,
                                       timestamp: Long?,
                                       md5: String?,
                                       isTrial: Boolean,
                                       extension: String?
    ): Either<NetworkFailure, Pair<String, Long>> = try {
        val response = artFilesApi.getArtFilesLink(
            artFileId = artFileId,
            extension = extension,
            timestamp = timestamp.toString(),
            md5 = md5,
            isTrial = isTrial,
            index = MANIFEST_REQUEST_INDEX,
            pageId = null
        ).also { it.throwIfNotSuccess() }
        val requestDuration = response.raw().run { receivedResponseAtMillis - sentRequestAtMillis }
        val manifestLink = response.body()?.payload?.data?.link
            ?: throw IOException("Empty getArtFileManifestLink response body")

        Either.Right( manifestLink to requestDuration)
    } catch (e: IOException) {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
        Either.Left(NetworkFailure.NoConnection(e))
    } catch (e: HttpException) {
        val errResponseRaw = e.response()?.errorBody()?.string()
        val errResponse = errResponseRaw?.errorResponse()
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                errResponse?.error,
                e.response()?.headers()?.toMap() ?: emptyMap(),
                errResponse?.payload,
                errResponseRaw
            )
        )
    }

    suspend fun getAudioSerialFilesByBookId(
        bookId: Long
    ): Either<NetworkFailure, List<BookChaptersFilesDataFoundation>> = try {
        // The API returns the decoded body directly, with no throwIfNotSuccess step. With a
        // Retrofit suspend call, a non-2xx status then arrives as the HttpException handled below,
        // and no duration is measured.
        val response = artFilesApi.getChapterFilesGrouped(
            bookId,
            domainHelper.getMainEndPoint().url.extractHost()
        )
        Either.Right(response.payload.data)
    } catch (e: IOException) {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
        Either.Left(NetworkFailure.NoConnection(e))
    } catch (e: HttpException) {
        val errResponseRaw = e.response()?.errorBody()?.string()
        val errResponse = errResponseRaw?.errorResponse()
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                errResponse?.error,
                e.response()?.headers()?.toMap() ?: emptyMap(),
                errResponse?.payload,
                errResponseRaw
            )
        )
    }

    suspend fun getByBookId(
        bookId: Long
    ): Either<NetworkFailure, List<BookFilesDataFoundation>> = try {
        // Same flow as getAudioSerialFilesByBookId, but fetches the book's file list rather than
        // grouped chapter files.
        val response = artFilesApi.getBookFiles(
            bookId,
            domainHelper.getMainEndPoint().url.extractHost()
        )
        Either.Right(response.payload.data)
    } catch (e: IOException) {
        if (e is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
        }
        Either.Left(NetworkFailure.NoConnection(e))
    } catch (e: HttpException) {
        val errResponseRaw = e.response()?.errorBody()?.string()
        val errResponse = errResponseRaw?.errorResponse()
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                errResponse?.error,
                e.response()?.headers()?.toMap() ?: emptyMap(),
                errResponse?.payload,
                errResponseRaw
            )
        )
    }
}
