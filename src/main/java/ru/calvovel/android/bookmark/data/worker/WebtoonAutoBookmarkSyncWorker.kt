/*
 * Runs the webtoon auto-bookmark sync as a WorkManager coroutine job, logging start and finish
 * around one scenario call. Dependencies come from Koin lazily, and DI initialization is called
 * first in doWork, before the logger or scenario is touched.
 */
package ru.calvovel.android.bookmark.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarksScenario
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.logger.Logger

class WebtoonAutoBookmarkSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val logger: Logger by inject()
    private val syncScenario: SyncWebtoonAutoBookmarksScenario by inject()
    private val diInitializer: DiInitializer by inject()

    /**
     * Success is reported only if the scenario returns normally, and no retry is ever requested.
     */
    override suspend fun doWork(): Result {
        // The inject delegates are lazy, so the logger and scenario are resolved only after this
        // call.
        diInitializer.initDi(WebtoonAutoBookmarkSyncWorker::class.java)
        logger.d("WEBTOON_AUTO_TAG", "Start work to sync webtoon autobookmarks")
        syncScenario.invoke()
        logger.d("WEBTOON_AUTO_TAG", "Finish work to sync webtoon autobookmarks")
        return Result.success()
    }
}
