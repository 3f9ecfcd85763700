/*
 * Connects the text/audio position-sync network API with local bookmark storage for a book that
 * has both a text and an audio edition. The three network methods follow one pattern. Each calls
 * the API inside a try block. An HttpException becomes an HttpFailure carrying the parsed error
 * body and the response headers, and any IOException becomes NoConnection. A successful payload is
 * mapped to a domain type. A text pointer from convertAudioToText can then be stored with
 * saveSyncedTextBookBookmark, which reports database errors as SyncTextAndAudioFailure instead of
 * throwing them.
 */
package ru.calvovel.android.book.sync.position.data.repository

import java.io.IOException
import java.sql.SQLException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.roundToInt
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.book.sync.position.data.converter.mapToDomain
import ru.calvovel.android.book.sync.position.domain.entity.TextBookSyncEntity
import ru.calvovel.android.book.sync.position.domain.error.SyncTextAndAudioFailure
import ru.calvovel.android.book.sync.position.domain.model.SynchronizationDomain
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPositionInLocalStorageUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.encryption.Base64
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.getDate
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.books.sync.TextAndAudioSyncApi
import ru.calvovel.android.network.foundation.models.books.sync.AudioBookSyncResponseWithError
import ru.calvovel.android.network.foundation.models.books.sync.SynchronizationsResponse
import ru.calvovel.android.network.foundation.models.books.sync.TextBookSyncResponseWithError
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

/**
 * Holds no mutable state of its own, so every result depends only on the arguments, the injected
 * collaborators and the static download manager and core dependency storage.
 */
class SyncTextAndAudioRepositoryImpl(
    private val textAndAudioSyncApi: TextAndAudioSyncApi,
    private val updateBookPositionInLocalStorageUseCase: UpdateBookPositionInLocalStorageUseCase,
    private val getBookPositionFromLocalUseCase: GetBookPositionFromLocalUseCase,
    private val currentTimeProvider: CurrentTimeProvider,
    private val timeUtils: TimeUtils,
    private val logger: Logger
) : SyncTextAndAudioRepository {

    /**
     * Asks the server which text pointer matches a given audio file and second of playback. On
     * success it keeps only the pointer and the text and audio art ids from the payload.
     */
    override suspend fun convertAudioToText(
        syncId: Long,
        audioFileIndex: Int,
        playingSecond: Int
    ): Either<NetworkFailure, TextBookSyncEntity> {
        val response: Either<NetworkFailure, TextBookSyncResponseWithError> = try {
            Either.Right(textAndAudioSyncApi.convertAudioToText(syncId, audioFileIndex, playingSecond))
        } catch (e: HttpException) {
            // Parse the server error body, if any, into the failure details
            val errorBody = e.response()?.errorBody()?.string()
            // With no error body, parsedError is null, so the failure carries null error and
            // payload. With no response, the headers fall back to an empty map.
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it still becomes NoConnection. It
            // is only logged first, through a Logger looked up from Koin rather than the injected
            // one.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
        return when (response) {
            is Either.Left -> response
            is Either.Right -> Either.Right(
                TextBookSyncEntity(
                    response.value.payload.data.xPointer,
                    response.value.payload.data.textArtId,
                    response.value.payload.data.audioArtId
                )
            )
        }
    }

    /**
     * Does the reverse conversion: it turns a text position into an audio bookmark for the
     * synchronization given in syncedBook.
     */
    override suspend fun getSyncedAudioPosition(
        bookInfo: DetailedBookDomain,
        syncedBook: SynchronizationDomain,
        textPosition: String
    ): Either<NetworkFailure, AudioAutoBookmarkDomain> {
        val response: Either<NetworkFailure, AudioBookSyncResponseWithError> = try {
            // The text position goes to the API as its UTF-8 bytes passed through Base64.encode,
            // not as the raw string.
            Either.Right(
                textAndAudioSyncApi.convertTextToAudio(
                    syncedBook.id,
                    Base64.encode(textPosition.toByteArray(Charsets.UTF_8))
                )
            )
        } catch (e: HttpException) {
            // Parse the server error body, if any, into the failure details
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
        // positionInSeconds rounds the server's fractional second to the nearest Int. For example,
        // 12.5 becomes 13 and 12.4 becomes 12.
        return when (response) {
            is Either.Left -> response
            is Either.Right -> {
                // Only the audio index and the play position come from the server. The bookmark
                // carries the hub id of the book passed in. Progress, creation time, version and
                // device are placeholders: 0f, 0L, null and null.
                Either.Right(
                    AudioAutoBookmarkDomain(
                        chapterIndex = response.value.payload.data.audioFileIndex,
                        artId = bookInfo.hubId,
                        percent = 0f,
                        positionInSeconds = response.value.payload.data.secondOfProgress.roundToInt(),
                        createdAt = 0L,
                        version = null,
                        deviceName = null
                    )
                )
            }
        }
    }

    /**
     * Lists the synchronizations the server knows for one art id. An empty data list from the
     * server yields Right with an empty list, not a failure.
     */
    override suspend fun getSynchronizationsArts(artId: Long): Either<NetworkFailure, List<SynchronizationDomain>> {
        val response: Either<NetworkFailure, SynchronizationsResponse> = try {
            Either.Right(textAndAudioSyncApi.getSynchronizationsArts(artId))
        } catch (e: HttpException) {
            // Parse the server error body, if any, into the failure details
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
        return when (response) {
            is Either.Left -> response
            is Either.Right -> {
                // Each server item is converted on its own with mapToDomain, and the list keeps
                // the server's order.
                val mappedData = response.value.payload.data.map { it.mapToDomain() }
                Either.Right(mappedData)
            }
        }
    }

    /**
     * Makes no network call and returns no Either. It reports only whether the download manager
     * sees that book id as downloaded.
     */
    override suspend fun hasSyncedBookInCache(syncedTextBookId: Long): Boolean {
        return LTBookDownloadManager.isBookDownloaded(syncedTextBookId)
    }

    override suspend fun saveSyncedTextBookBookmark(
        syncedTextBookId: Long,
        textBookSyncEntity: TextBookSyncEntity
    ): Either<SyncTextAndAudioFailure, Unit> {
        // Only SQLException is turned into a Left. Any other exception from the use cases reaches
        // the caller.
        return try {
            val syncedBookBookmark = getBookPositionFromLocalUseCase(syncedTextBookId)
            // If a local position already exists, only its pointer and lastUpdate change and every
            // other field is kept. Otherwise a new position is built with a random id, progress 0f
            // and the fixed false, null and false values. In both branches lastUpdate is the date
            // from the offset-adjusted current time, or the UTC time when getDate returns null.
            val updatePosition = syncedBookBookmark?.copy(
                pointer = textBookSyncEntity.xPointer,
                lastUpdate = (getDate(currentTimeProvider.currentTimeWithOffset) ?: timeUtils.currentTimeInUtc)
            ) ?: BookPositionDomain(
                id = CoreDependencyStorage.coreDependency.randUuid,
                artId = syncedTextBookId,
                pointer = textBookSyncEntity.xPointer,
                lastUpdate = getDate(currentTimeProvider.currentTimeWithOffset) ?: timeUtils.currentTimeInUtc,
                0f,
                false,
                null,
                false
            )
            // The write happens only after the position is fully built, so a failed read never
            // leads to a partial write.
            updateBookPositionInLocalStorageUseCase(updatePosition)
            Either.Right(Unit)
        } catch (e: SQLException) {
            // The log names the book id so a failed save can be traced to one synced text book.
            // The exception is also kept inside SaveBookError for the caller.
            logger.e(e, "Error while saving into DB synced text book bookmark. Synced text book id: $syncedTextBookId.")
            Either.Left(SyncTextAndAudioFailure.SaveBookError(e))
        }
    }
}
