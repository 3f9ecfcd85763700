/*
 * Enqueues a one-time WorkManager job that runs WebtoonAutoBookmarkSyncWorker once the device has
 * a network connection.
 */
package ru.calvovel.android.bookmark.usecase

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.calvovel.android.bookmark.worker.WebtoonAutoBookmarkSyncWorker

class StartAutoBookmarkSyncWorkerUseCase(
    private val context: Context,
) {

    operator fun invoke() {
        // The connected-network constraint keeps the job pending while offline, and WorkManager
        // starts it when connectivity returns.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(WebtoonAutoBookmarkSyncWorker::class.java)
            .setConstraints(constraints)
            .addTag("WEBTOON_AUTO_TAG")
            .build()

        // Unique work under one fixed name with KEEP means repeated calls while a job is pending
        // or running add no second job.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "WEBTOON_AUTO_TAG",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
            .enqueue()
    }
}
