/*
 * Serves genres from three layers: an in-memory list, the local database, and the remote API. A
 * timestamp kept in preferences, under a key chosen by art type, decides which layer is used. When
 * two days or more have passed since that timestamp, the genres are fetched remotely. They are
 * then written to the database, and the in-memory list is reloaded from storage. Otherwise the
 * in-memory list is returned, or, if that is empty, the stored root genres are returned. Any
 * failure or empty cache resets the timestamp to zero, so the next request goes to the network.
 * Single-genre and URL lookups call the API directly unless the genre is already in memory.
 */
package ru.calvovel.android.genres.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.time.Duration.Companion.days
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.genre.ArtIdToGenreIdEntity
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.GenreApi
import ru.calvovel.android.network.foundation.models.ArtTypeFoundation
import ru.calvovel.android.network.foundation.models.FoundationErrorPayload
import ru.calvovel.android.network.foundation.models.books.card.FoundationGenre
import ru.calvovel.android.network.foundation.models.genre.GenreFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

/**
 * Text and audio types each have their own timestamp key, and every other type shares one general
 * key.
 */
private fun ArtTypeFoundation.getPrefKey() =
    when (this) {
        ArtTypeFoundation.TEXT_E_BOOK -> "LTPurchaseManager.genres_date.key.atype_text"
        ArtTypeFoundation.AUDIO_BOOK -> "LTPurchaseManager.genres_date.key.atype_audio"
        ArtTypeFoundation.TEXT_AND_AUDIO,
        ArtTypeFoundation.ENGLISH_BOOK,
        ArtTypeFoundation.PRINTED_BOOK,
        ArtTypeFoundation.PODCAST,
        ArtTypeFoundation.EPISODE_PODCAST,
        ArtTypeFoundation.UNSUPPORTED -> "LTPurchaseManager.genres_date.key"
    }

class GenreRepositoryImpl(
    private val preferences: BaseLTPreferences,
    private val genreApi: GenreApi,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val timeProvider: CurrentTimeProvider,
    private val logger: Logger,
    private val genreRemoteDataSource: GenreRemoteDataSource,
    private val genreLocalDataSource: GenreLocalDataSource,
    private val genreToChildrenLocalDataSource: GenreToChildrenLocalDataSource,
    private val genreMapper: GenreMapper,
    private val genreCacheTimeDataSource: GenreCacheTimeDataSource
) : GenreRepository {

    /**
     * Filled only after a successful remote refresh and emptied by clear(). It holds every stored
     * genre with empty children.
     */
    private var genres: List<GenreDomain> = listOf()

    private suspend fun requestGenres(): Either<NetworkFailure, List<GenreDomain>> {
        val artType = ArtTypeFoundation.getArtTypeByCode(appConfigurationProvider.appTypeConfig.aCurrentType)
        val preferenceKey = artType.getPrefKey()
        val currentTime = timeProvider.currentTimeWithOffset
        val genresTime = preferences.getLong(preferenceKey, 0)
        logger.d("currentTime = $currentTime, genresTime = $genresTime, preferenceKey = $preferenceKey")
        // Example: a stored time of 0 gives an elapsed time equal to the whole current time, which
        // is over 172,800,000 ms, so the remote branch runs. A time stored one day ago falls into
        // the cache branch.
        return if ((currentTime - genresTime) >= cacheLifetimeMillis) {
            getGenreFromRemoteAndUpdateDatabase(artType, preferenceKey)
        } else {
            if (genres.isNotEmpty()) {
                Either.Right(genres)
            } else {
                val rootGenreList = getRootGenresFromCache()
                if (rootGenreList.isNotEmpty()) {
                    Either.Right(rootGenreList)
                } else {
                    logger.d("cache or current time is invalid. Recursive call requestGenres()")
                    // With the stored time at zero, the recursive call takes the remote branch for
                    // any current time of at least two days in milliseconds. The remote branch
                    // does not recurse.
                    preferences.putLong(preferenceKey, 0)
                    return requestGenres()
                }
            }
        }
    }

    private suspend fun getGenreFromRemoteAndUpdateDatabase(artType: ArtTypeFoundation, preferenceKey: String): Either<NetworkFailure, List<GenreDomain>> {
        logger.d("Requesting genres from API")
        return when (val response = genreRemoteDataSource.getGenresList(artType.code)) {
            is Either.Left -> {
                val failure = response.value
                // Resetting the timestamp makes the next request retry the network instead of
                // waiting out the cache lifetime.
                preferences.putLong(preferenceKey, 0)
                val message = when (failure) {
                    is NetworkFailure.NoConnection -> "Network error on getting genres"
                    is NetworkFailure.HttpFailure -> "Server error on getting genres"
                }
                // A failure may carry no exception, so it is logged either with or without a
                // throwable.
                val exception = failure.exception
                if (exception != null) {
                    logger.d(exception, message)
                } else {
                    logger.d(message)
                }
                return Either.Left(failure)
            }
            is Either.Right -> {
                // The combined text-and-audio type is recorded under -1 rather than its own code.
                val dataArtType = if (artType == ArtTypeFoundation.TEXT_AND_AUDIO) {
                    -1
                } else {
                    artType.code
                }
                saveGenreToLocalDataSource(response.value, dataArtType)
                // The list is reloaded from storage rather than taken from the fetched tree, so
                // memory matches the database. Each genre comes back with empty children.
                genres = genreLocalDataSource.getAllGenre().map(genreMapper::mapDatabaseModelToDomain)
                Either.Right(genres)
            }
        }
    }

    /**
     * Genre rows are written first, then links, then the update time. If either write throws, the
     * update time is not saved.
     */
    private suspend fun saveGenreToLocalDataSource(genresList: List<GenreFoundation>, dataArtType: Int) {
        val mappingResult = genreMapper.mapRemoteToDatabaseModel(genresList)
        genreLocalDataSource.overrideGenreList(mappingResult.genreEntitySet.toList())
        genreToChildrenLocalDataSource.overrideGenreToChildrenList(mappingResult.genreToChildrenSet.toList())
        genreCacheTimeDataSource.saveGenreUpdateTime(dataArtType)
    }

    override suspend fun getFromLocalGenreListByArtId(artId: Long): List<GenreDomain> =
        genreLocalDataSource.getGenreEntityListForArt(artId).map(genreMapper::mapDatabaseModelToDomain)

    override suspend fun getLocalGenreIdListForArtFromRelation(artId: Long): List<Int> =
        genreLocalDataSource.getGenreIdListForArtFromRelation(artId)

    /**
     * Each given genre becomes one art-to-genre row for this art, and the whole list is handed to
     * the override call.
     */
    override suspend fun updateLocalGenreListByArtId(artId: Long, genreDtoList: List<FoundationGenre>) {
        val genreArtIdList = genreDtoList.map {
            ArtIdToGenreIdEntity(
                artId = artId,
                genreId = it.id.toInt()
            )
        }
        genreLocalDataSource.overrideArtIdToGenreIdList(artId, genreArtIdList)
    }

    private suspend fun getRootGenresFromCache(): List<GenreDomain> =
        genreLocalDataSource.getRootGenres().map(genreMapper::mapDatabaseModelToDomain)

    override suspend fun getChildGenreListFromLocal(parentGenreId: Int): List<GenreDomain> =
        genreToChildrenLocalDataSource.getChildGenreList(parentGenreId).map(genreMapper::mapDatabaseModelToDomain)

    /**
     * Stored genre rows are not touched here. The next request still finds them through the
     * database unless the cache time source forces a refresh.
     */
    override fun clear() {
        genreCacheTimeDataSource.discardGenresCache()
        genres = listOf()
    }

    override suspend fun requestGenreById(genreId: Long): Either<NetworkFailure, GenreDomain> {
        // The top-level list is searched first and the flattened tree only if that misses. The
        // flattened copies carry a recomputed hasChildren.
        val cachedGenre = genres.firstOrNull { it.id == genreId }
            ?: flattenGenres(genres).firstOrNull { it.id == genreId }

        if (cachedGenre != null) {
            return Either.Right(cachedGenre)
        }
        // Through the IOException, an empty payload ends up as NoConnection in the catch below.
        return try {
            // An empty payload is reported as a failure of the request.
            Either.Right(
                (genreApi.getGenreById(genreId).payload.data.firstOrNull()
                    ?: throw IOException("Empty genre payload for id $genreId")).toDomain()
            )
        } catch (exc: IOException) {
            logFailureIfCertOutdated(exc)
            Either.Left(NetworkFailure.NoConnection(exc))
        } catch (exc: HttpException) {
            exc.handleFailure()
        }
    }

    override suspend fun requestGenreByUrl(url: String): Either<NetworkFailure, List<GenreDomain>>? {
        // The url is appended to the "foundation" prefix as given. Both branches return a value,
        // so null never comes back from here.
        return try {
            Either.Right(
                genreApi.getGenreByUrl("foundation$url")
                    .payload.data.map { it.toDomain() }
            )
        } catch (exc: IOException) {
            logFailureIfCertOutdated(exc)
            Either.Left(NetworkFailure.NoConnection(exc))
        } catch (exc: HttpException) {
            exc.handleFailure()
        }
    }

    /**
     * The error body is read once and reused both for parsing and for the failure's errorBody.
     * Missing parts come out as null, or as an empty map for headers.
     */
    private fun HttpException.handleFailure(): Either.Left<NetworkFailure.HttpFailure> {
        val body = this@handleFailure.response()?.errorBody()?.string()
        val errorResponse = body?.errorResponse()

        val error = errorResponse?.error
        val headers = this.response()?.headers()?.toMap() ?: emptyMap()
        val payload: FoundationErrorPayload? = errorResponse?.payload

        return Either.Left(
            NetworkFailure.HttpFailure(
                httpException = this,
                foundationError = error,
                headers = headers,
                payload = payload,
                errorBody = body
            )
        )
    }

    /**
     * On failure, stored roots are used if any exist, and the network failure is returned only
     * when storage is empty too. Both success paths keep genres that are root and not tags.
     */
    override suspend fun requestRootGenres(): Either<NetworkFailure, List<GenreDomain>> {
        return when (val requestGenreResult = requestGenres()) {
            is Either.Left -> {
                val rootGenreResult = getRootGenresFromCache()
                if (rootGenreResult.isEmpty()) {
                    requestGenreResult
                } else {
                    Either.Right(rootGenreResult.filter { !it.isTag && it.isRoot })
                }
            }
            is Either.Right -> {
                Either.Right(
                    requestGenreResult.value.filter { !it.isTag && it.isRoot }
                )
            }
        }
    }

    /**
     * Only a peer verification failure is logged, at debug level, through a Logger fetched from
     * Koin rather than the injected one.
     */
    private fun logFailureIfCertOutdated(exc: IOException) {
        if (exc is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).d("Got error $exc on request")
        }
    }

    companion object {
        /**
         * Two days, which is 172,800,000 ms.
         */
        private val cacheLifetimeMillis = 2.days.inWholeMilliseconds

        // Flattens the genre tree, marking each genre that has non-empty children.
        private fun flattenGenres(genres: List<GenreDomain>): List<GenreDomain> {
            // Depth first, with children added before their parent. Example: A with child B, where
            // B has none, gives [B(hasChildren=false), A(hasChildren=true)].
            val result = arrayListOf<GenreDomain>()

            genres.forEach {
                val hasChildren = it.children
                    ?.takeIf { list -> list.isNotEmpty() }
                    ?.let { list ->
                        result.addAll(flattenGenres(list))
                        true
                    }
                    ?: false
                result.add(it.copy(hasChildren = hasChildren))
            }
            return result
        }
    }
}
