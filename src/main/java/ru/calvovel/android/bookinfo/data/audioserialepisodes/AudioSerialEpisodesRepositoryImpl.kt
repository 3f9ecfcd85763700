/*
 * Serves a book's episodes from the cache, the network or both, depending on the
 * RequestDataStrategy, and runs all the work on the IO dispatcher. Network results are written
 * through the local data source before they are mapped to domain models. Any failure or cache miss
 * ends as an empty list.
 */
package ru.calvovel.android.bookinfo.data.audioserialepisodes

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.AudioSerialEpisodesRepository
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class AudioSerialEpisodesRepositoryImpl(
    private val remoteDataSource: AudioSerialEpisodesRemoteDataSource,
    private val localDataSource: AudioSerialEpisodesLocalDataSource,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : AudioSerialEpisodesRepository {

    /**
     * artId is used as the book id for both data sources and for the saved entities.
     */
    override suspend fun getAudioSerialEpisodes(
        artId: Long,
        requestDataStrategy: RequestDataStrategy
    ): List<AudioSerialEpisodeDomain> {
        // Each branch yields a nullable list. The trailing orEmpty turns a miss or a failure into
        // an empty list, so callers cannot tell them apart from a book with no episodes.
        return withContext(dispatcherProvider.io()) {
            when (requestDataStrategy) {
                // Reads the cache only. An empty cache gives null from rightOrNull, and the
                // network is never contacted.
                RequestDataStrategy.FORCE_CACHE -> {
                    localDataSource
                        .getAudioSerialEpisodes(artId)
                        .rightOrNull()
                        ?.map { it.toEpisodeDomain() }
                }

                // Reads the network only. On success the DTOs are saved before mapping. On a
                // NetworkFailure nothing is saved, and the cache is left as it was.
                RequestDataStrategy.FORCE_NETWORK -> {
                    remoteDataSource
                        .getAudioSerialEpisodes(artId)
                        .rightOrNull()
                        ?.also { localDataSource.saveAudioSerialEpisodes(artId, it.map { dto -> dto.toEpisodeEntity(artId) }) }
                        ?.map { it.toEpisodeDomain() }
                }

                RequestDataStrategy.CACHE_OR_NETWORK -> {
                    // Stored rows are returned without any network call. Only a miss falls back to
                    // the network, which also saves what it fetches.
                    when (val cachedEpisodes = localDataSource.getAudioSerialEpisodes(artId)) {
                        is Either.Left -> {
                            remoteDataSource
                                .getAudioSerialEpisodes(artId)
                                .rightOrNull()
                                ?.also { localDataSource.saveAudioSerialEpisodes(artId, it.map { dto -> dto.toEpisodeEntity(artId) }) }
                                ?.map { it.toEpisodeDomain() }
                        }

                        is Either.Right -> cachedEpisodes.value.map { it.toEpisodeDomain() }
                    }
                }
            }
        }.orEmpty()
    }

}
