/*
 * Wraps the calls in MyBooksApi that deal with a user's uploaded books, and returns each outcome
 * as an Either instead of letting exceptions escape. Every method follows the same pattern: it
 * calls one suspend API function inside try, turns an IOException into NoConnection, and turns an
 * HttpException into an HttpFailure. On success the network model is reduced to what the caller
 * needs: domain books, Unit, or an upload status. The class holds no mutable state, so the methods
 * can be called in any order.
 */
package ru.calvovel.android.bookinfo.data

import java.io.File
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.repository.UploadBookRepository
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.books.my.BookUploadState
import ru.calvovel.android.network.foundation.models.books.my.CustomBookUploadStatusResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * Depends only on the injected API and converter. bookConverter is used only when mapping the list
 * of uploaded arts.
 */
class UploadBookRepositoryImpl(
    private val myBooksApi: MyBooksApi,
    private val bookConverter: BookConverter,
): UploadBookRepository {

    override suspend fun getUserUploadArts(): Either<NetworkFailure, List<BookInfoDomain>> {
        val response: Either<NetworkFailure, ArtResponse> = try {
            Either.Right(myBooksApi.getUserUploadArts())
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // An OkHttp response body can be read only once, so the text is kept in a variable and
            // reused both for parsing and as the raw errorBody field. It stays null when there is
            // no response or no body.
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
        // A Left already has the required failure type, so it is returned as is. For a Right, each
        // item in payload.data is converted one by one, so an empty data list yields
        // Right(emptyList()).
        return when (response) {
            is Either.Left -> response
            is Either.Right -> Either.Right(
                response.value.payload.data.map { bookConverter.networkModelToDomainMiniBook(it) }
            )
        }
    }

    override suspend fun uploadUserBookFile(
        file: java.io.File
    ): Either<NetworkFailure, Unit> {
        return try {
            // Whatever the call returns is discarded. Success means only that no IOException or
            // HttpException was thrown.
            myBooksApi.uploadUserBookFile(createFilePart(file))
            Either.Right(Unit)
        } catch (e: IOException) {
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
    }

    override suspend fun getUploadState(
        uploadId: Long
    ): Either<NetworkFailure, BookUploadState> {
        // The response is declared in the when subject, so it exists only inside this when, and
        // both branches smart-cast it.
        return when (
            val response: Either<NetworkFailure, CustomBookUploadStatusResponse> =
                try {
                    Either.Right(myBooksApi.getUploadState(uploadId))
                } catch (e: IOException) {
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
        ) {
            is Either.Left -> response
            is Either.Right -> {
                // Only the status is kept. The rest of the status payload is dropped.
                val status = response.value.payload.data.status
                Either.Right(status)
            }
        }
    }

    private fun createFilePart(file: java.io.File): MultipartBody.Part {
        // No media type is passed, so the part is sent without an explicit content type.
        val requestBody = file.asRequestBody()
        // The file name serves as both the form field name and the filename. For example,
        // book.epub produces a part named book.epub with filename book.epub.
        return MultipartBody.Part.createFormData(file.name, file.name, requestBody)
    }

    private suspend fun uploadFileHash(hash: String): Either<NetworkFailure, Unit> {
        return try {
            // The reply goes through throwIfNotSuccess before Unit is returned, so any IOException
            // or HttpException it raises is mapped by the catches below.
            myBooksApi.uploadFileHash(hash).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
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
    }
}
