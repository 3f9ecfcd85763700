/*
 * Loads a book's podcast collection as an Either, choosing between the local database and the
 * network according to the config variant. Network data is never returned directly: a fetched
 * response is mapped to the database model, written through the local source and then read back.
 * As a result, every successful result comes from the database. Failures from each source are
 * wrapped into RequestDataFailure variants, and the first Left on any path ends the call.
 */
package ru.calvovel.android.bookinfo.data.podcastcollection

import ru.calvovel.android.bookinfo.domain.podcastcollection.PodcastCollectionConfig
import ru.calvovel.android.bookinfo.domain.podcastcollection.PodcastCollectionConfig.Failure
import ru.calvovel.android.bookinfo.domain.podcastcollection.PodcastCollectionRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.PodcastCollectionDb
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.network.response.PodcastInfo
import ru.calvovel.android.requestdata.domain.RequestDataFailure

@AllOpen
class PodcastCollectionRepositoryImpl(
    private val remoteDataSource: PodcastCollectionRemoteDataSource,
    private val localDataSource: PodcastCollectionLocalDataSource,
    private val mapper: PodcastCollectionMapper,
) : PodcastCollectionRepository {

    override suspend fun getPodcastCollection(
        config: PodcastCollectionConfig
    ): Either<RequestDataFailure, PodcastCollectionDb> {
        // Configs not flagged as podcast collections are rejected before either data source is
        // touched.
        if (config.isPodcastCollection.not()) {
            return Failure.ThisIsNotPodcastCollection.toLeft()
        }

        return when (config) {
            is PodcastCollectionConfig.ForceCache -> {
                getFromDatabase(config.bookId)
            }
            is PodcastCollectionConfig.ForceNetwork -> {
                getFromNetworkAndUpdateDatabase(config.bookId)
                    .onLeftReturn { failure ->
                        return@getPodcastCollection failure.toLeft()
                    }

                // Reached only after a successful fetch and write; reading back gives the caller
                // the stored form rather than the mapped network data.
                getFromDatabase(config.bookId)
            }
            is PodcastCollectionConfig.CacheOrNetwork -> {
                val cacheResult = getFromDatabase(config.bookId)
                // Any cache Left, whether a read error or a missing row, triggers a fetch. If that
                // fetch fails, the network failure is returned, not the cache failure.
                if (cacheResult is Either.Left<RequestDataFailure>) {
                    getFromNetworkAndUpdateDatabase(config.bookId)
                        .onLeftReturn { return@getPodcastCollection it.toLeft() }

                    return@getPodcastCollection getFromDatabase(config.bookId)
                }

                return@getPodcastCollection cacheResult
            }
        }
    }

    /**
     * A read error becomes GetFromDatabaseFailure and a null row becomes
     * DatabasePodcastCollectionIsNull, so a Right here always holds a non-null collection.
     */
    private fun getFromDatabase(bookId: Long): Either<RequestDataFailure, PodcastCollectionDb> {
        return localDataSource.getByBookId(bookId = bookId)
            .mapLeft(RequestDataFailure::GetFromDatabaseFailure)
            .flatMapRight { podcastCollection ->
                podcastCollection?.toRight() ?: Failure.DatabasePodcastCollectionIsNull.toLeft()
            }
    }

    /**
     * Remote errors are wrapped as Catalit network failures, and a response without podcastInfo
     * becomes NetworkPodcastInfoIsNull, so NetworkData always carries non-null info.
     */
    private suspend fun getFromNetwork(bookId: Long): Either<RequestDataFailure, NetworkData> {
        return remoteDataSource.getByBookId(bookId)
            .mapLeft { networkFailure ->
                RequestDataFailure.NetworkFailure(
                    commonNetworkFailure = CommonNetworkFailure.Catalit(networkFailure),
                )
            }
            .flatMapRight { booksResponse ->
                val podcastInfo = booksResponse.podcastInfo
                if (podcastInfo != null) {
                    return@flatMapRight NetworkData(podcastInfo, booksResponse).toRight()
                }

                Failure.NetworkPodcastInfoIsNull.toLeft()
            }
    }

    private suspend fun getFromNetworkAndUpdateDatabase(bookId: Long): Either<RequestDataFailure, Unit> {
        getFromNetwork(bookId)
            .onLeftReturn { failure ->
                return failure.toLeft()
            }
            .onRight { (podcastInfo, booksResponse) ->
                val podcastCollection = mapper.mapNetworkResponseToDatabaseModel(
                    podcastInfo,
                    bookId,
                    booksResponse
                )

                // The write result becomes this function's result: a successful update returns its
                // Unit, and a failed one returns UpdateDatabaseFailure.
                updateDatabase(podcastCollection)
                    .onRight { return it.toRight() }
                    .onLeftReturn { failure -> return failure.toLeft() }
            }

        return Unit.toRight()
    }

    /**
     * Wraps local write failures as UpdateDatabaseFailure and passes success through unchanged.
     */
    private suspend fun updateDatabase(podcastCollection: PodcastCollectionDb): Either<RequestDataFailure, Unit> {
        return localDataSource.update(podcastCollection)
            .mapLeft { localFailure ->
                RequestDataFailure.UpdateDatabaseFailure(localFailure)
            }
    }

    /**
     * Keeps the non-null podcast info together with its full response, because the mapper needs
     * both.
     */
    private data class NetworkData(
        val podcastInfo: PodcastInfo,
        val booksResponse: BooksResponse,
    )
}
