/*
 * Background WorkManager job that syncs the read reports of one art type, named in its input data.
 * It initialises DI, parses the art type name and runs SendReadReportUseCase. It then maps the
 * outcome onto WorkManager results: malformed input fails permanently, transient errors ask for a
 * retry, and both success and a permanent server rejection end the work. Only a real success
 * records the current time as the last sync time.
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
import ru.calvovel.android.readreport.model.ReadReportRemoteException
import ru.calvovel.android.readreport.usecase.SendReadReportUseCase

class ReadReportWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams),
    KoinComponent {

    private val sendReadReportUseCase: SendReadReportUseCase by inject()
    private val logger: Logger by inject()
    private val preferences: LTPreferences by inject()
    private val timeUtils: TimeUtils by inject()
    private val diInitializer: DiInitializer by inject()

    override suspend fun doWork(): Result {
        // Must run first: the fields below resolve lazily through inject(), so the use case,
        // logger, preferences and time utils are looked up only after this call.
        diInitializer.initDi(ReadReportWorker::class.java)

        logger.i("Start old ReadReportWorker to sync reports")
        // The art type arrives as the name of a ReadReportArtType constant. An absent or empty
        // value can never be parsed, so the work fails without retry.
        val intArtType = inputData.getString("ART_TYPE_KEY")
        if (intArtType.isNullOrEmpty()) {
            logger.i("ArtType is null or empty - invalid, finishing old ReadReportWorker")

            return Result.failure()
        }

        // valueOf is case-sensitive and throws for any string that is not an exact constant name.
        // This is also a permanent failure, since retrying with the same input would fail again.
        val artType: ReadReportArtType = try {
            ReadReportArtType.valueOf(intArtType)
        } catch (ex: IllegalArgumentException) {
            logger.e("Error on decoding passed ReadReportArtType: $intArtType to sync worker")

            return Result.failure()
        }
        logger.i("Current reports are with artType: $artType")
        return when (val result = sendReadReportUseCase(artType)) {
            is Either.Left -> {
                // Same split as in SendReadReportUseCase: the errors for which it keeps the
                // reports are the ones retried here.
                when (result.value) {
                    is ReadReportRemoteException.CatalitException,
                    ReadReportRemoteException.NetworkException,
                    is ReadReportRemoteException.UnknownException -> {
                        logger.i("Syncing $artType read report with server finished with exception ${result.value}. Retry old ReadReportWorker is queued")
                        Result.retry()
                    }
                    // The use case has already deleted these reports, so returning success stops
                    // further rescheduling.
                    ReadReportRemoteException.FoundationException.BadRequestException,
                    ReadReportRemoteException.FoundationException.ConflictException -> {
                        logger.i("Syncing $artType read report with server finished with exception ${result.value}. But result is success. Should remove previous events and stop queuing sync")

                        Result.success()
                    }
                }
            }
            is Either.Right -> {
                // Written only on this branch, so rejected batches do not count as a sync.
                preferences.putLong("LAST_SYNC_READ_REPORT", timeUtils.getCurrentTime())
                logger.i("Syncing read reports with artType: $artType with server finished with success")
                Result.success()
            }
        }
    }
}
