/*
 * Collects the LiveData of work infos for the upload worker tag as a flow and passes each emitted
 * list to the fail-upload collector, suspending until the calling scope is cancelled.
 */
package ru.calvovel.android.userlocalbook.data

import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope

internal class UploadBookRepositoryImplStartObserveFailUploadClosure2(
    private val repository: UploadBookRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = WorkManager.getInstance(repository.context)
            .getWorkInfosByTagLiveData("UPLOAD_USER_FILE_WORKER_TAG")
            .asFlow()

        flow.collect(UploadBookRepositoryStartObserveFailUploadCollector(repository))
    }
}
