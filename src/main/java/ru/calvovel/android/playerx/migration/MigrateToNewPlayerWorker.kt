/*
 * Runs the audiobook migration in the background as a WorkManager coroutine job.
 */
package ru.calvovel.android.playerx.migration

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatform
import ru.calvovel.android.commons.di.DiInitializer

@UnstableApi
class MigrateToNewPlayerWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Resolved lazily from Koin at its first use in doWork.
     */
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        // DI is initialized before MigrationAudiobook is looked up in the root scope on the next
        // line.
        diInitializer.initDi(MigrateToNewPlayerWorker::class.java)
        KoinPlatform.getKoin().scopeRegistry.rootScope.get<MigrationAudiobook>().migrateAnotherBooks()
        // Success is returned whenever migrateAnotherBooks returns normally; an exception from it
        // leaves doWork before this line.
        return Result.success()
    }
}
