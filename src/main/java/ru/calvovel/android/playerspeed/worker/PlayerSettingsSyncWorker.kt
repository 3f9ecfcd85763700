/*
 * Background WorkManager job for player speed settings. It initializes dependency injection for
 * this worker class, then runs the sync use case between two debug log lines, and reports success.
 */
package ru.calvovel.android.playerspeed.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerspeed.usecase.SyncPlayerSpeedUseCase

class PlayerSettingsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val syncPlayerSpeedUseCase: SyncPlayerSpeedUseCase by inject()
    private val logger: Logger by inject()
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        // Koin's inject() delegates are lazy, so calling initDi first means the logger and use
        // case are only resolved after this initialization.
        diInitializer.initDi(PlayerSettingsSyncWorker::class.java)
        logger.d("Start sync player settings")
        syncPlayerSpeedUseCase()
        logger.d("End sync player settings")
        return Result.success()
    }
}
