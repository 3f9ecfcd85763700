/*
 * Fetches an author from the network API, converts the response to an Author using the current web
 * domain, and stores it in the local ORMLite DAO before returning it. Network failures become
 * NetworkFailure values, wrapped as GetAuthorError.AuthorNetworkFailure. A database error while
 * saving is logged and returned as GetAuthorError.AuthorException. The Right side of the result
 * holds the author that was saved.
 */
package ru.calvovel.android.data.author

import com.j256.ormlite.dao.Dao
import java.io.IOException
import java.sql.SQLException
import retrofit2.HttpException
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.domain.author.AuthorRepository
import ru.calvovel.android.domain.author.GetAuthorError
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.models.FoundationError
import ru.calvovel.android.network.foundation.models.author.AuthorResponse
import ru.calvovel.android.network.foundation.models.author.toAuthor
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.helper.LTDomainHelper

class AuthorRepositoryImpl(
    private val authorApi: AuthorApi,
    private val authorDao: Dao<Author, String>,
    private val logger: Logger
) : AuthorRepository {

    override suspend fun getAuthor(authorId: String): Either<GetAuthorError, Author> {
        // Network errors are mapped to NetworkFailure: IO problems mean no connection,
        // HTTP errors carry the parsed error body and the response headers
        val networkResult: Either<NetworkFailure, AuthorResponse> = try {
            // Exceptions other than IOException and HttpException are not caught here and reach
            // the caller.
            Either.Right(authorApi.getAuthor(authorId))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // A missing response or error body leaves error as null.
            val error: FoundationError? = e.response()?.errorBody()?.let { body ->
                body.errorResponse()?.error
            }
            // Headers fall back to an empty map, so HttpFailure always gets a non-null map.
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(NetworkFailure.HttpFailure(e, error, headers))
        }
        return when (networkResult) {
            is Either.Left -> Either.Left(GetAuthorError.AuthorNetworkFailure(networkResult.value))
            is Either.Right -> {
                val authorsResponse = networkResult.value
                // The web domain is read from the singleton helper at call time and passed to
                // toAuthor.
                val webDomain = LTDomainHelper.getInstance().webDomain
                val author = authorsResponse.payload.data.toAuthor(webDomain)
                try {
                    // The author is returned only after the write succeeds; if saving throws
                    // SQLException, the fetched author is dropped and an error is returned
                    // instead.
                    Author.updateOrCreateAuthor(authorDao, author)
                    Either.Right(author)
                } catch (e: SQLException) {
                    logger.w(e, "Error saving author to DB. Author id ${author.catalitId}")
                    Either.Left(GetAuthorError.AuthorException(e))
                }
            }
        }
    }
}
