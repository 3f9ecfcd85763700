/*
 * Stores the reading position of each book in Room, fetches it from the server and schedules
 * background sync through WorkManager. A shared StateFlow holds the reader's current pointer,
 * which updatePointer replaces and getBookPointer exposes read-only. Server reads come back as
 * domain models or null, and the mapper does every conversion between the entity, the domain model
 * and the DTOs. Syncing runs as one unique work request per book, and other methods update the
 * version and synced flags of stored rows.
 */
package ru.calvovel.android.bookposition.data

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.bookposition.data.worker.TextBookPositionSyncWorker
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.model.PositionPointer
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.core.db.room.position.BookPositionDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class BookPositionRepositoryImpl(
    private val applicationContextProvider: ApplicationContextProvider,
    private val bookPositionDao: BookPositionDao,
    private val bookPositionMapper: BookPositionMapper,
    private val bookmarkApi: BookmarkApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BookPositionRepository {
    /**
     * Starts with both pointer fields null until updatePointer is first called; StateFlow skips
     * emitting a value equal to the current one.
     */
    private val mutablePointer = MutableStateFlow(PositionPointer(null, null))
    override fun getBookPointer(): StateFlow<PositionPointer> = mutablePointer.asStateFlow()

    override suspend fun getPositionForBook(artId: Long): BookPositionDomain? {
        // The DAO read and the mapping run on the IO dispatcher; a book with no stored row returns
        // null.
        return withContext(coroutineDispatcherProvider.io()) {
            bookPositionDao.getPositionByArtId(artId)?.let {
                bookPositionMapper.mapDatabaseModelToFDomain(
                    it
                )
            }
        }
    }

    override suspend fun getArtIdSetFromLocalStorage(): Set<Long> {
        return bookPositionDao.getAllArtIdList().toSet()
    }

    override suspend fun clearLocalData() {
        bookPositionDao.clearTable()
    }

/**
 * Any network or HTTP failure is turned into null, so callers cannot tell "no position" from
 * "request failed".
 */
override suspend fun requestBookPosition(artId: Long, isEpub: Boolean): BookPositionDomain? {
    return withContext(coroutineDispatcherProvider.io()) {
        val errorOrPosition = try {
            val positionResponse = bookmarkApi.getTextPositionForArt(artId, isEpub)
            Either.Right(positionResponse)
        } catch (thr: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is logged as a
            // warning and then still reported as NoConnection.
            if (thr is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $thr on request")
            }
            Either.Left(NetworkFailure.NoConnection(thr))
        } catch (e: HttpException) {
            // The error body is read once into a string, because an OkHttp body can only be
            // consumed once; it is then parsed and also kept raw in the failure.
            val errorResponseBody = e.response()?.errorBody()?.string()
            val errorResponse = errorResponseBody?.errorResponse()
            val error = errorResponse?.error
            val headers = e.response()?.headers()?.toMap().orEmpty()
            val networkErr =
                NetworkFailure.HttpFailure(e, error, headers, errorResponse?.payload, errorResponseBody)
            Either.Left(networkErr)
        }.rightOrNull()
        errorOrPosition?.let { bookPositionMapper.mapDtoToDomain(it, artId) }
    }
}

/**
 * Replaces the stored row for the book's artId with the mapped entity.
 */
override suspend fun overrideBookPositionInLocalStorage(bookPositionDomain: BookPositionDomain) {
    val artId = bookPositionDomain.artId
    val bookPositionEntity = bookPositionMapper.mapDomainToDatabaseModel(bookPositionDomain)
    bookPositionDao.overrideBookPositionForArt(artId, bookPositionEntity)
}

    override fun updatePointer(positionPointer: PositionPointer) {
        mutablePointer.value = positionPointer
    }


    override fun syncBookPosition(artId: Long, positionPointer: PositionPointer) {
        // Passes only the art id and the spine to the worker; a null spine is sent as -1.
        val workInfo = Data.Builder()
            .putLong("BOOK_POSITION_SYNC_TEXT_ART_ID", artId)
            .putInt(
                "BOOK_POSITION_SYNC_TEXT_SPINE",
                positionPointer.spine ?: -1
            )
            .build()
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // The 3-second initial delay, combined with REPLACE below, means rapid repeated calls keep
        // restarting the wait, so only the last one runs; failed runs retry with a delay that
        // grows linearly per attempt.
        val syncWork = OneTimeWorkRequest.Builder(TextBookPositionSyncWorker::class.java)
                .setInputData(
                        workInfo
                )
                .setInitialDelay(3L, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 3L, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag("TEXT_BOOK_POSITION_WORK_SYNC")
                .build()

        // The unique name includes artId, so each book has its own queue: REPLACE cancels that
        // book's pending request, while sync work for other books goes on untouched.
        WorkManager.getInstance(applicationContextProvider.application)
            .beginUniqueWork(
                "TEXT_BOOK_POSITION_WORK_SYNC$artId",
                ExistingWorkPolicy.REPLACE,
                syncWork
            )
            .enqueue()
    }

    /**
     * A null version is passed straight to the DAO for that artId.
     */
    override suspend fun updateVersionForArt(artId: Long, version: Long?) {
        withContext(coroutineDispatcherProvider.io()) {
            bookPositionDao.updateVersion(version, artId)
        }
    }

    /**
     * Sets the synced flag on the row for artId, without a dispatcher switch.
     */
    override suspend fun updateFLocalSyncedStatus(
        isSynced: Boolean,
        artId: Long
    ) {
        bookPositionDao.updateSyncedStatus(isSynced,artId)
    }

    /**
     * Identifies the row by the note's id and lastUpdate rather than by an art id.
     */
    override suspend fun updateLocalSyncedStatus(bookPosition: SelectionNote) {
        bookPositionDao.markAsSyncedWithServer(
             bookPosition.id,
             bookPosition.lastUpdate
        )
    }

    companion object

}
