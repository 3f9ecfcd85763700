/*
 * Keeps a local store of author subscriptions in step with the server. Reads go through the local
 * data source and map entities to domain objects, either once or as flows that re-emit when the
 * stored rows change. The network fetch returns an Either, so connection and HTTP errors come back
 * as NetworkFailure values. Status updates delete unsubscribed ids locally and refetch the whole
 * list only when a subscribed id lacks a usable local row.
 */
package ru.calvovel.android.account.data

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.account.domain.AuthorSubscriptionStatus
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.models.author.authorsubscription.AuthorSubscriptionDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class AuthorSubscriptionsRepositoryImpl(
    private val localDataSource: AuthorSubscriptionsLocalDataSource,
    private val userApi: UserApi,
) : AuthorSubscriptionsRepository {
    override suspend fun clearAuthorSubscriptions() {
        localDataSource.clear()
    }

    override fun getAllAuthorSubscriptionsAsFlow(): Flow<List<AuthorSubscription>> {
        val flow = localDataSource.getSubscribedAuthorsAsFlow()

        return flow.map { entities -> entities.map(AuthorSubscriptionEntity::toDomain) }
    }

    /**
     * Only IOException and HttpException are caught; any other exception propagates to the caller.
     */
    override suspend fun getAllAuthorSubscriptionsFromNetwork():
        Either<NetworkFailure, List<AuthorSubscriptionDto>> =
        try {
            val response = userApi.getSubscribedAuthors()

            Either.Right(value = response.payload.data)
        } catch (io: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it is logged here and still
            // reported as NoConnection.
            if (io is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w(
                    "Got error $io on request"
                )
            }

            Either.Left(NetworkFailure.NoConnection(io))
        } catch (http: HttpException) {
            // The error body is read into a string once and reused for both parsing and the
            // errorBody field.
            val errorBodyString = http.response()?.errorBody()?.string()
            val parsedErrorResponse = errorBodyString?.let {
                errorResponse(it)
            }
            val error = parsedErrorResponse?.error

            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = http,
                    foundationError = error,
                    headers = http.response()?.headers()?.toMap() ?: emptyMap(),
                    payload = parsedErrorResponse?.payload,
                    errorBody = errorBodyString
                )
            )
        }

    override suspend fun getAuthorSubscriptionById(id: String): AuthorSubscription? {
        return localDataSource.getAuthorSubscriptionById(id)?.toDomain()
    }

    override fun getAuthorSubscriptionByIdAsFlow(id: String): Flow<AuthorSubscription?> {
        val flow = localDataSource.getAuthorSubscriptionByIdAsFlow(id)

        return flow.map { entity -> entity?.toDomain() }
    }

    override suspend fun saveAllAuthorSubscriptions(authors: List<AuthorSubscriptionDto>) =
        localDataSource.saveSubscribedAuthors(authors.map(AuthorSubscriptionDto::toEntity))

    override suspend fun updateAuthorSubscriptionStatuses(statuses: List<AuthorSubscriptionStatus>) {
        // An empty list returns before any local or network work.
        if (statuses.isEmpty()) return

        // For statuses [a subscribed, b unsubscribed], b is deleted here, then a is checked
        // locally; if a is absent, the full list is fetched and saved.
        val unsubscribedIds = statuses
            .filter { !it.isSubscribed }
            .map(AuthorSubscriptionStatus::id)
        localDataSource.deleteSubscribedAuthorsByIds(unsubscribedIds)

        val subscribedIds = statuses.filter(AuthorSubscriptionStatus::isSubscribed)
            .map(AuthorSubscriptionStatus::id)
        // Reload from the network only when some subscribed author is missing locally
        val areAllSubscribed = subscribedIds.all {
            val localSubscription = localDataSource.getAuthorSubscriptionById(it.toString())

            // A row that exists but whose domain object reports not subscribed counts as missing
            // and forces a refetch.
            localSubscription != null && localSubscription.toDomain().isSubscribed()
        }
        // all() returns true when there are no subscribed ids, so the fetch is skipped.
        if (areAllSubscribed) return

        // On a network failure the local deletions made above stay in place and nothing more is
        // saved.
        when (val remoteSubscriptions = getAllAuthorSubscriptionsFromNetwork()) {
            is Either.Left -> return
            is Either.Right -> saveAllAuthorSubscriptions(authors = remoteSubscriptions.value)
        }
    }
}
