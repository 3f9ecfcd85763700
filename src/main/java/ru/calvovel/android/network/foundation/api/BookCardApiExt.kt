package ru.calvovel.android.network.foundation.api

import android.net.Uri
import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.books.card.ArtChapterDto
import ru.calvovel.android.network.foundation.models.books.card.AudioSerialEpisodesResponse
import ru.calvovel.android.network.foundation.models.books.card.DraftChaptersResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

/**
 * Fetches all pages of AudioSerialEpisodesResponse from the API, following the next page links,
 * and returns a [NetworkFailure] if any of the pages encounter an error.
 * @param artId the ID of the art.
 */
suspend fun BookCardApi.getAllAudioSerialEpisodes(artId: Long): Either<NetworkFailure, List<ArtChapterDto>> =
    getAllArtChapters(artId) { request ->
        val result: Either<NetworkFailure, AudioSerialEpisodesResponse> = try {
            Either.Right(getAudioSerialEpisodes(request))
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is caught here and,
            // after logging, still reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into a string and reused, both for parsing and for the
            // raw copy kept in the failure.
            val errorBody = e.response()?.errorBody()?.string()
            // Parsing runs only when a body exists, so a null body leaves the error and payload
            // fields null.
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        }
        // Only the data and the next-page link are passed on; the rest of the response is dropped.
        when (result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                ArtChaptersPage(result.value.payload.data, result.value.payload.pagination.nextPage)
            )
        }
    }

/**
 * Fetches all pages of DraftChaptersResponse from the API, following the next page links,
 * and returns a [NetworkFailure] if any of the pages encounter an error.
 * @param artId the ID of the art.
 */
suspend fun BookCardApi.getAllDraftChapters(artId: Long): Either<NetworkFailure, List<ArtChapterDto>> =
    getAllArtChapters(artId) { request ->
        val result: Either<NetworkFailure, DraftChaptersResponse> = try {
            Either.Right(getDraftChapters(request))
        } catch (e: IOException) {
            // As above, the certificate failure is still classed as NoConnection after logging.
            if (e is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d("Got error ", e, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        }
        when (result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                ArtChaptersPage(result.value.payload.data, result.value.payload.pagination.nextPage)
            )
        }
    }

/**
 * Fetches all pages of art chapters from the API, following the next page links,
 * and returns a [NetworkFailure] if any of the pages encounter an error.
 * @param artId the ID of the art.
 * @param kotlinRequest the function that is used to start the request.
 */
suspend fun <T> getAllArtChapters(
    artId: Long,
    kotlinRequest: suspend (String) -> Either<NetworkFailure, ArtChaptersPage<T>>
): Either<NetworkFailure, List<T>> {
    // Chapters are appended in page order, so the result keeps the server's ordering across pages.
    val chapters = mutableListOf<T>()
    var nextPage: String? = null
    // For artId 42 this builds "foundation/api/arts/42/chapters?limit=100", a relative path
    // resolved against the client's base URL.
    val uri = Uri.parse("foundation/api/arts").buildUpon()
        .appendPath(artId.toString())
        .appendPath("chapters")
        .appendQueryParameter("limit", "100")
        .build()
        .toString()
    // The first pass always requests the base URI; the loop stops only when a page reports no next
    // page, so an empty first page still yields one request.
    do {
        // The next page link is relative to the "foundation" prefix
        val url = nextPage?.let { "foundation$it" } ?: uri
        // The first failing page returns at once and discards every chapter gathered so far, so
        // callers never receive a partial list.
        val response = when (val response = kotlinRequest(url)) {
            is Either.Right -> response.value
            is Either.Left -> return Either.Left(response.value)
        }
        nextPage = response.nextPage
        chapters.addAll(response.data)
    } while (nextPage != null)
    return Either.Right(chapters)
}
