/*
 * Loads recommendation content from RecommendationsApi and returns it as domain models wrapped in
 * Either. Each public method runs its request through apiCall. apiCall turns IOException and
 * HttpException into a NetworkFailure Left, logs that failure, and passes the BaseResponse through
 * toEither. On success, each element of the payload's data list is converted one by one with a
 * single shared Converter. Path-based endpoints get a "/foundation" prefix and a fixed item limit
 * from the companion object.
 */
package ru.calvovel.recommendations.data

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.domain.models.GenreListInfo
import ru.calvovel.android.network.foundation.api.RecommendationsApi
import ru.calvovel.android.network.foundation.models.BaseResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.toEither
import ru.calvovel.recommendations.domain.RecommendationsRepository
import ru.calvovel.recommendations.domain.models.RecommendationItem
import ru.calvovel.recommendations.interaction.dependency.LoggerDependency

class RecommendationsRepositoryImpl(
    private val recommendationsApi: RecommendationsApi,
    private val logger: LoggerDependency,
    val converters: Map<Class<*>, Any>
) : RecommendationsRepository {
    /**
     * Built once from the injected converters map and reused by every fetch method to turn each
     * API item into its domain type.
     */
    private val converter = Converter(converters)

    /**
     * For example, a path of "/arts" is sent as "/foundation/arts".
     */
    private fun addPrefix(str: String) = "/foundation$str"

    // Runs the request, maps network errors to NetworkFailure, logs them under the given name
    // and unwraps the response payload.
    private inline fun <T> apiCall(name: String, call: () -> BaseResponse<T>): Either<NetworkFailure, T> {
        // The call lambda is inlined, so it can make suspending API calls from the suspend
        // callers. Exceptions other than IOException and HttpException are not caught and
        // propagate to the caller.
        val response: Either<NetworkFailure, BaseResponse<T>> = try {
            Either.Right(call())
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is parsed only if the HTTP response and its body exist. Otherwise
            // error and payload are null and headers fall back to an empty map.
            val errorResponse = e.response()?.errorBody()?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload
                )
            )
        }
        // Logging only touches failures. A Right passes through unchanged, so a successful call
        // writes no log.
        val logged: Either<NetworkFailure, BaseResponse<T>> = when (response) {
            is Either.Left -> {
                val failure = response.value
                val exception = failure.exception
                // The message joins the call name with the failure kind; for example,
                // "recommendation arts io error" or "recommendation persons http error".
                val message = when (failure) {
                    is NetworkFailure.NoConnection -> "$name io error"
                    is NetworkFailure.HttpFailure -> "$name http error"
                }
                logger.error(message, exception)
                Either.Left(failure)
            }
            is Either.Right -> response
        }
        // A failure is returned as is. A successful BaseResponse goes through toEither to produce
        // the final Either for the payload.
        return when (logged) {
            is Either.Left -> logged
            is Either.Right -> logged.value.toEither()
        }
    }

    /**
     * The request asks for at most ARTS_MAX_LIMIT (5) items. A Left is returned unchanged, and on
     * success each element of data is converted.
     */
    override suspend fun getRecommendationArts(path: String): Either<NetworkFailure, List<MiniBookDomain>> {
        return when (val data = apiCall("recommendation arts") {
                recommendationsApi.getArts(addPrefix(path), ARTS_MAX_LIMIT)
            }
        ) {
            is Either.Left -> data
            is Either.Right -> Either.Right(data.value.data.map { converter.convert(it) })
        }
    }

    /**
     * This is the only fetch that takes no path and sends no limit.
     */
    override suspend fun getRecommendationBlocks(): Either<NetworkFailure, List<RecommendationItem>> {
        return when (val data = apiCall("recommendation blocks") { recommendationsApi.getRecommendationBlocks() }) {
            is Either.Left -> data
            is Either.Right -> Either.Right(data.value.data.map { converter.convert(it) })
        }
    }


    override suspend fun getRecommendationGenresAndTags(path: String): Either<NetworkFailure, List<GenreListInfo>> {
        return when (val data = apiCall("recommendation genres and tags") {
                recommendationsApi.getGenresAndTags(addPrefix(path), GENRES_TAG_MAX_LIMIT)
            }
        ) {
            is Either.Left -> data
            is Either.Right -> Either.Right(data.value.data.map { converter.convert(it) })
        }
    }


    override suspend fun getRecommendationPersons(path: String): Either<NetworkFailure, List<PersonListInfo>> {
        return when (val data = apiCall("recommendation persons") {
                recommendationsApi.getPersons(addPrefix(path), PERSONS_MAX_LIMIT)
            }
        ) {
            is Either.Left -> data
            is Either.Right -> Either.Right(data.value.data.map { converter.convert(it) })
        }
    }

    override suspend fun getRecommendationSequences(path: String): Either<NetworkFailure, List<SequenceListInfo>> {
        return when (val data = apiCall("recommendation sequences") {
                recommendationsApi.getSeries(addPrefix(path), SEQUENCES_MAX_LIMIT)
            }
        ) {
            is Either.Left -> data
            is Either.Right -> Either.Right(data.value.data.map { converter.convert(it) })
        }
    }

    /**
     * Each limit is passed as the second argument of its API call: 8 for persons and 5 for arts,
     * genres/tags and sequences.
     */
    companion object {
        private const val ARTS_MAX_LIMIT = 5
        private const val GENRES_TAG_MAX_LIMIT = 5
        private const val PERSONS_MAX_LIMIT = 8
        private const val SEQUENCES_MAX_LIMIT = 5
    }
}
