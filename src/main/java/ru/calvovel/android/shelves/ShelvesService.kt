/*
 * Each folder/shelf operation of FoldersApi is wrapped in a suspend call that returns Either, with
 * Right on success and Left holding a NetworkFailure. Calls that only change server state pass the
 * response through throwIfNotSuccess and then discard it as Unit. createShelf, getArtsFromShelf
 * and requestShelves return the decoded data instead. Every method catches IOException and
 * HttpException and maps them through two private extension helpers, so callers get one failure
 * type. No state is shared between calls, so they can be made in any order.
 */
package ru.calvovel.android.shelves

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.folders.BookIdsForFolder
import ru.calvovel.android.network.foundation.models.folders.CreateFolderRequest
import ru.calvovel.android.network.foundation.models.folders.FolderFoundation
import ru.calvovel.android.network.foundation.models.folders.FoldersFoundationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class ShelvesService(private val foldersApi: FoldersApi) {

    /**
     * The response body is ignored and only its passing throwIfNotSuccess matters, so success is
     * reported as Right(Unit).
     */
    suspend fun addBooksToArchive(books: List<Long>): Either<NetworkFailure, Unit> = try {
        foldersApi
            .addBooksToArchive(BookIdsForFolder(books))
            .throwIfNotSuccess()
            .let {
                Either.Right(Unit)
            }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    /**
     * The ids are sent in the body and shelfId identifies the target folder, so an empty books
     * list still produces a request.
     */
    suspend fun addBooksToShelf(shelfId: Long, books: List<Long>): Either<NetworkFailure, Unit> = try {
        foldersApi
            .addBooksToFolder(
                artsToAdd = BookIdsForFolder(books),
                folderId = shelfId
            ).throwIfNotSuccess()
            .let { Either.Right(Unit) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    /**
     * Unlike the Unit-returning calls, this one has no throwIfNotSuccess step; the created folder
     * is read straight from payload.data and returned.
     */
    suspend fun createShelf(shelfTitle: String): Either<NetworkFailure, FolderFoundation> = try {
        foldersApi
            .createFolder(CreateFolderRequest(title = shelfTitle))
            .payload
            .data
            .let { Either.Right(it) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    /**
     * The ids are sent once and no folder id is given, matching the all-folders scope of the API
     * call.
     */
    suspend fun deleteBookFromAllFolders(books: List<Long>): Either<NetworkFailure, Unit> = try {
        foldersApi.deleteBookFromAllFolders(BookIdsForFolder(books))
            .throwIfNotSuccess()
            .let { Either.Right(Unit) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    /**
     * limit is passed through unchanged, so null reaches getArts as null rather than being
     * replaced by a default here.
     */
    suspend fun getArtsFromShelf(
        folderId: Long,
        limit: Long?
    ): Either<NetworkFailure, ArtResponse> = try {
        foldersApi
            .getArts(folderId, limit = limit)
            .let { Either.Right(it) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    suspend fun removeBooksFromShelf(shelfId: Long, books: List<Long>): Either<NetworkFailure, Unit> = try {
        foldersApi
            .deleteBooksFromFolder(BookIdsForFolder(books), shelfId)
            .throwIfNotSuccess()
            .let { Either.Right(Unit) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    /**
     * Takes a single art id, unlike addBooksToArchive, which takes a list.
     */
    suspend fun removeFromArchive(artId: Long): Either<NetworkFailure, Unit> = try {
        foldersApi
            .removeFromArchive(artId)
            .throwIfNotSuccess()
            .let { Either.Right(Unit) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    suspend fun removeShelf(shelfId: Long): Either<NetworkFailure, Unit> = try {
        foldersApi
            .deleteFolder(shelfId)
            .throwIfNotSuccess()
            .let { Either.Right(Unit) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    /**
     * The whole folders response is returned without unwrapping, so callers read its payload
     * themselves.
     */
    suspend fun requestShelves(): Either<NetworkFailure, FoldersFoundationResponse> = try {
        foldersApi
            .getFolders()
            .let { Either.Right(it) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }

    suspend fun updateShelf(shelfId: Long, newTitle: String): Either<NetworkFailure, Unit> = try {
        foldersApi
            .updateFolder(shelfId, CreateFolderRequest(title = newTitle))
            .throwIfNotSuccess()
            .let { Either.Right(Unit) }
    } catch (e: IOException) {
        Either.Left(e.noConnection())
    } catch (e: HttpException) {
        Either.Left(e.httpFailure())
    }


    /**
     * The Logger is looked up from Koin at the moment of failure, so this branch needs Koin to be
     * started before an SSLPeerUnverifiedException can occur.
     */
    private fun IOException.noConnection(): NetworkFailure.NoConnection {
        // Certificate pinning failures are logged before being reported as a lost connection
        if (this is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $this on request")
        }
        return NetworkFailure.NoConnection(this)
    }

    /**
     * Every field tolerates a missing response. With no response, errorBody, foundationError and
     * payload are null and headers is an empty map.
     */
    private fun HttpException.httpFailure(): NetworkFailure.HttpFailure {
        // The error body is read into a string once and kept, because both the raw text and the
        // parsed form below are taken from this same value.
        val rawBody = response()?.errorBody()?.string()
        // errorResponse parses the raw text. foundationError and payload are only as available as
        // that parse makes them.
        val body = rawBody?.errorResponse()
        val errorCode = body?.error
        val headers = response()?.headers()?.toMap().orEmpty()

        return NetworkFailure.HttpFailure(
            httpException = this,
            foundationError = errorCode,
            headers = headers,
            payload = body?.payload,
            errorBody = rawBody
        )
    }
}
