/*
 * WorkManager job that reads a file URI from its input data, hands it to the upload use case and
 * turns the Either outcome into a work Result. Dependencies come lazily from Koin once DI setup
 * has run. A missing URI and a Left result both end in failure, but only the Left case returns the
 * URI.
 */
package ru.calvovel.android.userlocalbook.data

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileUseCase

class UploadUserFileBookWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val diInitializer by inject<DiInitializer>()
    private val uploadUserBookFileUseCase by inject<UploadUserBookFileUseCase>()
    private val logger by inject<Logger>()

    override suspend fun doWork(): Result {
        // Runs first because the other injected properties are lazy and resolve on their first
        // read below.
        diInitializer.initDi(UploadUserFileBookWorker::class.java)
        // Null when the work was enqueued with no value under USER_FILE_URI_KEY.
        val uriFileKey = inputData.getString(USER_FILE_URI_KEY)?.let { Uri.parse(it) }
        return if (uriFileKey == null) {
            val fail = Result.failure()
            logger.i("UPLOAD_USER_FILE_WORKER", "File uri is null")
            fail
        } else {
            val uploadUserBookFile = uploadUserBookFileUseCase.invoke(uriFileKey)
            when (uploadUserBookFile) {
                is Either.Left -> {
                    logger.e("UPLOAD_USER_FILE_WORKER", "Failed to upload user book: ${uploadUserBookFile.value}")
                    // Returns the URI string under WORKER_FAIL_UPLOAD so whoever observes this
                    // work can tell which file failed.
                    Result.failure(workDataOf(WORKER_FAIL_UPLOAD to uriFileKey.toString()))
                }
                is Either.Right -> Result.success()
            }
        }
    }

    companion object {
        const val USER_FILE_URI_KEY = "USER_FILE_URI_KEY"
        const val WORKER_FAIL_UPLOAD = "WORKER_FAIL_UPLOAD"
    }
}
