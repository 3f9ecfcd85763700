/*
 * Loads book finder quiz questions from the given URL through the API, maps the payload data to
 * the domain model and wraps the result in Either. IO errors become a NoConnection failure. HTTP
 * errors become an HttpFailure carrying the parsed error text, the headers, the mapped payload and
 * the raw error body.
 */
package ru.calvovel.android.homepage.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.homepage.domain.mapper.toDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookFinderQuizQuestionsApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.shared.homepage.domain.models.QuizDataDomain
import ru.calvovel.android.shared.homepage.domain.repository.BookFinderQuizRepository

internal class BookFinderQuizRepositoryImpl (private val bookFinderQuizQuestionsApi: BookFinderQuizQuestionsApi) :
    BookFinderQuizRepository {
    override suspend fun getQuestions(url: String): Either<NetworkFailure, QuizDataDomain> {
        return try {
            val questionsDataDto = bookFinderQuizQuestionsApi.getQuestions(url).payload.data.toDomain()

            Either.Right(questionsDataDto)
        } catch (exception: IOException) {
            // An SSL peer verification failure is logged as a warning through the Koin-resolved
            // Logger but is still reported as NoConnection.
            if (exception is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $exception on request")
            }

            Either.Left(
                NetworkFailure.NoConnection(
                    exception = exception
                )
            )
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()
            // The error body is read into a string once and reused for parsing and as the raw
            // text. With no response or body, these values stay null, and the headers fall back to
            // an empty map.
            val errorBody = body?.string()

            val payload = errorBody?.errorResponse()
            val errorText = payload?.error
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            val mappedBody = payload?.payload

            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorText,
                    headers,
                    mappedBody,
                    errorBody
                )
            )
        }
    }
}
