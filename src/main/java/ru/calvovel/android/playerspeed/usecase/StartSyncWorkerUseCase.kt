/*
 * Queues a one-time PlayerSettingsSyncWorker run through WorkManager that is deferred until the
 * device is online. It follows the same pattern as the pull scheduler but has its own worker and
 * unique name.
 */
package ru.calvovel.android.playerspeed.usecase

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ru.calvovel.android.playerspeed.worker.PlayerSettingsSyncWorker

class StartSyncWorkerUseCase(
    private val context: Context
) {
    operator fun invoke() {
        // NetworkType.CONNECTED holds the work until any network is available. WorkManager
        // persists the request, so it can still run after the app process ends.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<PlayerSettingsSyncWorker>()
            .setConstraints(constraints)
            .addTag(TAG_PLAYER_SETTINGS_WORKER)
            .build()
        WorkManager.getInstance(context)
            .beginUniqueWork(TAG_PLAYER_SETTINGS_WORKER, ExistingWorkPolicy.KEEP, workRequest)
            .enqueue()
    }

    companion object{
        private const val TAG_PLAYER_SETTINGS_WORKER = "TAG_PLAYER_SETTINGS_WORKER"
    }
}
