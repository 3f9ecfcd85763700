/*
 * Sends requests to add books to a folder or remove them through FoldersApi, and returns the
 * outcome as an Either instead of throwing. Each public method wraps one book id in a one-element
 * list and passes it to a private list-based overload. That overload builds the request body and
 * calls the API. It maps an IOException to NoConnection and an HttpException to HttpFailure.
 */
package ru.calvovel.android.ralvifen.repository.shelves

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.network.foundation.models.folders.BookIdsForFolder
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

class ShelvesBookListRemoteDataSource(
    private val foldersApi: FoldersApi
) {

    private suspend fun addBookToShelf(folderId: Long, bookIds: List<Long>): Either<NetworkFailure, Unit> =
        try {
            val bookIdsForFolder = BookIdsForFolder(bookIds)
            foldersApi.addBooksToFolder(
                artsToAdd = bookIdsForFolder,
                folderId = folderId,
            ).throwIfNotSuccess()
            Either.Right(value = Unit)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is still reported as
            // NoConnection; the extra warning singles it out in the logs.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into a string, because an OkHttp response body can be
            // consumed only once. That string is both parsed and kept raw. If it is null, the
            // parsed error and payload are null too, and the headers fall back to an empty map.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = errorResponse?.error,
                    headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                    payload = errorResponse?.payload,
                    errorBody = errorBody,
                )
            )
        }

    /**
     * The parameter order here is (bookId, folderId), the reverse of the private overload's. For
     * example, addBookToShelf(5, 10) sends [5] to folder 10.
     */
    suspend fun addBookToShelf(bookId: Long, folderId: Long): Either<NetworkFailure, Unit> =
        addBookToShelf(folderId, listOf(bookId))

    /**
     * Same flow and error mapping as the add overload, but it calls deleteBooksFromFolder.
     */
    private suspend fun deleteBookFromShelf(folderId: Long, bookIds: List<Long>): Either<NetworkFailure, Unit> =
        try {
            val bookIdsForFolder = BookIdsForFolder(bookIds)
            foldersApi.deleteBooksFromFolder(
                artsToDelete = bookIdsForFolder,
                folderId = folderId,
            ).throwIfNotSuccess()
            Either.Right(value = Unit)
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.errorResponse()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = e,
                    foundationError = errorResponse?.error,
                    headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                    payload = errorResponse?.payload,
                    errorBody = errorBody
                )
            )
        }

    /**
     * Single-book entry point with the same (bookId, folderId) order as addBookToShelf.
     */
    suspend fun deleteBookFromShelf(bookId: Long, folderId: Long): Either<NetworkFailure, Unit> =
        deleteBookFromShelf(folderId, listOf(bookId))

}
