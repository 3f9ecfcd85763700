/*
 * Fetches recommendation survey data over the network and turns it into domain models. Each
 * outcome is wrapped in an Either, so callers get a NetworkFailure value instead of an exception.
 * Every method switches to the IO dispatcher from the provider and calls one RecommendationsApi
 * method. I/O errors become NoConnection and HTTP errors become HttpFailure. Genre groups and the
 * survey result are kept in memory after their first successful fetch, and later calls return them
 * without a new request. Sending results uploads a converted DTO and reports only success or
 * failure.
 */
package ru.calvovel.android.recommendationssurvey.data

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.RecommendationsApi
import ru.calvovel.android.network.foundation.models.recommendations.ArtOptionsResponse
import ru.calvovel.android.network.foundation.models.recommendations.GenreOptionsResponse
import ru.calvovel.android.network.foundation.models.recommendations.SurveyResultsResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyArtOption
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyGenreGroup
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyResult
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The two caches live only as long as this instance, so how often data is refetched depends on how
 * long the instance itself is kept. resourceUrlGenerator is used only when mapping art options.
 */
@StabilityInferred(parameters = 0)
class RecommendationsSurveyRepositoryImpl(
    private val recommendationsApi: RecommendationsApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val resourceUrlGenerator: BookCoverUrlGenerator,
) : RecommendationsSurveyRepository {

    /**
     * Null means not loaded yet. It is set only after a successful fetch and never cleared here,
     * so a failed fetch leaves it null and the next call tries the network again.
     */
    private var cachedGenreGroups: List<SurveyGenreGroup>? = null
    /**
     * Works like cachedGenreGroups. sendSurveyResults does not update it, so after sending,
     * getSurveyResults still returns whatever was fetched before.
     */
    private var cachedSurveyResult: SurveyResult? = null

    override suspend fun getArtOptions(genreIds: List<Long>): Either<NetworkFailure, List<SurveyArtOption>> =
        withContext(dispatcherProvider.io()) {
            val either: Either<NetworkFailure, ArtOptionsResponse> = try {
                Either.Right(recommendationsApi.getArtsForSurvey(genreIds))
            } catch (e: IOException) {
                // Certificate problems are logged before being reported as a connection failure
                if (e is SSLPeerUnverifiedException) {
                    // The logger is looked up from Koin at the moment of failure rather than taken
                    // through the constructor.
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // The error body is null when there is no response or no body. In that case
                // errorResponse is null as well, so the error and payload passed on below are null
                // too.
                val body = e.response()?.errorBody()?.string()
                val errorResponse = body?.let { errorResponse(it) }
                // Missing headers fall back to an empty map, so HttpFailure always receives a
                // non-null map.
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, body)
                )
            }
            // A Left is returned as it is, because it already carries only a NetworkFailure. A
            // Right is mapped from the response DTOs to domain models.
            when (either) {
                is Either.Left -> either
                is Either.Right -> Either.Right(either.value.payload.data.map { it.toDomain(resourceUrlGenerator) })
            }
        }

    override suspend fun getGenreOptions(): Either<NetworkFailure, List<SurveyGenreGroup>> =
        withContext(dispatcherProvider.io()) {
            // Return cached result if available
            if (cachedGenreGroups != null) {
                // requireNotNull is needed because a mutable property cannot be smart-cast after
                // the null check.
                return@withContext Either.Right(requireNotNull(cachedGenreGroups))
            }

            val either: Either<NetworkFailure, GenreOptionsResponse> = try {
                Either.Right(recommendationsApi.getGenresForSurvey())
            } catch (e: IOException) {
                // Certificate problems are logged before being reported as a connection failure
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string()
                val errorResponse = body?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, body)
                )
            }
            when (either) {
                is Either.Left -> either
                is Either.Right -> {
                    // Mapping happens before caching, so the cache holds domain models rather than
                    // response DTOs.
                    val groups = either.value.payload.data.map { it.toDomain() }
                    // Cache the result
                    cachedGenreGroups = groups
                    Either.Right(groups)
                }
            }
        }

    override suspend fun getSurveyResults(): Either<NetworkFailure, SurveyResult> =
        withContext(dispatcherProvider.io()) {
            if (cachedSurveyResult != null) {
                // Same cache-first rule as getGenreOptions: once a result has been fetched, no
                // request is made again on this instance.
                return@withContext Either.Right(requireNotNull(cachedSurveyResult))
            }

            val either: Either<NetworkFailure, SurveyResultsResponse> = try {
                Either.Right(recommendationsApi.getSurveyResults())
            } catch (e: IOException) {
                // Certificate problems are logged before being reported as a connection failure
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string()
                val errorResponse = body?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, body)
                )
            }
            when (either) {
                is Either.Left -> either
                is Either.Right -> {
                    // Here the payload data is a single object converted to one SurveyResult, not
                    // a list.
                    val result = either.value.payload.data.toDomain()
                    cachedSurveyResult = result
                    Either.Right(result)
                }
            }
        }

    override suspend fun sendSurveyResults(result: SurveyResult): Either<NetworkFailure, Unit> =
        withContext(dispatcherProvider.io()) {
            try {
                val response = recommendationsApi.sendSurveyResults(result.toDto())
                // The response is not read for content. If this check throws an IOException or
                // HttpException, the catch blocks below turn it into the matching failure.
                response.throwIfNotSuccess()
                // Unit signals success. Nothing from the response body is returned to the caller.
                Either.Right(Unit)
            } catch (e: IOException) {
                // Certificate problems are logged before being reported as a connection failure
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string()
                val errorResponse = body?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, errorResponse?.error, headers, errorResponse?.payload, body)
                )
            }
        }
}
