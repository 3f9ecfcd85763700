/*
 * Reads a serial art's auto bookmark from the network and schedules a background sync for it.
 * requestAutoBookmark suspends and returns a domain model or null, while syncAudioPosition only
 * enqueues a SerialAutoBookmarkFSyncWorker and returns at once.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.calvovel.android.audioserialbookmark.data.mapper.mapToDomain
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.utils.handleNetworkExceptions

class SerialAutoBookmarkNetworkDataSource(
    private val bookmarkApi: BookmarkApi,
    private val logger: Logger,
) {

    /**
     * A null anywhere in the chain (rightOrNull, payload or data) yields null, so a failed request
     * and a missing bookmark both return null. Only non-null data is mapped, and artId is passed
     * to the mapping.
     */
    suspend fun requestAutoBookmark(artId: Long): AudioSerialAutoBookmarkDomain? {
        val dto =
            handleNetworkExceptions {
                bookmarkApi.getAudioPositionForSerialArt(artId)
            }.rightOrNull()?.payload?.data?.mapToDomain(artId)

        return dto
    }

    fun syncAudioPosition(artId: Long) {
        val msg = "Serial auto bookmark sync planned for art: $artId"
        logger.d(msg)

        // work data
        val data = Data.Builder()
            .putLong("serial_auto_bookmark_param_art_id", artId)
            .build()

        // constraints
        val constraints = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // create work request
        val workRequest = OneTimeWorkRequest.Builder(SerialAutoBookmarkFSyncWorker::class.java)
            .setInputData(data)
            .setInitialDelay(3, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag("work_f_sync_serial_auto_bookmark_tag")
            .build()

        // The unique name includes artId, so each art has its own slot, and REPLACE cancels
        // earlier work under that name. With the 3 second delay, calls at 0 s and 2 s for art 42
        // leave one run no sooner than 5 s.
        val workManager = WorkManager.getInstance(CoreDependencyStorage.coreDependency.context)
        // start unique work
        workManager
            .beginUniqueWork(
                "work_f_sync_serial_auto_bookmark_name$artId",
                ExistingWorkPolicy.REPLACE,
                workRequest,
            )
            .enqueue()
    }

    companion object
}
