/*
 * Aggregates stored read reports for one art type in the background, as the first step of the
 * chain that ReadReportSyncHelper enqueues. doWork sets up DI, decodes the art type name from the
 * input data, runs AggregateReadReportUseCase and maps its Either result onto a WorkManager
 * Result. On success it stamps LAST_TIME_AGGREGATE_READ_REPORT, which the helper reads to space
 * out later runs.
 */
package ru.calvovel.android.readreport.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.usecase.AggregateReadReportUseCase

internal class AggregateReportWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private val readReportUseCase by inject<AggregateReadReportUseCase>()
    private val logger by inject<Logger>()
    private val preferences by inject<LTPreferences>()
    private val timeUtils by inject<TimeUtils>()
    private val diInitializer by inject<DiInitializer>()

    override suspend fun doWork(): Result {
        // This runs before any other injected field is used; since by inject resolves lazily, the
        // use case, logger and preferences are looked up only after this call.
        diInitializer.initDi(AggregateReportWorker::class.java)
        logger.i("Start AggregateReportWorker to aggregate reports")
        val artTypeArg = inputData.getString(ReadReportSyncHelper.ART_TYPE_KEY)
        if (artTypeArg.isNullOrEmpty()) {
            logger.i("ArtType is null or empty - invalid, finishing AggregateReportWorker")
            // A missing or unknown art type ends in failure rather than retry, because rerunning
            // with the same input data cannot succeed; the chained SendAggregateReportsWorker then
            // does not run.
            return Result.failure()
        }
        val artType: ReadReportArtType = try {
            ReadReportArtType.valueOf(artTypeArg)
        } catch (ex: IllegalArgumentException) {
            logger.e("Error on decoding passed ReadReportArtType: $artTypeArg in AggregateReportWorker")
            return Result.failure()
        }

        logger.i("Current reports for aggregate with artType: $artType")
        return when (val result = readReportUseCase.invoke(artType)) {
            is Either.Left -> {
                logger.i("Aggregate $artType read report finished with exception ${result.value}. Retry AggregateReportWorker is queued")
                // A Left result is treated as transient, so WorkManager reruns this worker later
                // with the same input.
                Result.retry()
            }

            is Either.Right -> {
                logger.i("AggregateReportWorker with $artType read reports finished with success")
                preferences.putLong(
                    "LAST_TIME_AGGREGATE_READ_REPORT",
                    timeUtils.getCurrentTime()
                )
                Result.success()
            }
        }
    }
}
