/*
 * Background WorkManager job that reads an art type name from its input data, hands it to
 * SendAggregateReadReportUseCase and turns the Either it returns into a WorkManager result. The
 * three dependencies come from Koin through lazy inject, so none is resolved until doWork first
 * touches it.
 */
package ru.calvovel.android.readreport.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.readreport.model.AggregateReadReportException
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.usecase.SendAggregateReadReportUseCase

class SendAggregateReportsWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(
    context,
    workerParams
), KoinComponent {
    private val useCase: SendAggregateReadReportUseCase by inject()
    private val logger: Logger by inject()
    private val diInitializer: DiInitializer by inject()
    override suspend fun doWork(): Result {
        // Runs before logger and useCase are first read, so those lazy injections resolve only
        // after initDi has been called.
        diInitializer.initDi(SendAggregateReportsWorker::class.java)
        logger.i("Start SendAggregateReportsWorker to sync aggregated reports")

        // The value must be the exact name of a ReadReportArtType constant; a missing or empty
        // value ends the job with failure, so WorkManager does not run it again.
        val artTypeKeysString = inputData.getString("ART_TYPE_KEY")
        if (artTypeKeysString.isNullOrEmpty()) {
            logger.i("ArtType is null or empty - invalid, finishing SendAggregateReportsWorker")
            return Result.failure()
        }
        // valueOf is case-sensitive and throws IllegalArgumentException for any name that matches
        // no constant, such as a lowercase spelling; that case is caught and also reported as
        // failure.
        val artType = try {
            ReadReportArtType.valueOf(artTypeKeysString)
        } catch (e: IllegalArgumentException) {
            logger.e("Error on decoding passed ReadReportArtType: $artTypeKeysString in SendAggregateReportsWorker")
            return Result.failure()
        }

        logger.i("Current aggregated reports for sync with artType: $artType")

        // This when returns a value and has no else branch, so each new
        // AggregateReadReportException case needs its own branch here before the code compiles.
        return when (val result = useCase(artType)) {
            is Either.Left -> when (result.value) {
                AggregateReadReportException.DbError -> Result.retry()
                AggregateReadReportException.RemoteException -> Result.failure()
                AggregateReadReportException.RemoteExceptionNeedRetry -> Result.retry()
            }
            is Either.Right -> {
                logger.i("SendAggregateReportsWorker with art type $artType read reports finished with success")
                Result.success()
            }
        }
    }
}
