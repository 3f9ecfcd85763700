/*
 * Implements the follows repository on top of the follow API, with Retrofit responses in and
 * paginated domain models or Either results out. The paged fetches map payloads through the art
 * and person mappers and turn the server's next-page value into a cursor token. Failures become
 * NetworkFailure values through connectionFailure and httpFailure; the fetches swallow them and
 * return an empty page, while the follow, unfollow and mark calls return or drop an Either built
 * by executeUnit. A successful persons fetch also publishes the server's total count into a
 * StateFlow that observers share.
 */
package ru.calvovel.android.follows.data

import android.net.Uri
import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import retrofit2.Response
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.data.mappers.FollowArtsMapper
import ru.calvovel.android.follows.data.mappers.FollowPersonsMapper
import ru.calvovel.android.follows.model.FollowedArtsWithPagination
import ru.calvovel.android.follows.model.FollowedPersonsWithPagination
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FollowApi
import ru.calvovel.android.network.foundation.models.follows.FollowingsContentIdsToMarkViewedDto
import ru.calvovel.android.network.foundation.models.follows.FollowingsPersonIdsToMarkViewedDto
import ru.calvovel.android.network.foundation.models.follows.FollowingsSeriesIdsToMarkViewedDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.remoteconfig.RemoteConfig

class FollowRepositoryImpl(
    private val followApi: FollowApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val followPersonsMapper: FollowPersonsMapper,
    private val followArtsMapper: FollowArtsMapper,
    private val remoteConfig: RemoteConfig,
) : FollowsRepository {

    /**
     * Keeps the last total reported by getFollowedPersons: it starts at 0, is overwritten by each
     * successful persons page, and is left unchanged when a request fails.
     */
    private val totalPersonsCountFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    override val totalPersonsCount: StateFlow<Int> = totalPersonsCountFlow.asStateFlow()

    override suspend fun followToSequence(sequenceId: Long): Either<NetworkFailure, Unit> =
        executeUnit { followApi.followToSequence(sequenceId) }

    override suspend fun getFollowedArts(
        limit: Int,
        after: String?,
        sort: String,
        type: List<String>?
    ): FollowedArtsWithPagination = withContext(coroutineDispatcherProvider.io()) {
        // Only IOException and HttpException are caught, and any other exception reaches the
        // caller. The failure value is built (and SSL errors are logged) but then discarded, so
        // the caller sees only an empty page.
        val response = try {
            // The remote config flag is read on every call rather than cached here, and it picks
            // which of the two art endpoints serves the page.
            if (isRedesignEnabled()) {
                followApi.getFollowedArtsNew(
                    limit = limit,
                    after = after,
                    o = sort,
                    type = type
                )
            } else {
                followApi.getFollowedArts(
                    limit = limit,
                    after = after,
                    o = sort,
                    type = type
                )
            }
        } catch (throwable: IOException) {
            connectionFailure(throwable)
            null
        } catch (throwable: HttpException) {
            httpFailure(throwable)
            null
        }

        // A failed request or a missing payload yields an empty list with a null token, which a
        // pager cannot tell apart from the end of the list.
        val payload = response?.payload ?: return@withContext FollowedArtsWithPagination(
            data = emptyList(),
            nextPageToken = null
        )

        // Audio serial items are removed after mapping, so a page can hold fewer than limit items,
        // even zero, while the token still points to a further page.
        val data = payload.data.map(followArtsMapper::mapToDomain).filter { it.artType != AnalyticArtType.AUDIO_SERIAL }
        // Only the after query parameter of the server's next-page value is kept. For example, a
        // value whose query has after=abc gives the token abc, and a value without after, or a
        // null one, gives null, which ends paging.
        val nextPage = payload.pagination.nextPage?.let(Uri::parse)?.getQueryParameter("after")
        FollowedArtsWithPagination(
            data = data,
            nextPageToken = nextPage
        )
    }

    override suspend fun getFollowedPersons(
        limit: Int,
        after: String?,
        sort: String,
        roles: List<String>?,
    ): FollowedPersonsWithPagination = withContext(coroutineDispatcherProvider.io()) {
        val response = try {
            followApi.getFollowedPersons(
                limit = limit,
                after = after,
                o = sort,
                roles = roles
            )
        } catch (throwable: IOException) {
            connectionFailure(throwable)
            null
        } catch (throwable: HttpException) {
            httpFailure(throwable)
            null
        }

        val payload = response?.payload ?: return@withContext FollowedPersonsWithPagination(
            data = emptyList(),
            nextPageToken = null
        )

        // A missing totalCount resets the shared count to 0. The count is set before mapping, so
        // it is already updated if mapping then throws.
        totalPersonsCountFlow.value = payload.totalCount ?: 0

        val data = payload.data.map(followPersonsMapper::mapToDomain)
        val nextPage = payload.pagination.nextPage?.let(Uri::parse)?.getQueryParameter("after")
        FollowedPersonsWithPagination(
            data = data,
            nextPageToken = nextPage
        )
    }

    /**
     * The Either from executeUnit is discarded here, so a failed mark is not reported to the
     * caller.
     */
    override suspend fun markArtUpdateAsViewed(artIds: List<Long>) {
        withContext(coroutineDispatcherProvider.io()) {
            executeUnit { followApi.markArtUpdateAsViewed(FollowingsContentIdsToMarkViewedDto(artIds)) }
        }
    }

    override suspend fun markPersonUpdateAsViewed(personIds: List<Long>) {
        withContext(coroutineDispatcherProvider.io()) {
            executeUnit { followApi.markPersonUpdateAsViewed(FollowingsPersonIdsToMarkViewedDto(personIds)) }
        }
    }

    override suspend fun markSeriesUpdateAsViewed(seriesIds: List<Long>) {
        withContext(coroutineDispatcherProvider.io()) {
            executeUnit { followApi.markSeriesUpdateAsViewed(FollowingsSeriesIdsToMarkViewedDto(seriesIds)) }
        }
    }

    override suspend fun unfollowArtUpdate(artId: Long): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            executeUnit { followApi.unfollowArtUpdate(artId) }
        }

    override suspend fun unfollowFromSequence(sequenceId: Long): Either<NetworkFailure, Unit> =
        executeUnit { followApi.unfollowFromSequence(sequenceId) }

    override suspend fun unfollowPersonUpdate(personId: Long): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcherProvider.io()) {
            executeUnit { followApi.unfollowPersonUpdate(personId) }
        }

    private fun isRedesignEnabled(): Boolean = remoteConfig.getBoolean("feature_android_nav4074")

    /**
     * A request becomes Left only if it throws IOException or HttpException, whether from the call
     * itself or from throwIfNotSuccess. Any other exception propagates.
     */
    private suspend fun executeUnit(block: suspend () -> Response<*>): Either<NetworkFailure, Unit> = try {
        block().throwIfNotSuccess()
        Either.Right(Unit)
    } catch (exception: IOException) {
        Either.Left(connectionFailure(exception))
    } catch (exception: HttpException) {
        Either.Left(httpFailure(exception))
    }

    private fun connectionFailure(throwable: IOException): NetworkFailure.NoConnection {
        // Every IOException maps to NoConnection, but only peer-verification failures are logged,
        // using a Logger looked up from Koin at call time.
        if (throwable is SSLPeerUnverifiedException) {
            MultiPurposeVariantFunction.d("Got error ", throwable, " on request", KoinJavaComponent.get<Logger>(Logger::class.java))
        }
        return NetworkFailure.NoConnection(throwable)
    }

    private fun httpFailure(throwable: HttpException): NetworkFailure.HttpFailure {
        // The error body stream can be read only once, so it is read into rawBody here and reused
        // both for parsing and as errorBody.
        val rawBody = throwable.response()?.errorBody()?.string()
        // When there is no response or no body, the error and payload fields are null, and the
        // headers fall back to an empty map.
        val errorResponse = rawBody?.errorResponse()

        return NetworkFailure.HttpFailure(
            httpException = throwable,
            foundationError = errorResponse?.error,
            headers = throwable.response()?.headers()?.toMap() ?: mapOf(),
            payload = errorResponse?.payload,
            errorBody = rawBody
        )
    }
}
