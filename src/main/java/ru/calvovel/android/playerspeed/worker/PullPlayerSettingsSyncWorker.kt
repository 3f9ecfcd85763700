/*
 * Background WorkManager job that follows the same flow as the plain sync worker and adds a second
 * step. After initializing dependency injection and running the player-speed sync use case, it
 * runs the use case that gets player speed for arts. It logs around each step, then reports
 * success.
 */
package ru.calvovel.android.playerspeed.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerspeed.usecase.GetPlayerSpeedForArtsUseCase
import ru.calvovel.android.playerspeed.usecase.SyncPlayerSpeedUseCase

class PullPlayerSettingsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val syncPlayerSpeedUseCase: SyncPlayerSpeedUseCase by inject()
    private val getPlayerSpeedForArtsUseCase: GetPlayerSpeedForArtsUseCase by inject()
    private val logger: Logger by inject()
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        diInitializer.initDi(PullPlayerSettingsSyncWorker::class.java)
        logger.d("Start sync player settings")
        // The sync step is invoked before the pull step, and the value each call returns is not
        // used.
        syncPlayerSpeedUseCase()
        logger.d("End sync player settings")
        logger.d("Start pull player settings")
        getPlayerSpeedForArtsUseCase()
        logger.d("End pull player settings")
        // Success is reported only when both use case calls return without throwing; an exception
        // leaves doWork before this line.
        return Result.success()
    }
}
