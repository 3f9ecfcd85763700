/*
 * Schedules one background run of the webtoon auto-bookmark sync worker. The run may start only
 * while the device has a network connection.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.calvovel.android.bookmark.data.worker.WebtoonAutoBookmarkSyncWorker

class StartAutoBookmarkSyncWorkerUseCase(
    private val context: Context
) {

    operator fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val requestBuilder = OneTimeWorkRequest.Builder(WebtoonAutoBookmarkSyncWorker::class.java)

        val worker = requestBuilder
            .setConstraints(constraints)
            .addTag("WEBTOON_AUTO_TAG")
            .build()

        // The unique work name matches the tag, and the policy is KEEP. If such work is already
        // pending or running, this request is dropped, so repeated calls do not stack duplicate
        // syncs.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "WEBTOON_AUTO_TAG",
                ExistingWorkPolicy.KEEP,
                worker
            )
            .enqueue()
    }
}
