/*
 * Schedules a one-time PullPlayerSettingsSyncWorker run through WorkManager that starts only once
 * a network connection is available. The work is unique by name, so repeated calls while one is
 * pending or running do not queue another.
 */
package ru.calvovel.android.playerspeed.usecase

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ru.calvovel.android.playerspeed.worker.PullPlayerSettingsSyncWorker

class StartPullWorkerPlayerSettingsUseCase(
    private val context: Context
) {
    operator fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<PullPlayerSettingsSyncWorker>()
            .setConstraints(constraints)
            .addTag(TAG_PLAYER_SETTINGS_WORKER)
            .build()
        WorkManager.getInstance(context)
            .beginUniqueWork(TAG_PLAYER_SETTINGS_WORKER, ExistingWorkPolicy.KEEP, workRequest)
            .enqueue()
    }

    companion object{
        /**
         * Serves as both tag and unique-work name, and differs from the sync worker's name, so
         * both jobs can be queued independently.
         */
        private const val TAG_PLAYER_SETTINGS_WORKER = "TAG_PLAYER_PULL_SETTINGS_WORKER"
    }
}
