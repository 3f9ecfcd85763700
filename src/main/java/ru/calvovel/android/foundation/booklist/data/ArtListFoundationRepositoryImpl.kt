/*
 * Loads a list of art items for a URL, from a local cache when it is valid and the caller allows
 * it, and otherwise from the remote source. loadServerBooks turns request exceptions into
 * NetworkFailure values and maps those to State errors. On success it filters the payload,
 * converts it to MiniBookDomain, and saves it locally under the URL. It then stores or clears the
 * recommendation model version for that URL. Both loadBooks overloads use the same fallback: a
 * failed cache read falls through to the server.
 */
package ru.calvovel.android.foundation.booklist.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.room.MlModelVersionEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.ArtListRepositoryUrl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.network.foundation.models.art.ArtPayload
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.art.RecommendationModelVersionDto
import ru.calvovel.android.network.foundation.models.art.SingleArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class ArtListFoundationRepositoryImpl(
    private val localDataSource: LocalBookFoundationDataSource,
    private val mlModelVersionLocalDataSource: MLModelVersionLocalDataSource,
    private val artListResponseFilter: ArtListResponseFilter,
    private val remoteArtFoundationDataSource: RemoteArtFoundationDataSource
) : ArtListFoundationRepository {

    /**
     * A local read failure becomes a BooksRetrieveError with the same code and message, so callers
     * get one error type from both cache and server failures.
     */
    private suspend fun loadLocalBooks(url: String): Either<State, List<MiniBookDomain>> {
        val result = localDataSource.getBookByKey(url)
        return when (result) {
            is Either.Left -> {
                val errorResult = result.value
                Either.Left(
                    BooksRetrieveError(
                        errorResult.code,
                        errorResult.message
                    )
                )
            }
            is Either.Right -> Either.Right(result.value.list)
        }
    }

    private suspend fun loadServerBooks(
        url: ArtListRepositoryUrl,
        saveBookPolicy: SaveBookPolicy
    ): Either<State, List<MiniBookDomain>> {
        // requestArts reports failures by throwing, so IOException and HttpException are turned
        // into Either values here; any other exception type reaches the caller.
        val remoteResult: Either<NetworkFailure, ArtResponse> = try {
            Either.Right(requestArts(url))
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException. It is logged through a
            // Logger looked up from Koin at call time, and is still reported as NoConnection like
            // any other IO failure.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The raw error body is parsed with errorResponse and also kept as text. Headers fall
            // back to an empty map when the exception has no response.
            val body = e.response()?.errorBody()?.string()
            val errorBody = body?.errorResponse()
            val error = errorBody?.error

            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorBody?.payload,
                    body
                )
            )
        }

        // Every HTTP failure becomes a BooksRetrieveError with its code and message, and every
        // lost connection becomes the shared NoConnectionError.
        return when (remoteResult) {
            is Either.Left -> when (val remoteFailure = remoteResult.value) {
                is NetworkFailure.HttpFailure -> Either.Left(
                    BooksRetrieveError(
                        remoteFailure.code,
                        remoteFailure.message
                    )
                )
                is NetworkFailure.NoConnection -> Either.Left(NoConnectionError)
            }
            is Either.Right -> {
                val serverResponse = remoteResult.value
                val filteredPayload = artListResponseFilter.filterArtListResponse(serverResponse.payload.data)
                // The domain list is built from the same filtered payload that is saved, so the
                // returned books match the cached ones. The save uses url.url as both cacheId and
                // initialPage. That is the key isCacheValid and getBookByKey are later called
                // with.
                val books = localDataSource.serverToBaseBook(filteredPayload)
                localDataSource.saveResponse(
                    books = filteredPayload,
                    pagination = serverResponse.payload.pagination,
                    cacheId = url.url,
                    initialPage = url.url,
                    localSaveBookPolicy = saveBookPolicy
                )
                // This runs after the save. A response with no version info deletes any stored
                // version for this URL, so an older version is not left behind.
                processRecommendationsMlVersion(
                    url = url.url,
                    recommendationModelVersion = serverResponse.payload.recommendationModelVersion,
                    mlResponseTag = serverResponse.payload.mlResponseTag,
                )
                Either.Right(books)
            }
        }
    }

    override suspend fun loadBooks(
        url: String,
        saveBookPolicy: SaveBookPolicy
    ): Either<State, List<MiniBookDomain>> {
        // This overload always wraps the string as ArtsList and has no cache policy, so a valid
        // cache is always tried first.
        return if (localDataSource.isCacheValid(url)) {
            val localResult = loadLocalBooks(url)

            when (localResult) {
                is Either.Right -> Either.Right(localResult.value)
                is Either.Left -> loadServerBooks(ArtListRepositoryUrl.ArtsList(url), saveBookPolicy)
            }
        } else {
            loadServerBooks(ArtListRepositoryUrl.ArtsList(url), saveBookPolicy)
        }
    }


    override suspend fun dropCache(url: String) {
        localDataSource.dropCache(url)
    }

    /**
     * CachePolicy.NETWORK skips the cache even when it is valid. Any other policy reads the cache
     * when isCacheValid is true.
     */
    override suspend fun loadBooks(
        url: ArtListRepositoryUrl,
        saveBookPolicy: SaveBookPolicy,
        cachePolicy: CachePolicy
    ): Either<State, List<MiniBookDomain>> {
        // First, try to load from the local cache.
        return if (localDataSource.isCacheValid(url.url) && cachePolicy != CachePolicy.NETWORK) {
            val localResult = loadLocalBooks(url.url)

            when (localResult) {
                is Either.Right -> Either.Right(localResult.value)
                // If reading the local cache fails, load from the server.
                is Either.Left -> loadServerBooks(url, saveBookPolicy)
            }
        } else {
            // If forcing a network load or cache is invalid, load from the server.
            loadServerBooks(url, saveBookPolicy)
        }
    }

    private suspend fun processRecommendationsMlVersion(
        url: String,
        recommendationModelVersion: RecommendationModelVersionDto?,
        mlResponseTag: String?
    ) {
        // A full version DTO takes precedence over the bare tag. With a null DTO and tag "t", the
        // stored entity is (id = url, tag "t", name ""). With both null, nothing is built and the
        // entry is deleted.
        val mlVersion = when {
            recommendationModelVersion != null -> {
                MlModelVersionEntity(
                    id = url,
                    modelVersionTag = recommendationModelVersion.responseModelTag,
                    modelVersionName = recommendationModelVersion.responseModelName
                )
            }

            mlResponseTag != null -> {
                MlModelVersionEntity(
                    id = url,
                    modelVersionTag = mlResponseTag,
                    modelVersionName = ""
                )
            }

            else -> null
        }
        if (mlVersion == null) {
            mlModelVersionLocalDataSource.deleteById(url)
        } else {
            mlModelVersionLocalDataSource.saveModelVersion(mlVersion)
        }
    }

    private suspend fun requestArts(url: ArtListRepositoryUrl): ArtResponse {
        // The remote key is the URL with "foundation" in front, so "/arts" is requested as
        // "foundation/arts".
        val requestKey = "foundation" + url.url

        return when (url) {
            is ArtListRepositoryUrl.ArtsList -> {
                remoteArtFoundationDataSource.getArtsByUrl(requestKey, 2)
            }

            is ArtListRepositoryUrl.SingleArt -> {
                // The single item is wrapped in a one-element list so it follows the same filter,
                // save and return path as a list response. A null response becomes status 200 with
                // an empty list, so it counts as a success and saves an empty result instead of an
                // error.
                val serverResponse: SingleArtResponse? = remoteArtFoundationDataSource.getArtByUrl(requestKey)
                if (serverResponse != null) {
                    ArtResponse(
                        status = serverResponse.status,
                        payload = ArtPayload(
                            data = listOf(serverResponse.payload.data)
                        )
                    )
                } else {
                    ArtResponse(status = 200, payload = ArtPayload(data = emptyList()))
                }
            }
        }
    }
}
