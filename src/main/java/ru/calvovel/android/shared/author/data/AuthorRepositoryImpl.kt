/*
 * Fetches an author profile from the network, saves it to the local database and returns it as a
 * domain model. It falls back to a cached database row when that path fails. It also reports
 * whether donations are enabled for an author. Every network request goes through callApi, which
 * turns connection errors into NoConnection and HTTP errors into HttpFailure with the parsed error
 * body. getAuthor always tries the remote path first and reads the database only after a Left
 * result.
 */
package ru.calvovel.android.shared.author.data


import com.j256.ormlite.dao.Dao

import java.io.IOException
import java.sql.SQLException

import javax.net.ssl.SSLPeerUnverifiedException

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.models.author.AuthorResponse
import ru.calvovel.android.network.foundation.models.author.donation.AuthorDonationResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.shared.author.domain.AuthorRepository
import ru.calvovel.android.shared.author.domain.GetAuthorError

/**
 * Writes go through the injected authorDao, but the fallback read in getAuthor uses the DAO from
 * DatabaseHelper.getInstance().
 */
class AuthorRepositoryImpl(
    private val authorApi: AuthorApi,
    private val authorDao: Dao<Author, String>,
    private val logger: Logger
) : AuthorRepository {

    // Wraps a network call, mapping I/O and HTTP errors to NetworkFailure
    private suspend fun <T> callApi(
        call: suspend () -> T
    ): Either<NetworkFailure, T> {
        // Only IOException and HttpException are caught; any other exception from the call
        // propagates to the caller.
        return try {
            Either.Right(call())
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it still becomes NoConnection. It
            // only adds a warning through a Logger resolved from Koin rather than the
            // constructor's logger.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    private fun HttpException.httpFailure(): NetworkFailure.HttpFailure {
        // When there is no response or no error body, errorBody is null, so foundationError and
        // payload are null and headers fall back to an empty map.
        val errorBody = response()?.errorBody()?.string()
        val foundationErrorResponse = errorBody?.errorResponse()

        return NetworkFailure.HttpFailure(
            httpException = this,
            foundationError = foundationErrorResponse?.error,
            headers = response()?.headers()?.toMap().orEmpty(),
            payload = foundationErrorResponse?.payload,
            errorBody = errorBody
        )
    }

    private suspend fun getRemoteAuthor(authorId: String): Either<GetAuthorError, AuthorDomain> {
        val response: Either<NetworkFailure, AuthorResponse> = callApi {
            authorApi.getAuthor(authorId)
        }
        when (response) {
            is Either.Left -> return Either.Left(GetAuthorError.AuthorNetworkFailure(response.value))
            is Either.Right -> {
                // The same response data is converted twice with the same web domain: once into
                // the persisted Author here and once into the returned AuthorDomain after saving.
                val author = response.value.payload.data.toAuthor(
                    webDomain = "https://cdn.books.example"
                )
                return try {
                    Author.updateOrCreateAuthor(authorDao, author)
                    val authorDomain = response.value.payload.data.toAuthorDomain(
                        webDomain = "https://cdn.books.example"
                    )
                    Either.Right(authorDomain)
                } catch (exception: SQLException) {
                    logger.w(
                        exception,
                        "Error saving author to DB. Author id ${author.catalitId}"
                    )
                    Either.Left(GetAuthorError.AuthorException(exception))
                }
            }
        }
    }

    override suspend fun getAuthor(authorId: String): Either<GetAuthorError, AuthorDomain> {
        val remoteAuthor = getRemoteAuthor(authorId)
        // Any Left triggers the fallback, whether it is a network failure or a save error.
        when(remoteAuthor) {
            is Either.Right -> return Either.Right(remoteAuthor.value)
            is Either.Left -> {
                val localAuthor = try {
                    // The lookup matches the catalit_id column; queryForFirst yields null when no
                    // row matches.
                    DatabaseHelper.getInstance().authorDao.queryBuilder()
                        .where()
                        .eq("catalit_id", authorId)
                        .queryForFirst()
                } catch (exception: SQLException) {
                    logger.e(
                        exception,
                        "Error on getting author from database"
                    )
                    null
                }
                val localDomain = localAuthor?.toAuthorDomain()
                // If there is no cached row or the read threw, the caller gets the original remote
                // error, not the database one.
                return if (localDomain != null) Either.Right(localDomain) else Either.Left(remoteAuthor.value)
            }
        }

    }

    override suspend fun getDonationAvailability(authorId: String): Either<NetworkFailure, Boolean> {
        val response: Either<NetworkFailure, AuthorDonationResponse> = callApi {
            authorApi.getDonationAvailability(authorId)
        }
        return when(response) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(response.value.payload.data.enable == true)
        }
    }

}
